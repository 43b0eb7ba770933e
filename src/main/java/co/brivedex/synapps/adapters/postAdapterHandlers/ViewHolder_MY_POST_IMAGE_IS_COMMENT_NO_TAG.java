/*
 * Holder for a post row with a main image and a comment counter but no tags view. bindExtras runs
 * the shared bindPost, loads the post image with options2, and wires two double-tap paths that
 * report onCommentAdded. It then fills the comment count and hooks the comment, promote and more
 * views to postNavigator.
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
import com.bumptech.glide.request.RequestOptions;
import com.doubletap.gesture.view.DoubleTapHandler;

public class ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG extends BaseViewHolder {

    AppCompatImageView imageView;

    AppCompatImageView commentButton;

    AppCompatTextView commentsNumber;

    AppCompatImageView more;

    ProgressBar progressBar;

    /**
     * Stores the listener and adapter right after super, before any bind can reach a click handler
     * that needs them.
     */
    ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG(ViewGroup parent, LayoutInflater inflater, int id, PostActionListener listener, PostAdapter postAdapter) {
        super(parent, inflater, id);
        this.postActionListener = listener;
        this.postNavigator = postAdapter;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindExtras(final PostModel post, RequestManager glideRequestManager, RequestOptions options, RequestOptions options2) {
        bindPost(post, glideRequestManager, options);

        // loadImage skips the request when the URL from UrlHelper.toPublicUrl is null.
        loadImage(imageView, progressBar, UrlHelper.toPublicUrl(post.getContents()), glideRequestManager, options2);

        final DoubleClickListener doubleClickListener = new DoubleClickListener(post);
        final GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), doubleClickListener);
        // The DoubleTapHandler watches the image view, while the GestureDetector below watches the
        // square frame; both report onCommentAdded.
        DoubleTapHandler doubleClick = new DoubleTapHandler(postNavigator.getActivity());
        doubleClick.setView(imageView);
        doubleClick.setOnDoubleClickListener(view -> {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
        });
        doubleClick.start();

        // Returning the detector's result keeps the touch stream on the frame so a second tap can
        // be seen.
        squareFrameLayout.setOnTouchListener((view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));


        // The comment count is formatted by CountFormatter into R.string.commentText; the count
        // text and the comment button both open the post.
        commentsNumber.setText(itemView.getContext().getResources().getString(R.string.commentText, CountFormatter.format(post.getComments_count())));


        commentsNumber.setOnClickListener(v1 -> postNavigator.showPost(post));
        commentButton.setOnClickListener(v2 -> postNavigator.showPost(post));

        promote.setSelected(post.isIs_promoted());
        // A tap acts only while the post is not promoted, calling showMessageResId with the post
        // id.
        promote.setOnClickListener(view -> {
            if (!post.isIs_promoted()) {
                postNavigator.showMessageResId(post.getId());
            }
        });

        more.setOnClickListener(view -> postNavigator.showPostSheetAlt(post));

    }

    /**
     * Created per bind with that bind's post; the adapter position is looked up when the double
     * tap happens.
     */
    private class DoubleClickListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel post;

        DoubleClickListener(PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on ACTION_DOWN is what lets the detector receive the rest of the
            // gesture and call onDoubleTap.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

    }

}
