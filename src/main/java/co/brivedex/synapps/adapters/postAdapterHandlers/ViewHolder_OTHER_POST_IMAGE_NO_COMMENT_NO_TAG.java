/*
 * Shows an image post that has no comment row and no tags. Binding fills the shared post views,
 * loads the image behind a progress bar and wires the taps. A double tap is caught two ways: by a
 * DoubleTapHandler on the image and by a GestureDetector on the square frame. Both report the
 * adapter position and post id to the action listener, and the more button opens the post sheet.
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

public class ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG extends BaseViewHolder {
    AppCompatImageView imageView;
    AppCompatImageView more;
    ProgressBar progressBar;


    /**
     * postActionListener and postNavigator are inherited fields; they must be set here because
     * every callback wired in bindExtras reads them.
     */
    ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG(ViewGroup parent, LayoutInflater inflater, int layoutId,
                                                  PostActionListener postActionListener,
                                                  PostAdapter postNavigator) {
        super(parent, inflater, layoutId);
        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindExtras(PostModel post,
                           RequestManager glide,
                           RequestOptions options,
                           RequestOptions imageOptions) {
        bindPost(post, glide, options);

        loadImage(imageView, progressBar, UrlHelper.toPublicUrl(post.getContents()), glide, imageOptions);

        // A new handler and detector are built on each bind, so the lambdas capture the post now
        // shown rather than the post from an earlier bind of this recycled holder.
        final DoubleTapHandler viewer = new DoubleTapHandler(postNavigator.getActivity());
        viewer.setView(imageView);

        viewer.setOnDoubleClickListener(view -> {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
        });

        viewer.start();



        GestureDetector detector = new GestureDetector(itemView.getContext(), new PostGestureListener(post));
        squareFrameLayout.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
        more.setOnClickListener(view -> postNavigator.showPostSheet(post));
    }

    private class PostGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel post;

        PostGestureListener(PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }
    }


}
