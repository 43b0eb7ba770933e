/*
 * Holder for a post row with a main image, a comment counter and a tagged-people strip. bindExtras
 * first runs the shared bindPost, then loads the post image with options2. It wires two double-tap
 * paths that report onCommentAdded, and fills the comment count. Finally it hooks the comment,
 * promote, more and tags views to postNavigator.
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
import com.bumptech.glide.request.RequestOptions;
import com.doubletap.gesture.view.DoubleTapHandler;

public class ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG extends BaseViewHolder {


    AppCompatImageView imageView;

    AppCompatImageView commentButton;

    AppCompatTextView commentsNumber;

    AppCompatImageView more;

    LinearLayout viewTags;

    ProgressBar progressBar;

    /**
     * Both collaborators are stored right after super returns, before any bind can use them in a
     * click handler.
     */
    ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG(ViewGroup parent, LayoutInflater inflater, int id, PostActionListener listener, PostAdapter postAdapter) {
        super(parent, inflater, id);
        this.postActionListener = listener;
        this.postNavigator = postAdapter;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindExtras(final PostModel post, RequestManager glideRequestManager, RequestOptions options, RequestOptions options2) {
        bindPost(post, glideRequestManager, options);
        // The post contents are turned into a URL by UrlHelper.toPublicUrl; if that gives null,
        // loadImage skips the load.
        loadImage(imageView, progressBar, UrlHelper.toPublicUrl(post.getContents()), glideRequestManager, options2);

        final DoubleClickListener doubleClickListener = new DoubleClickListener(post);
        final GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), doubleClickListener);
        // Double taps are detected two ways: a DoubleTapHandler on the image view and a
        // GestureDetector on the square frame, and both report onCommentAdded with the current
        // position.
        DoubleTapHandler doubleClick = new DoubleTapHandler(postNavigator.getActivity());
        doubleClick.setView(imageView);
        doubleClick.setOnDoubleClickListener(view -> {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
        });
        doubleClick.start();

        // The detector's result is returned as the touch result. Because onDown returns true, the
        // frame claims the whole touch stream, which the detector needs in order to see the second
        // tap.
        squareFrameLayout.setOnTouchListener((view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));

        // The comment count is shortened by CountFormatter and put into the R.string.commentText
        // template.
        commentsNumber.setText(itemView.getContext().getResources().getString(R.string.commentText, CountFormatter.format(post.getComments_count())));

        commentsNumber.setOnClickListener(v1 -> postNavigator.showPost(post));
        commentButton.setOnClickListener(v2 -> postNavigator.showPost(post));

        promote.setSelected(post.isIs_promoted());
        // Only a post that is not yet promoted reacts, by calling showMessageResId with its id.
        promote.setOnClickListener(view -> {
            if (!post.isIs_promoted()) {
                postNavigator.showMessageResId(post.getId());
            }
        });

        more.setOnClickListener(view -> postNavigator.showPostSheetAlt(post));

        // Tapping the tags strip passes the post's people list to showPeoples.
        viewTags.setOnClickListener(view -> postNavigator.showPeoples(post.getPeoples()));
    }

    /**
     * A new instance is created on each bind, holding that bind's post. The adapter position is
     * read at tap time, not stored.
     */
    private class DoubleClickListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel post;

        DoubleClickListener(PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming ACTION_DOWN is required: with false the detector gets no later events of
            // the gesture and onDoubleTap never fires.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

    }

}
