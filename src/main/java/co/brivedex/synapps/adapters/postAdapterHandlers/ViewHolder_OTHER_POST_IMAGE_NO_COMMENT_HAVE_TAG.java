/*
 * Binds another user's image post that has a tag row but no comment controls. The image loads
 * behind a progress bar. A double tap on the image, through DoubleTapHandler, or on
 * squareFrameLayout, through a GestureDetector, sends the adapter position and post id to
 * postActionListener.onCommentAdded. The more button opens the post sheet, and the tag row passes
 * the post's people list to the navigator.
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

import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.doubletap.gesture.view.DoubleTapHandler;
import com.bumptech.glide.request.RequestOptions;

public class ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG extends BaseViewHolder {

    AppCompatImageView imageView;
    LinearLayout viewTags;
    AppCompatImageView more;
    ProgressBar progressBar;


    ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG(ViewGroup parent, LayoutInflater inflater, int viewType, PostActionListener postActionListener, PostAdapter postNavigator) {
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
        final GestureDetector tagDetector = new GestureDetector(itemView.getContext(),
                new TagGestureListener(post));
        // Each bind replaces the previous listener, and onDown returning true lets the detector
        // see the second tap.
        squareFrameLayout.setOnTouchListener((v, event) -> tagDetector.onTouchEvent(event));

        more.setOnClickListener(v -> {
            postNavigator.showPostSheet(post);
        });
        // Lists the people attached to the post.
        viewTags.setOnClickListener(view -> {
            postNavigator.showPeoples(post.getPeoples());
        });
    }

    /**
     * Only double taps are handled; other gestures keep the default behaviour.
     */
    private class TagGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final PostModel post;

        TagGestureListener(final PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            // Uses the adapter position at the time of the tap, not at bind time.
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

    }

}
