/*
 * Holder for a post row with a main image and a tagged-people strip but no comment views.
 * bindExtras runs the shared bindPost and loads the post image with options2. It wires two
 * double-tap paths that still report onCommentAdded. Then it hooks the promote, more and tags
 * views to postNavigator.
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
import com.bumptech.glide.request.RequestOptions;
import com.doubletap.gesture.view.DoubleTapHandler;

public class ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG extends BaseViewHolder {

    AppCompatImageView imageView;

    AppCompatImageView more;

    LinearLayout viewTags;

    ProgressBar progressBar;

    /**
     * Both fields are set right after super so every later click handler finds them.
     */
    ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG(ViewGroup parent, LayoutInflater inflater, int id, PostActionListener listener, PostAdapter postAdapter) {
        super(parent, inflater, id);
        this.postActionListener = listener;
        this.postNavigator = postAdapter;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindExtras(final PostModel post, RequestManager glideRequestManager, RequestOptions options, RequestOptions options2) {
        bindPost(post, glideRequestManager, options);

        // If UrlHelper.toPublicUrl gives null, loadImage makes no request and the image view keeps
        // its previous content.
        loadImage(imageView, progressBar, UrlHelper.toPublicUrl(post.getContents()), glideRequestManager, options2);

        final DoubleClickListener doubleClickListener = new DoubleClickListener(post);
        final GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), doubleClickListener);
        // A DoubleTapHandler on the image view and the GestureDetector on the frame both report
        // onCommentAdded with the position read at tap time.
        DoubleTapHandler doubleClick = new DoubleTapHandler(postNavigator.getActivity());
        doubleClick.setView(imageView);
        doubleClick.setOnDoubleClickListener(view -> {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
        });
        doubleClick.start();

        // The frame's touch result comes from the detector, which keeps the gesture on this view
        // after onDown returns true.
        squareFrameLayout.setOnTouchListener((view, motionEvent) -> gestureDetector.onTouchEvent(motionEvent));

        promote.setSelected(post.isIs_promoted());
        // Nothing happens for an already promoted post; otherwise showMessageResId gets the post
        // id.
        promote.setOnClickListener(view -> {
            if (!post.isIs_promoted()) {
                postNavigator.showMessageResId(post.getId());
            }
        });

        more.setOnClickListener(view -> postNavigator.showPostSheetAlt(post));

        // The tags strip passes the post's people list to showPeoples.
        viewTags.setOnClickListener(view -> postNavigator.showPeoples(post.getPeoples()));
    }

    /**
     * Holds the post from the bind that created it; the adapter position is read only when
     * onDoubleTap fires.
     */
    private class DoubleClickListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel post;

        DoubleClickListener(PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Without claiming ACTION_DOWN the detector would see no further events and could not
            // detect the second tap.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

    }

}
