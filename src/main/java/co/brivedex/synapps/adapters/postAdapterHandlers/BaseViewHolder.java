/*
 * Base RecyclerView holder for one post row. The constructor inflates the layout and fills the
 * view fields through the matching _ViewBinding class. bindPost writes the author, caption,
 * location and like count, and wires the shared buttons to postNavigator and postActionListener.
 * Every click handler reads those two fields, so the subclass constructors set them before any
 * bind runs. loadImage is the shared helper: it shows a progress bar fed by ProgressAppGlideModule
 * while an image loads, then reveals the image when the load ends, whether it succeeded or failed.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.glideModule.ProgressAppGlideModule;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.core.utils.SquareFrameLayout;
import co.brivedex.synapps.events.PostSelectedEvent;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    SquareFrameLayout squareFrameLayout;

    CircleImageView imageProf;

    AppCompatTextView nameProf;

    AppCompatTextView locationName;

    AppCompatTextView likesNumber;

    AppCompatTextView titleName;


    SocialTextView description;

    public View BgLike;

    public AppCompatImageView ivLike;


    public AppCompatImageView likeButton;

    public AppCompatImageView shareButton;

    public AppCompatImageView bookMarkButton;

    /**
     * Bound as an optional view, so this stays null when the inflated layout has no R.id.promote
     * view.
     */
    public AppCompatImageView promote;


    /**
     * Target of the navigation calls made from the click handlers, such as hashtag, profile and
     * share taps; assigned by the subclass constructors.
     */
    public PostAdapter postNavigator;
    /**
     * Receives the like and bookmark actions, each with the adapter position and post id read at
     * click time.
     */
    public PostActionListener postActionListener;

    public BaseViewHolder(ViewGroup parent, LayoutInflater inflater, int id) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params are built against it.
        super(inflater.inflate(id, parent, false));
        // ButterKnife picks the binding class for the runtime type of this, so a subclass's
        // binding runs and also fills the base fields through its super constructor.
        ButterKnife.bind(this, itemView);
    }

    private void showProgress(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when both views are present; with a null progress bar the image visibility is left
     * as it was.
     */
    private void showImageHideProgress(AppCompatImageView imageView, ProgressBar progressBar) {
        if (imageView != null && progressBar != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }


    void loadImage(AppCompatImageView imageView, ProgressBar progressBar, String url, RequestManager glideRequestManager, RequestOptions options) {

        // Without a URL or options nothing is requested, so the view keeps whatever it last
        // showed, including an image from a recycled row.
        if (url == null || options == null)
            return;
        showProgress(progressBar);
        // The progress listener is registered under the same URL string that Glide then loads,
        // which is how progress reports are matched to this request.
        ProgressAppGlideModule.addListener(url, new ProgressAppGlideModule.ProgressListener() {
            @Override
            public float getGranularity() {
                return 1.0f;
            }

            @Override
            public void onProgress(long bytesRead, long totalBytes) {
                if (progressBar != null) {
                    // Turns bytes into a percentage. For example, 250 of 1000 bytes gives 250 *
                    // 100 / 1000 = 25. The multiply happens in long arithmetic, so large files
                    // don't overflow before the division.
                    progressBar.setProgress((int) (bytesRead * 100 / totalBytes));
                }
            }
        });

        glideRequestManager
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showImageHideProgress(imageView, progressBar);
                        // Returning false lets Glide go on with its normal failure handling, so
                        // any error drawable from options is still applied to the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        showImageHideProgress(imageView, progressBar);
                        // Returning false lets Glide set the drawable into the view itself, using
                        // the cross-fade transition set above.
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * The name, title and avatar are set only when the post has a user. Without one, these views
     * are cleared.
     */
    public void bindPost(final PostModel post, RequestManager glideRequestManager, RequestOptions options) {

        if (post.getUser() != null) {
            nameProf.setText(post.getUser().getUsername());
            titleName.setText(post.getUser().getUsername());
            glideRequestManager
                    .load(UrlHelper.toPublicUrl(post.getUser().getProfile_photo()))
                    .apply(options)
                    .into(imageProf);
        } else {
            nameProf.setText(null);
            titleName.setText(null);
            // Clearing the request stops an earlier avatar load for this recycled view from
            // arriving later and showing the wrong face.
            glideRequestManager.clear(imageProf);
            imageProf.setImageDrawable(null);
        }
        description.setText(post.getCaption());
        // The tapped hashtag text is passed on to showStatus.
        description.setOnHashtagClickListener((view, text) -> postNavigator.showStatus(text.toString()));
        locationName.setText(post.getCounty_name());
        // The like count is shortened by CountFormatter and then inserted into the R.string.liked
        // template.
        likesNumber.setText(itemView.getContext().getResources().getString(R.string.liked, CountFormatter.format(post.getLikes_count())));
        likeButton.setSelected(post.isIs_liked());

        bookMarkButton.setSelected(post.isIs_bookmarked());

        // The liked flag is read from the captured post when the tap happens. Already liked
        // reports onItemUpdated; otherwise onItemShared is reported.
        likeButton.setOnClickListener(view -> {
            if (post.isIs_liked())
                postActionListener.onItemUpdated(getAdapterPosition(), post.getId());
            else
                postActionListener.onItemShared(getAdapterPosition(), post.getId());
        });

        shareButton.setOnClickListener(view -> {
            postNavigator.showPeoplesSheetById(post.getId());
        });
        // An already bookmarked post reports onItemLiked. Otherwise onItemRemoved is reported and
        // a PostSelectedEvent carrying the post is sent on the default EventBus.
        bookMarkButton.setOnClickListener(v -> {
            if (post.isIs_bookmarked()) {
                postActionListener.onItemLiked(getAdapterPosition(), post.getId());
            } else {
                postActionListener.onItemRemoved(getAdapterPosition(), post.getId());
                EventBus.getDefault().post(new PostSelectedEvent(post));
            }
        });
        // The name, title and avatar taps follow one rule. The owner's own post calls
        // showLoginPrompt; any other post calls showMessage with the user id and name, and does
        // nothing when the post has no user.
        nameProf.setOnClickListener(view -> {
            if (post.isPost_owner())
                postNavigator.showLoginPrompt();
            else {
                if (post.getUser() != null)
                    postNavigator.showMessage(post.getUser_id(), post.getUser().getUsername());
            }
        });

        titleName.setOnClickListener(view -> {
            if (post.isPost_owner())
                postNavigator.showLoginPrompt();
            else {
                if (post.getUser() != null)
                    postNavigator.showMessage(post.getUser_id(), post.getUser().getUsername());
            }
        });

        imageProf.setOnClickListener(view -> {
            if (post.isPost_owner())
                postNavigator.showLoginPrompt();
            else {
                if (post.getUser() != null)
                    postNavigator.showMessage(post.getUser_id(), post.getUser().getUsername());
            }
        });

        // Tapping the like count calls showServerError with the post id.
        likesNumber.setOnClickListener(view -> postNavigator.showServerError(post.getId()));

    }

    /**
     * Empty here. Each subclass shown overrides it, calls bindPost first and then binds its own
     * views. options styles the avatar and options2 styles the main image.
     */
    public void bindExtras(final PostModel post, RequestManager glideRequestManager, RequestOptions options, RequestOptions options2) {

    }
}
