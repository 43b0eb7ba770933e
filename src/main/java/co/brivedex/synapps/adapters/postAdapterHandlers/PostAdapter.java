/*
 * Feeds a RecyclerView of posts, choosing one of sixteen row layouts per post from its ownership,
 * media type, comment flag and tagged people, and binding each row through its holder's bindExtras
 * with Glide options shared by all rows. Each holder is built with the PostActionListener and the
 * adapter itself, and the adapter's package-private show methods open screens, as fragments
 * through the attach callback when one exists and otherwise as activities. Id-based updates scan a
 * snapshot of the list on the io scheduler, then change the model and notify its row on the main
 * thread. The adapter also serves as the Toro player selector and cache key source, and withholds
 * the video player whose order matches the playing position shared with every video holder.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.DialogFactory;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.SheetFactory;
import co.brivedex.synapps.models.PeoplesModel;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import im.ene.toro.ToroPlayer;
import im.ene.toro.CacheManager;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroUtil;
import im.ene.toro.widget.Container;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PostAdapter extends RecyclerView.Adapter<BaseViewHolder>
        implements PlayerSelector, CacheManager {

    /**
     * Live data set; setPosts adopts the caller's list itself, so later appends, inserts and
     * removals change that same list.
     */
    private List<PostModel> posts = new ArrayList<>();
    private final Activity activity;
    /**
     * When null, navigation launches activities; otherwise each screen is handed over as a
     * fragment.
     */
    private final BaseFragment.OnAttachListener callback;
    private final RequestManager glideManager;
    private final RequestOptions avatarOptions;
    private final RequestOptions mediaOptions;
    /**
     * Delegate whose choice select() narrows.
     */
    private final PlayerSelector selector;
    /**
     * Cached and reused for as long as parents share the same context.
     */
    private LayoutInflater inflater;
    /**
     * Holders receive this reference when they are created, so rows built before setListener keep
     * the value they got then, which may be null.
     */
    private PostActionListener listener;
    /**
     * Holds every id-based update subscription; disposed when the adapter is detached.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The same instance goes to every video holder; -1 means no position is set, and select()
     * withholds the player whose order equals this value.
     */
    private final AtomicInteger playingPosition = new AtomicInteger(-1);

    @SuppressLint("CheckResult")
    public PostAdapter(PlayerSelector selector, Activity activity, BaseFragment.OnAttachListener callback, RequestManager glideManager) {
        // Checked before storing, since select() delegates to it on every selection pass.
        ToroUtil.checkNotNull(selector);
        this.selector = (PlayerSelector) selector;

        this.activity = activity;
        this.callback = callback;
        this.glideManager = glideManager;

        // Avatars show the empty-profile drawable both while loading and when the load fails, with
        // no fade-in.
        avatarOptions = new RequestOptions();
        avatarOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        avatarOptions.dontAnimate();
        avatarOptions.placeholder(R.drawable.ic_empty_profile);
        avatarOptions.error(R.drawable.ic_empty_profile);

        // Media is center-cropped to fill its view; both option sets cache the source and the
        // transformed image on disk.
        mediaOptions = new RequestOptions();
        mediaOptions.centerCrop();
        mediaOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        // Created only here; once onDetachedFromRecyclerView disposes it, RxJava disposes anything
        // added later at once, so the id-based update methods stop taking effect.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Uses the adapter position as the cache key, so saved playback state follows the position,
     * not the post, and shifts meaning when rows are inserted or removed.
     */
    @Override
    public Object getKeyForOrder(int position) {
        return position;
    }

    /**
     * Runs the delegate selector first, then drops the player at playingPosition from what it
     * chose.
     */
    @Override
    public Collection<ToroPlayer> select(Container container, List<ToroPlayer> candidates) {
        // modify candidates, according to playing position
        Collection<ToroPlayer> modified = selector.select(container, candidates);
        // Copied so that removing an entry leaves the delegate's collection untouched.
        List<ToroPlayer> newCandidates = new ArrayList<>(modified);
        // Drops at most one candidate: the first whose getPlayerOrder() equals playingPosition.
        // With 3 candidates and one match, 2 are returned.
        if (playingPosition.get() >= 0) {
            for (Iterator<ToroPlayer> i = newCandidates.iterator(); i.hasNext(); ) {
                if (i.next().getPlayerOrder() == playingPosition.get()) {
                    i.remove();
                    break;
                }
            }
        }
        return newCandidates;
    }

    /**
     * Row type IDs
     */
    private static class RowType {
        /**
         * Values must stay distinct and within 0-15: getItemViewType returns them and
         * onCreateViewHolder switches on them.
         */
        static final int POST_VIDEO = 0;
        static final int HASHTAG_POST_VIDEO = 1;
        static final int TAGGED_POST_VIDEO = 2;
        static final int POST_VIDEO_NO_COMMENT = 3;
        static final int POST_IMAGE = 4;
        static final int HASHTAG_POST_IMAGE = 5;
        static final int TAGGED_POST_IMAGE = 6;
        static final int POST_IMAGE_NO_COMMENT = 7;
        /**
         * Other users' posts: each value is its own-post counterpart plus 8.
         */
        static final int ALT_POST_VIDEO = 8;
        static final int ALT_HASHTAG_POST_VIDEO = 9;
        static final int ALT_TAGGED_POST_VIDEO = 10;
        static final int ALT_POST_VIDEO_NO_COMMENT = 11;
        static final int ALT_POST_IMAGE = 12;
        static final int ALT_HASHTAG_POST_IMAGE = 13;
        static final int ALT_TAGGED_POST_IMAGE = 14;
        static final int ALT_POST_IMAGE_NO_COMMENT = 15;
    }

    /**
     * Own posts map to 0-7 and other users' posts to 8-15, the same layout plus 8 (POST_IMAGE 4,
     * ALT_POST_IMAGE 12). The constant names don't follow the flags; what counts is the holder
     * onCreateViewHolder() builds. For example, comments on with nobody tagged gives
     * TAGGED_POST_IMAGE, built as the IS_COMMENT_NO_TAG holder.
     */
    @Override
    public int getItemViewType(int position) {
        // Every branch reads the post at position, so position must lie between 0 and
        // getItemCount() - 1.
        if (isOwnPost(position)) {
            if (isImagePost(position)) {
                boolean isCommentEnabled = isCommentEnabled(position);
                boolean isTagged = hasPeoples(position);
                // Comments on with people tagged gives POST_IMAGE, built as the
                // IS_COMMENT_HAVE_TAG holder.
                if (isCommentEnabled) {
                    if (isTagged) {
                        return RowType.POST_IMAGE;
                    } else {
                        return RowType.TAGGED_POST_IMAGE;
                    }
                } else {
                    // Comments off with people tagged gives HASHTAG_POST_IMAGE, whose holder is
                    // NO_COMMENT_HAVE_TAG.
                    if (isTagged) {
                        return RowType.HASHTAG_POST_IMAGE;
                    } else {
                        return RowType.POST_IMAGE_NO_COMMENT;
                    }
                }
            } else {
                // Any post_type other than "image" lands in this branch and gets a video row.
                boolean isCommentEnabled = isCommentEnabled(position);
                boolean isTagged = hasPeoples(position);
                if (isCommentEnabled) {
                    if (isTagged) {
                        return RowType.POST_VIDEO;
                    } else {
                        return RowType.TAGGED_POST_VIDEO;
                    }
                } else {
                    if (isTagged) {
                        return RowType.HASHTAG_POST_VIDEO;
                    } else {
                        return RowType.POST_VIDEO_NO_COMMENT;
                    }
                }
            }
        } else {
            if (isImagePost(position)) {
                boolean isCommentEnabled = isCommentEnabled(position);
                boolean isTagged = hasPeoples(position);
                if (isCommentEnabled) {
                    if (isTagged) {
                        return RowType.ALT_POST_IMAGE;
                    } else {
                        return RowType.ALT_TAGGED_POST_IMAGE;
                    }
                } else {
                    if (isTagged) {
                        return RowType.ALT_HASHTAG_POST_IMAGE;
                    } else {
                        return RowType.ALT_POST_IMAGE_NO_COMMENT;
                    }
                }
            } else {
                boolean isCommentEnabled = isCommentEnabled(position);
                boolean isTagged = hasPeoples(position);
                if (isCommentEnabled) {
                    if (isTagged) {
                        return RowType.ALT_POST_VIDEO;
                    } else {
                        return RowType.ALT_TAGGED_POST_VIDEO;
                    }
                } else {
                    if (isTagged) {
                        return RowType.ALT_HASHTAG_POST_VIDEO;
                    } else {
                        return RowType.ALT_POST_VIDEO_NO_COMMENT;
                    }
                }
            }
        }
    }

    /**
     * A null list and an empty list both count as untagged.
     */
    private boolean hasPeoples(int position) {
        return posts.get(position).getPeoples() != null && posts.get(position).getPeoples().size() > 0;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a new inflater only when the parent's context differs from the cached inflater's.
        if (inflater == null || inflater.getContext() != parent.getContext()) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Video holders also receive playingPosition; image holders don't.
        switch (viewType) {
            case RowType.POST_VIDEO:
                return new ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_my_post_video_is_comment_have_tag, listener, this, playingPosition);
            case RowType.HASHTAG_POST_VIDEO:
                return new ViewHolder_MY_POST_VIDEO_NO_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_my_post_video_no_comment_have_tag, listener, this, playingPosition);
            case RowType.TAGGED_POST_VIDEO:
                return new ViewHolder_MY_POST_VIDEO_IS_COMMENT_NO_TAG(parent, inflater, R.layout.row_my_post_video_is_comment_no_tag, listener, this, playingPosition);
            case RowType.POST_VIDEO_NO_COMMENT:
                return new ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG(parent, inflater, R.layout.row_my_post_video_no_comment_no_tag, listener, this, playingPosition);
            case RowType.POST_IMAGE:
                return new ViewHolder_MY_POST_IMAGE_IS_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_my_post_image_is_comment_have_tag, listener, this);
            case RowType.HASHTAG_POST_IMAGE:
                return new ViewHolder_MY_POST_IMAGE_NO_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_my_post_image_no_comment_have_tag, listener, this);
            case RowType.TAGGED_POST_IMAGE:
                return new ViewHolder_MY_POST_IMAGE_IS_COMMENT_NO_TAG(parent, inflater, R.layout.row_my_post_image_is_comment_no_tag, listener, this);
            case RowType.POST_IMAGE_NO_COMMENT:
                return new ViewHolder_MY_POST_IMAGE_NO_COMMENT_NO_TAG(parent, inflater, R.layout.row_my_post_image_no_comment_no_tag, listener, this);
            case RowType.ALT_POST_VIDEO:
                return new ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_other_post_video_is_comment_have_tag, listener, this, playingPosition);
            case RowType.ALT_HASHTAG_POST_VIDEO:
                return new ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_other_post_video_no_comment_have_tag, listener, this, playingPosition);
            case RowType.ALT_TAGGED_POST_VIDEO:
                return new ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG(parent, inflater, R.layout.row_other_post_video_is_comment_no_tag, listener, this, playingPosition);
            case RowType.ALT_POST_VIDEO_NO_COMMENT:
                return new ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG(parent, inflater, R.layout.row_other_post_video_no_comment_no_tag, listener, this, playingPosition);
            case RowType.ALT_POST_IMAGE:
                return new ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_other_post_image_is_comment_have_tag, listener, this);
            case RowType.ALT_HASHTAG_POST_IMAGE:
                return new ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_HAVE_TAG(parent, inflater, R.layout.row_other_post_image_no_comment_have_tag, listener, this);
            case RowType.ALT_TAGGED_POST_IMAGE:
                return new ViewHolder_OTHER_POST_IMAGE_IS_COMMENT_NO_TAG(parent, inflater, R.layout.row_other_post_image_is_comment_no_tag, listener, this);
            case RowType.ALT_POST_IMAGE_NO_COMMENT:
                return new ViewHolder_OTHER_POST_IMAGE_NO_COMMENT_NO_TAG(parent, inflater, R.layout.row_other_post_image_no_comment_no_tag, listener, this);
            // getItemViewType only returns 0-15, all matched above, so this is reached only for
            // some other value.
            default:
                return null;
        }
    }

    /**
     * Only this two-argument bind is defined, so a change notified with a payload string goes
     * through RecyclerView's default payload bind, which forwards here and rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindExtras(posts.get(position), glideManager, avatarOptions, mediaOptions);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }


    /**
     * Opens my-profile, as a fragment through callback when one is set, else as an activity; the
     * other callback-based show methods follow the same rule.
     */
    void showLoginPrompt() {
        if (callback == null) {
            ActivityLauncher.launchMyProfile(activity);
        } else {
            callback.onFragmentAttached(FragmentFactory.myProfile(false));
        }
    }

    /**
     * Launches the sale wall activity with the resource id whether or not a callback is set.
     */
    void showMessageResId(int resId) {
        ActivityLauncher.launchSaleWall(activity, resId);
    }

    /**
     * Needs activity to be an AppCompatActivity; any other Activity fails the cast.
     */
    void showPeoplesSheetById(int id) {
        BottomSheetDialogFragment sheet = SheetFactory.createConversationPostSheet(id);
        sheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), sheet.getTag());
    }

    void showMessage(int id, String username) {
        if (callback == null) {
            ActivityLauncher.launchCustomerProfile(activity, id, username);
        } else {
            callback.onFragmentAttached(FragmentFactory.customerProfile(id, username));
        }
    }

    /**
     * Opens the likers screen for the given id.
     */
    void showServerError(int id) {
        if (callback == null) {
            ActivityLauncher.launchShowLikers(activity, id);
        } else {
            callback.onFragmentAttached(FragmentFactory.showLiker(id));
        }
    }

    /**
     * Holders keep the listener they were built with, so this must run before rows are created to
     * reach them.
     */
    public void setListener(PostActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the current list before adopting items, so a list handed in by an earlier setPosts
     * call is emptied as well; items itself becomes the data set, not a copy.
     */
    public void setPosts(List<PostModel> items) {
        posts.clear();
        posts = items;
        notifyDataSetChanged();
    }

    /**
     * The inserted range starts at the old size and spans the appended items.
     */
    public void appendPosts(List<PostModel> items) {
        int start = posts.size();
        posts.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setPromoted(int postId) {
        // Iterates a snapshot so edits to posts can't break the scan; matches are handled on the
        // main thread, where indexOf finds the row in the live list by equals(). Every post with
        // the id is handled, and a post removed in the meantime gives -1; any exception in this
        // step is swallowed.
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        m.setIs_promoted(true);
                        notifyItemChanged(posts.indexOf(m));
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Counts a like only once: a liked post showing 5 likes stays at 5, yet its row is still
     * notified.
     */
    public void likeByButton(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        if (!m.isIs_liked()) {
                            m.setIs_liked(true);
                            m.setLikes_count(m.getLikes_count() + 1);
                        }
                        // The payload string names the change; with no payload bind defined, the
                        // whole row is rebound.
                        notifyItemChanged(posts.indexOf(m), "action_like_button_clicked");
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Same steps as likeByButton, differing only in the payload string sent.
     */
    public void likeByTap(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        if (!m.isIs_liked()) {
                            m.setIs_liked(true);
                            m.setLikes_count(m.getLikes_count() + 1);
                        }
                        notifyItemChanged(posts.indexOf(m), "action_like_clicked");
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Decrements only when liked: 6 likes unliked gives 5, and a second unlike leaves 5.
     */
    public void unlike(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        if (m.isIs_liked()) {
                            m.setIs_liked(false);
                            m.setLikes_count(m.getLikes_count() - 1);
                        }
                        notifyItemChanged(posts.indexOf(m), "action_like_button_clicked");
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Copies only the editable fields from p onto the listed model, which keeps its own like,
     * bookmark and promotion state.
     */
    public void updatePost(PostModel p) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == p.getId())
                .subscribe(m -> {
                    try {
                        // Comment flag and people decide the row type, so this update can move the
                        // post to another layout.
                        m.setIs_comment_enable(p.getIs_comment_enable());
                        m.setComments_count(p.getComments_count());
                        m.setCounty_id(p.getCounty_id());
                        m.setCounty_name(p.getCounty_name());
                        m.setCaption(p.getCaption());
                        m.setPeoples(p.getPeoples());
                        notifyItemChanged(posts.indexOf(m));
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * If the model has left the live list, indexOf gives -1 and removeAt throws, which the catch
     * swallows, so nothing is removed.
     */
    public void removeById(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        int index = posts.indexOf(m);
                        removeAt(index);
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Runs the same steps as removeById.
     */
    public void deleteById(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        int index = posts.indexOf(m);
                        removeAt(index);
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Sets the flag even if the post is already bookmarked; the row is notified either way.
     */
    public void setBookmarked(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        m.setIs_bookmarked(true);
                        notifyItemChanged(posts.indexOf(m), "action_bookmark_clicked");
                    } catch (Exception ignored) {
                    }
                }));
    }

    public void unBookmark(int postId) {
        disposables.add(Observable.fromIterable(new ArrayList<>(posts)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> m.getId() == postId)
                .subscribe(m -> {
                    try {
                        m.setIs_bookmarked(false);
                        notifyItemChanged(posts.indexOf(m), "action_bookmark_clicked");
                    } catch (Exception ignored) {
                    }
                }));
    }

    /**
     * Only exactly 1 enables comments; 0 or any other value counts as off.
     */
    private boolean isCommentEnabled(int position) {
        return posts.get(position).getIs_comment_enable() == 1;
    }

    /**
     * A null post_type throws here; any other string, such as "video", is treated as video.
     */
    private boolean isImagePost(int position) {
        return posts.get(position).getPost_type().equals("image");
    }

    private boolean isOwnPost(int position) {
        return posts.get(position).isPost_owner();
    }

    /**
     * Shows the customerPostInformation dialog, while showPostSheetAlt shows myPostInformation;
     * both need an AppCompatActivity.
     */
    void showPostSheet(PostModel post) {
        DialogFragment dialog = DialogFactory.customerPostInformation(post);
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), dialog.getTag());
    }

    void showPostSheetAlt(PostModel post) {
        DialogFragment dialog = DialogFactory.myPostInformation(post);
        dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Shows the tags sheet listing the given people; also needs an AppCompatActivity.
     */
    void showPeoples(List<PeoplesModel> peoples) {
        BottomSheetDialogFragment sheet = SheetFactory.createShowTagsSheet(peoples);
        sheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Opens comments for the post, as a fragment or an activity depending on callback.
     */
    public void showPost(PostModel post) {
        if (callback == null){
            ActivityLauncher.launchComments(activity, post);
        } else {
            callback.onFragmentAttached(FragmentFactory.comments(post));
        }
    }

    /**
     * Opens the hashtag screen for the given text.
     */
    void showStatus(String status) {
        if (callback == null) {
            ActivityLauncher.launchHashTag(activity, status);
        } else {
            callback.onFragmentAttached(FragmentFactory.hashTag(status));
        }
    }

    /**
     * The new post takes position 0 and every existing row shifts down by one.
     */
    public void addFirst(PostModel post) {
        posts.add(0, post);
        notifyItemInserted(0);
    }

    /**
     * After removal, rows from position onward are notified so those that moved up rebind;
     * removing index 3 of 10 posts leaves 9, with the change range starting at 3.
     */
    private void removeAt(int position) {
        posts.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, posts.size());
    }

    /**
     * Leaves exactly one post, the given one; the parameter shadows the field, hence this.posts.
     * The cleared list may be one a caller passed to setPosts.
     */
    public void replaceAll(PostModel posts) {
        this.posts.clear();
        this.posts.add(posts);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Ends pending id-based updates so none run against a detached adapter.
        disposables.dispose();
    }

    public Activity getActivity() {
        return activity;
    }
}
