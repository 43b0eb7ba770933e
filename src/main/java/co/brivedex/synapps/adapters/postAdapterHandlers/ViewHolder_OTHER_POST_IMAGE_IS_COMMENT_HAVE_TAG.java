/*
 * Binds an image post from another user that shows a comment count, a comments button, an options
 * button and a tag row. bindExtras loads the image behind a progress bar, then wires two
 * double-tap paths, one on the image and one on squareFrameLayout. Both send the holder's adapter
 * position and the post id to postActionListener.onCommentAdded. The count label and the comments
 * button open the post, the more button opens the post sheet, and the tag row lists the post's
 * people.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.doubletap.gesture.view.DoubleTapHandler;
import com.bumptech.glide.request.RequestOptions;

public class ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG extends BaseViewHolder {

    AppCompatImageView imageView;
    LinearLayout viewTags;
    AppCompatImageView commentButton;
    AppCompatTextView commentsNumber;
    AppCompatImageView more;
    ProgressBar progressBar;


    ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG(ViewGroup parent, LayoutInflater inflater, int viewType, PostActionListener postActionListener, PostAdapter postNavigator) {
        super(parent, inflater, viewType);

        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindExtras(final PostModel post, final RequestManager requestManager, final RequestOptions baseRequest, final RequestOptions thumbnailRequest) {

        bindPost(post, requestManager, baseRequest);
        loadImage(imageView, progressBar, UrlHelper.toPublicUrl(post.getContents()), requestManager, thumbnailRequest);
        // A new handler is built on every bind and attached to imageView.
        final DoubleTapHandler helper = new DoubleTapHandler(postNavigator.getActivity());
        helper.setView(imageView);
        helper.setOnDoubleClickListener(view -> {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
        });
        helper.start();

        // Config touch listener to handle double tap:
        final GestureDetector commentTagDetector = new GestureDetector(itemView.getContext(),
                new CommentTagGestureListener(post));
        // Each bind replaces the previous listener, and onDown returning true lets the detector
        // see the second tap.
        squareFrameLayout.setOnTouchListener((v, event) -> commentTagDetector.onTouchEvent(event));

        // CountFormatter formats the raw count before it is inserted into the commentText string
        // resource.
        commentsNumber.setText(itemView.getContext().getResources().getString(R.string.commentText, CountFormatter.format(post.getComments_count())));

        // The label and the button both open the post itself.
        commentsNumber.setOnClickListener(v -> {
            postNavigator.showPost(post);
        });
        commentButton.setOnClickListener(v -> {
            postNavigator.showPost(post);
        });
        more.setOnClickListener(v -> {
            postNavigator.showPostSheet(post);
        });
        // Passes the post's people list to the navigator.
        viewTags.setOnClickListener(view -> {
            postNavigator.showPeoples(post.getPeoples());
        });
    }

    /**
     * Only double taps are handled; other gestures keep the default behaviour.
     */
    private class CommentTagGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final PostModel post;

        CommentTagGestureListener(final PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

    }

}
