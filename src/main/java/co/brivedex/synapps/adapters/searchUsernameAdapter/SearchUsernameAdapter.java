/*
 * Shows user search results. Each row has a round profile photo loaded by Glide plus the user's
 * username and name, and a tapped user is reported to a UserClickListener. setUsers swaps in a
 * result list and clearUsers empties the current one; both refresh every row. The Glide options
 * are built once and apply to every photo, so a row shows the empty-profile drawable while a photo
 * loads or when it fails.
 */
package co.brivedex.synapps.adapters.searchUsernameAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.UsernameModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchUsernameAdapter extends RecyclerView.Adapter<SearchUsernameAdapter.MyViewHolder> {

    private final RequestManager glide;
    private List<UsernameModel> users = new ArrayList<>();
    /**
     * Each holder copies this when it is created. setListener must be called before rows are
     * created, or the earlier rows keep the old value.
     */
    private UserClickListener listener;
    private RequestOptions requestOptions;

    @SuppressLint("CheckResult")
    public SearchUsernameAdapter(RequestManager glide) {
        this.glide = glide;
        requestOptions = new RequestOptions();
        // These calls change requestOptions in place and their return values are not used, hence
        // the CheckResult suppression. ic_empty_profile is passed to both placeholder and error.
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.ic_empty_profile);
        requestOptions.error(R.drawable.ic_empty_profile);

    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    public void setListener(UserClickListener listener) {
        this.listener = listener;
    }

    public void setUsers(List<UsernameModel> users) {
        // The old list object is emptied before the caller's list is adopted by reference, so a
        // list passed earlier ends up empty.
        this.users.clear();
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_username, parent, false);
        return new MyViewHolder(view, listener);
    }

    public void clearUsers() {
        // This empties whichever list setUsers last received, so the caller's own list is cleared
        // too.
        users.clear();
        notifyDataSetChanged();
    }

    public interface UserClickListener {
        void onUserClick(UsernameModel userModel);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imageView;
        AppCompatTextView username;
        AppCompatTextView name;
        private final UserClickListener listener;

        MyViewHolder(View view, UserClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        void bind(UsernameModel model) {
            glide.load(UrlHelper.toPublicUrl(model.getProfile_photo()))
                    .apply(requestOptions)
                    .into(imageView);
            username.setText(model.getUsername());
            name.setText(model.getName());

            // The captured model belongs to this bind. A recycled holder gets a new listener for
            // its new user.
            itemView.setOnClickListener(v -> listener.onUserClick(model));
        }
    }

}
