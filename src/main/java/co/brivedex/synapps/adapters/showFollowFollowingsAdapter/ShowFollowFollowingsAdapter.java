/*
 * Lists users on a follow screen and lets each row trigger a follow action. getItemViewType maps a
 * user's followStatus to one of three row kinds, and onCreateViewHolder inflates the matching
 * layout and holder. Each holder's bind fills in the photo and names and wires its state button to
 * one FollowActionListener method with a fixed state number, also passing the row's progress bar
 * and button. updateItemState writes a new status into matching items and refreshes their rows,
 * which can switch them to another row kind.
 */
package co.brivedex.synapps.adapters.showFollowFollowingsAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.UserSummary;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShowFollowFollowingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RequestManager glide;
    private List<UserSummary> items = new ArrayList<>();
    private FollowActionListener listener;
    private RequestOptions requestOptions;
    /**
     * Holds the updateItemState subscriptions and is disposed when the adapter is detached from
     * its RecyclerView.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    @SuppressLint("CheckResult")
    public ShowFollowFollowingsAdapter(RequestManager glide) {
        this.glide = glide;
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.ic_empty_profile);
        requestOptions.error(R.drawable.ic_empty_profile);
        disposables = new io.reactivex.disposables.CompositeDisposable();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every action method receives the adapter position at click time, the user's id, a fixed
     * state number from the holder (0 to 4, set in the bind methods), and the row's progress bar
     * and button. onProfileClick fires for a tap on the row itself.
     */
    public interface FollowActionListener {
        void onFollow(int position, int userId, int state, ProgressBar progressBar, AppCompatButton stateButton);
        void onUnfollow(int position, int userId, int state, ProgressBar progressBar, AppCompatButton stateButton);
        void onCancelRequest(int position, int userId, int state, ProgressBar progressBar, AppCompatButton stateButton);
        void onFollowBack(int position, int userId, int state, ProgressBar progressBar, AppCompatButton stateButton);
        void onStopFollowing(int position, int userId, int state, ProgressBar progressBar, AppCompatButton stateButton);
        void onProfileClick(int position, int userId, String username);
    }

    /**
     * Holders copy the listener when they are created, so this has to be set before the
     * RecyclerView builds its rows.
     */
    public void setListener(FollowActionListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's list is used by reference, so updateItemState changes the caller's UserSummary
     * objects directly.
     */
    public void setItems(List<UserSummary> items) {
        this.items = items;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case 0:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_show_follow, parent, false);
                return new FollowViewHolder(view, listener);

            case 1:
                View viewRequested = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_show_requested, parent, false);
                return new RequestedViewHolder(viewRequested, listener);

            case 2:
                View viewFollowing = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_show_following, parent, false);
                return new FollowingViewHolder(viewFollowing, listener);
        }

        // Not reached as long as getItemViewType() returns only 0, 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserSummary model = items.get(position);
        // The holder's class, chosen in onCreateViewHolder from the view type, decides which bind
        // method runs.
        if (holder instanceof FollowViewHolder) {
            ((FollowViewHolder) holder).bind(model);
        } else if (holder instanceof RequestedViewHolder) {
            ((RequestedViewHolder) holder).bind(model);
        } else if (holder instanceof FollowingViewHolder) {
            ((FollowingViewHolder) holder).bind(model);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A CompositeDisposable cannot be reused once disposed. Any subscription updateItemState
        // adds afterwards is disposed immediately, even if the adapter is attached again.
        disposables.dispose();
    }

    @Override
    public int getItemViewType(int position) {
        // followStatus 0 gives type 0 (FollowViewHolder, row_show_follow), and 1 gives type 1
        // (RequestedViewHolder, row_show_requested). Any other value, such as 2 or -1, gives type
        // 2 (FollowingViewHolder, row_show_following).
        if (items.get(position).getFollowStatus() == 0)
            return 0;
        else if (items.get(position).getFollowStatus() == 1)
            return 1;
        else
            return 2;
    }

    class FollowViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        AppCompatTextView username;
        AppCompatTextView name;
        AppCompatButton stateButton;
        ProgressBar progressBar;
        private final FollowActionListener listener;

        FollowViewHolder(View itemView, FollowActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(UserSummary user) {
            glide.load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(requestOptions)
                    .into(image);

            username.setText(user.getUsername());
            name.setText(user.getName());

            // If isPrivate is 1, the click calls onUnfollow with state 0. Any other value calls
            // onFollow with state 1. The value is read at click time from the UserSummary captured
            // at bind.
            stateButton.setOnClickListener(v -> {
                if (user.getIsPrivate() == 1) {
                    listener.onUnfollow(getAdapterPosition(), user.getId(), 0, progressBar, stateButton);
                } else
                    listener.onFollow(getAdapterPosition(), user.getId(), 1, progressBar, stateButton);

            });
            // getAdapterPosition() is read at click time, so it reflects moves since bind. It is
            // RecyclerView.NO_POSITION (-1) if the item was removed and layout is still pending,
            // and that value is passed on as it is.
            itemView.setOnClickListener(v -> listener.onProfileClick(getAdapterPosition(), user.getId(), user.getUsername()));
        }

    }

    class RequestedViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        AppCompatTextView username;
        AppCompatTextView name;
        AppCompatButton stateButton;
        ProgressBar progressBar;
        private final FollowActionListener listener;

        RequestedViewHolder(View itemView, FollowActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(UserSummary user) {
            glide.load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(requestOptions)
                    .into(image);

            username.setText(user.getUsername());
            name.setText(user.getName());

            // Requested rows always send onCancelRequest with state 2, whatever isPrivate holds.
            stateButton.setOnClickListener(v -> listener.onCancelRequest(getAdapterPosition(), user.getId(), 2, progressBar, stateButton));
            itemView.setOnClickListener(v -> listener.onProfileClick(getAdapterPosition(), user.getId(), user.getUsername()));
        }

    }

    class FollowingViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        AppCompatTextView username;
        AppCompatTextView name;
        AppCompatButton stateButton;
        ProgressBar progressBar;
        private final FollowActionListener listener;

        FollowingViewHolder(View itemView, FollowActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(UserSummary user) {
            glide.load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(requestOptions)
                    .into(image);

            username.setText(user.getUsername());
            name.setText(user.getName());

            // If isPrivate is 1, the click calls onStopFollowing with state 3. Otherwise it calls
            // onFollowBack with state 4.
            stateButton.setOnClickListener(v -> {
                if (user.getIsPrivate() == 1)
                    listener.onStopFollowing(getAdapterPosition(), user.getId(), 3, progressBar, stateButton);
                else
                    listener.onFollowBack(getAdapterPosition(), user.getId(), 4, progressBar, stateButton);

            });
            itemView.setOnClickListener(v -> listener.onProfileClick(getAdapterPosition(), user.getId(), user.getUsername()));
        }

    }

    /**
     * update item someone click
     */
    public void updateItemState( int userId, int followStatus) {
        // Every item whose id equals userId gets the new status. Because getItemViewType() reads
        // followStatus, a changed status can move the row to another layout on its next bind.
        // Exceptions thrown while updating an item are swallowed.
        disposables.add(Observable.fromIterable(items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(userSummary -> userSummary.getId() == userId)
                .subscribe(model -> {
                    // fromIterable walks items on an io thread. filter and this block run on the
                    // main thread because they come after observeOn, so notifyItemChanged is
                    // called from the main thread.
                    try {
                        // Example: updateItemState(42, 1) on a type-0 row sets followStatus to 1.
                        // The next getItemViewType then returns 1, and the row is rebuilt as a
                        // RequestedViewHolder.
                        model.setFollowStatus(followStatus);
                        // The position is looked up again with indexOf, by equals, against the
                        // list as it stands on the main thread.
                        notifyItemChanged(items.indexOf(model));
                    } catch (Exception e) {
                    }
                }));

    }

}
