/*
 * Shows posts as a RecyclerView grid of tiles. getItemViewType picks a row per post (id 0 gives
 * type 2, post_type "image" gives type 0, anything else gives type 1), and onCreateViewHolder and
 * onBindViewHolder dispatch on that type. Each holder loads its picture through Glide with one
 * shared set of options. Image and video tiles open their post when clicked. The adapter owns its
 * post list: addPosts and clearPosts change it without notifying, so callers follow them with
 * refresh. The other mutators notify by themselves, and removePostById works through an RxJava
 * chain whose subscriptions end when the adapter is detached.
 */
package co.brivedex.synapps.adapters.postsGridAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PostsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Activity activity;
    private final BaseFragment.OnAttachListener listener;
    private final RequestManager glide;
    /**
     * Built once in the constructor and handed to every bind. Glide's RequestOptions setters
     * change this instance and return it, so ignoring their results (hence the CheckResult
     * suppression) still applies the caching and centre-crop.
     */
    private final RequestOptions requestOptions;
    /**
     * Holds the removePostById subscriptions. Once dispose has run in onDetachedFromRecyclerView,
     * any later add is disposed at once, so removals requested after detach do nothing.
     */
    private CompositeDisposable disposables;

    private List<PostModel> posts = new ArrayList<>();

    @SuppressLint("CheckResult")
    public PostsGridAdapter(Activity activity, BaseFragment.OnAttachListener listener, RequestManager glide) {
        this.activity = activity;
        this.listener = listener;
        this.glide = glide;
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
        disposables = new CompositeDisposable();
    }

    /**
     * With no attach listener the post opens as its own activity; otherwise it opens as a fragment
     * handed to the listener.
     */
    private void openPost(int postId) {

        if (listener == null)
            ActivityLauncher.launchSinglePost(activity, postId);

        else
            listener.onFragmentAttached(FragmentFactory.singlePost(postId));

    }

    /**
     * Removes the post, reports the removal, then marks the rows from position onward as changed
     * so they rebind.
     */
    private void removeAt(int position) {
        posts.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, posts.size());
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * Does not notify the RecyclerView; call refresh afterwards.
     */
    public void addPosts(List<PostModel> posts) {
        this.posts.addAll(posts);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_my_posts_grid_image, parent, false);
                return new PostsGridAdapter.ImageViewHolder(view);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_posts_grid_video, parent, false);
                return new PostsGridAdapter.VideoViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_posts_grid_image, parent, false);
                return new PostsGridAdapter.TzViewHolder(view);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each image or video bind replaces the item's click listener, so a recycled holder opens
        // the post it now shows.
        if (holder instanceof ImageViewHolder)
            ((ImageViewHolder) holder).bind(posts.get(position), glide, requestOptions);

        else if (holder instanceof VideoViewHolder)
            ((VideoViewHolder) holder).bind(posts.get(position), glide, requestOptions);

        else if (holder instanceof TzViewHolder)
            ((TzViewHolder) holder).bind(posts.get(position), glide, requestOptions);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
    }

    /**
     * Inserting at 0 shifts every existing row down by one.
     */
    public void prependPost(PostModel post) {
        posts.add(0, post);
        notifyItemInserted(0);
    }

    public void appendPosts(List<PostModel> posts) {
        // The old size is the first new index. For example, with 10 posts, appending 5 reports an
        // insert of 5 rows starting at 10. The parameter shadows the field, so posts.size() below
        // is the count added.
        int start = this.posts.size();
        this.posts.addAll(posts);
        notifyItemRangeInserted(start, posts.size());
    }

    @Override
    public int getItemViewType(int position) {

        // The id check runs first, so a post with id 0 is type 2 whatever its post_type.
        if (posts.get(position).getId() == 0)
            return 2;

        else if (posts.get(position).getPost_type().equals("image"))
            return 0;

        else
            return 1;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument do not
     * affect the grid.
     */
    public void replacePosts(List<PostModel> posts) {
        this.posts.clear();
        this.posts.addAll(posts);
        notifyDataSetChanged();
    }


    /**
     * Inner, not static, so its click handler can call the adapter's openPost.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView Image;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Image posts show their contents URL itself, not a thumbnail.
         */
        @SuppressLint("SetTextI18n")
        void bind(PostModel postModel, RequestManager glide, RequestOptions requestOptions) {
            glide.load(UrlHelper.toPublicUrl(postModel.getContents()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(Image);

            itemView.setOnClickListener(v -> openPost(postModel.getId()));


        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView Image;

        VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bind(PostModel postModel, RequestManager glide, RequestOptions requestOptions) {

            // Video tiles show the thumbnail URL instead of the contents.
            glide.load(UrlHelper.toPublicUrl(postModel.getThumbnail()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(Image);

            itemView.setOnClickListener(v -> openPost(postModel.getId()));

        }

    }

    /**
     * Rows for posts with id 0: inflated from the image layout, they show the thumbnail and set no
     * click listener, so tapping does nothing.
     */
    class TzViewHolder extends RecyclerView.ViewHolder {

        ImageView Image;

        TzViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint("SetTextI18n")
        void bind(PostModel postModel, RequestManager glide, RequestOptions requestOptions) {

            glide.load(UrlHelper.toPublicUrl(postModel.getThumbnail()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(Image);

        }

    }

    /**
     * Like addPosts, this does not notify; follow it with refresh.
     */
    public void clearPosts() {
        posts.clear();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void removePostById(int postId) {
        // A snapshot is iterated on an io thread while the live list stays on the main thread.
        // filter comes after observeOn, so the id test and the removal both run on the main
        // thread. Every post with a matching id is removed. If a post is already gone, indexOf
        // gives -1, and the exception from removeAt is swallowed.
        disposables.add(Observable.fromIterable(new ArrayList<>(posts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(post -> post.getId() == postId)
                .subscribe(post -> {
                    try {
                        removeAt(posts.indexOf(post));
                    } catch (Exception ignored) {

                    }
                }));
    }
}
