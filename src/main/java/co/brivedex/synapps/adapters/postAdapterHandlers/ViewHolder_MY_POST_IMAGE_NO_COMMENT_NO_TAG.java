/*
 * Binds an image post owned by the current user: bindPost fills the shared post fields, then the
 * image is loaded with a progress bar and taps are wired to the listener and navigator given to
 * the constructor. Double taps on the image and on squareFrameLayout both report the adapter
 * position and post id to postActionListener.onCommentAdded. The promote and more buttons hand the
 * post to postNavigator.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.doubletap.gesture.view.DoubleTapHandler;
import com.bumptech.glide.request.RequestOptions;

public class ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG extends BaseViewHolder {
    AppCompatImageView imageView;
    AppCompatImageView more;
    ProgressBar progressBar;

    ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG(ViewGroup parent,
                                               LayoutInflater inflater,
                                               int layout,
            PostActionListener postActionListener,PostAdapter postNavigator) {
        super(parent, inflater, layout);
        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindExtras(PostModel item,RequestManager glide,RequestOptions optionsSmall,RequestOptions optionsMedium) {
        bindPost(item,glide,optionsSmall);

        // The post contents are turned into a public URL and loaded at the medium size, with
        // progressBar passed along for the loading state.
        loadImage(imageView,progressBar,UrlHelper.toPublicUrl(item.getContents()),glide,optionsMedium);

//      for set double tap like
        DoubleTapHandler doubleTapListener = new DoubleTapHandler(postNavigator.getActivity());
        doubleTapListener.setView(imageView);
        doubleTapListener.setOnDoubleClickListener(view -> {
            // getAdapterPosition() is read at tap time, not at bind time, so the reported position
            // follows the holder if items move after binding.
            postActionListener.onCommentAdded(getAdapterPosition(), item.getId());
        });
        doubleTapListener.start();
//      for set double tap like
        GestureDetector gestureDetector =
                new GestureDetector(itemView.getContext(), new ImageGestureListener(item));
        // The touch listener returns the detector's result, and ImageGestureListener returns true
        // on down, so the view keeps receiving the rest of each gesture, which double-tap
        // detection needs.
        squareFrameLayout.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
        promote.setSelected(item.isIs_promoted());
        promote.setOnClickListener(view -> {
            // A post that is already promoted only shows the selected state; clicking it does
            // nothing.
            if (!item.isIs_promoted())
                postNavigator.showMessageResId(item.getId());
        });
        more.setOnClickListener(view -> postNavigator.showPostSheetAlt(item));
    }

    private class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final PostModel post;

        ImageGestureListener(PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is what lets the detector see the later events of a double
            // tap.
            return true;
        }

    }
}
