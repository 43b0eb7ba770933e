/*
 * Lists blocked users with avatar, username and display name, and hands the tapped UserInfo itself
 * to an OnUserClickListener. The caller supplies a Glide RequestManager, sets the listener before
 * rows are created, and replaces the whole list with setUsers. Each bind loads the avatar with
 * shared options that show the empty-profile drawable while loading and when loading fails.
 */
package co.brivedex.synapps.adapters.blockedUsersAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.user.UserInfo;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BlockedUsersAdapter extends RecyclerView.Adapter<BlockedUsersAdapter.BlockedUsersViewHolder> {

    private final RequestManager glideRequests;
    private List<UserInfo> users;
    private RequestOptions requestOptions;
    private OnUserClickListener listener;

    @SuppressLint("CheckResult")
    public BlockedUsersAdapter(RequestManager glideRequests) {
        users = new ArrayList<>();
        this.glideRequests = glideRequests;

        requestOptions = new RequestOptions();

        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(BlockedUsersAdapter.BlockedUsersViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    public interface OnUserClickListener {
        void onUserClick(UserInfo user);
    }

    /**
     * Adopts the given list as the backing list, clears the one held before, then redraws every
     * row.
     */
    public void setUsers(List<UserInfo> users) {
        this.users.clear();
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public BlockedUsersAdapter.BlockedUsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blocked_users, parent, false);
        // Holders keep the listener present at creation; one set later reaches only holders built
        // afterwards.
        return new BlockedUsersAdapter.BlockedUsersViewHolder(view, listener);
    }

    class BlockedUsersViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageView;
        AppCompatTextView username;
        AppCompatTextView name;
        private final OnUserClickListener listener;

        BlockedUsersViewHolder(View view, OnUserClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;

        }

        void bind(UserInfo user) {

            // Glide's into replaces any earlier request on this recycled imageView, so the
            // previous user's avatar is not loaded over the new one.
            glideRequests
                    .load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(requestOptions)
                    .into(imageView);

            username.setText(user.getUsername());
            name.setText(user.getName());
            // The listener receives the UserInfo captured at bind time, not a position, so the
            // value stays tied to the row as it was bound.
            itemView.setOnClickListener(v -> listener.onUserClick(user));
        }

    }
}
