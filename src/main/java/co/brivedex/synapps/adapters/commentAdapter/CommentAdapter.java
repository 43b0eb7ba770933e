/*
 * Shows comments in one of two row layouts, one with a long-press delete request and one without,
 * and routes avatar and hashtag taps either to a hosting fragment callback or to a new activity.
 * getItemViewType picks the type per position and onCreateViewHolder maps it to the matching
 * holder, which fills its row through bindComment using the shared Glide options. deleteComment
 * subscriptions live in a CompositeDisposable disposed when the adapter detaches from its
 * RecyclerView.
 */
package co.brivedex.synapps.adapters.commentAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.models.CommentModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<BaseCommentViewHolder> {

    private final Activity activity;
    private final BaseFragment.OnAttachListener callback;
    private final boolean canDelete;
    private final RequestManager glideRequests;
    private List<CommentModel> comments = new ArrayList<>();
    private CommentActionListener actionListener;
    private RequestOptions requestOptions;
    private io.reactivex.disposables.CompositeDisposable disposables;

    @SuppressLint({"CheckResult"})
    public CommentAdapter(Activity activity, BaseFragment.OnAttachListener callback, RequestManager glideRequests,
            boolean canDelete) {
        this.activity = activity;
        this.callback = callback;
        this.glideRequests = glideRequests;
        this.canDelete = canDelete;
        requestOptions = new RequestOptions();

        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile);

        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Removes one row and rebinds the rows after it so their stored positions stay current. An
     * index of -1 makes remove throw, which deleteComment catches.
     */
    private void removeAt(int i) {
        comments.remove(i);
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, comments.size());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Opens the comment author's profile: with no attach callback a new activity is launched from
     * activity, otherwise the fragment goes to the callback.
     */
    void onError(int id, String name) {

        if (callback == null) {
            ActivityLauncher.launchCustomerProfile(activity, id, name);

        } else {
            callback.onFragmentAttached(FragmentFactory.customerProfile(id, name));

        }


    }

    @Override
    public void onBindViewHolder(BaseCommentViewHolder holder, int position) {
        holder.bind(comments.get(position));
    }

    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void addComment(CommentModel commentModel) {
        this.comments.add(commentModel);
        notifyDataSetChanged();
    }

    void showMessage(String hashTag) {

        if (callback == null) {
            ActivityLauncher.launchHashTag(activity, hashTag);

        } else {

            callback.onFragmentAttached(FragmentFactory.hashTag(hashTag));
        }
    }

    /**
     * Copies the entries into the backing list, so later changes to the caller's list do not
     * affect it.
     */
    public void setComments(List<CommentModel> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public BaseCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 uses the layout with delete support and type 0 the plain one; both holders get
        // the action listener current at creation.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment_with_delete,
                        parent,
                        false);
                return new DeletableCommentViewHolder(view, actionListener, this);

            case 0:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
                return new NormalCommentViewHolder(view2, actionListener, this);

            default:
                return null;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Once disposed, the CompositeDisposable disposes anything added later as soon as it is
        // added, so later deleteComment calls are cut off.
        disposables.dispose();
    }

    @Override
    public int getItemViewType(int position) {
        // With canDelete set every row is deletable; otherwise only comments whose isOwner is true
        // are. With canDelete false, a list of owned, other, owned yields types 1, 0, 1.
        if (canDelete) {
            return 1;

        }
        if (comments.get(position).isOwner()) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns -1 for an empty list.
     */
    public int getLastPosition() {
        return comments.size() - 1;
    }

    /**
     * Scans a snapshot of the list on the io scheduler and removes each comment with a matching id
     * on the main thread. The snapshot lets the main thread change comments during the scan; if
     * the entry is already gone, indexOf gives -1 and the failing remove is swallowed.
     */
    public void deleteComment(int commentId) {
        disposables.add(
                Observable.fromIterable(new ArrayList<>(comments)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).filter(
                        commentModel -> commentModel.getId() == commentId).subscribe(
                        commentModel -> {
                    try {
                        removeAt(comments.indexOf(commentModel));
                    } catch (Exception ignored) {
                        //ignored
                    }
                }));
    }

    class DeletableCommentViewHolder extends co.brivedex.synapps.adapters.commentAdapter.BaseCommentViewHolder {

        DeletableCommentViewHolder(View itemView, CommentActionListener actionListener, CommentAdapter adapter) {
            super(itemView);
            this.actionListener = actionListener;
            this.adapter = adapter;
        }

        @Override
        public void bind(CommentModel model) {
            bindComment(model, glideRequests, requestOptions);
            // Reports the current adapter position with the comment id; returning true consumes
            // the long press.
            itemView.setOnLongClickListener(v -> {
                actionListener.onDeleteRequested(getAdapterPosition(), model.getId());
                return true;
            });
        }
    }

    class NormalCommentViewHolder extends co.brivedex.synapps.adapters.commentAdapter.BaseCommentViewHolder {

        NormalCommentViewHolder(View itemView, CommentActionListener actionListener, CommentAdapter adapter) {
            super(itemView);
            this.actionListener = actionListener;
            this.adapter = adapter;
        }

        @Override
        public void bind(CommentModel model) {
            bindComment(model, glideRequests, requestOptions);
        }
    }
}
