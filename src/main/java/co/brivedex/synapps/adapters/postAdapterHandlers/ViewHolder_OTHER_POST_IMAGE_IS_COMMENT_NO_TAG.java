/*
 * Binds another user's image post with a comment count, a comments button and an options button,
 * but no tag row. The image loads behind a progress bar. A double tap on the image, through
 * DoubleTapHandler, or on squareFrameLayout, through a GestureDetector, sends the adapter position
 * and post id to postActionListener.onCommentAdded. The count label and the comments button open
 * the post, and the more button opens the post sheet.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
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

public class ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG extends BaseViewHolder {

    AppCompatImageView imageView;
    AppCompatImageView commentButton;
    AppCompatTextView commentsNumber;
    AppCompatImageView more;
    ProgressBar progressBar;


    ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG(ViewGroup parent, LayoutInflater inflater, int viewType, PostActionListener postActionListener, PostAdapter postNavigator) {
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
        final GestureDetector commentDetector = new GestureDetector(itemView.getContext(),
                new CommentGestureListener(post));
        // Each bind replaces the previous listener, and onDown returning true lets the detector
        // see the second tap.
        squareFrameLayout.setOnTouchListener((v, event) -> commentDetector.onTouchEvent(event));

        // The count goes through CountFormatter before it fills the commentText string resource.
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

    }

    /**
     * Only double taps are handled; other gestures keep the default behaviour.
     */
    private class CommentGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final PostModel post;

        CommentGestureListener(final PostModel post) {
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
