/*
 * Lists users as rows with a profile photo, username, name, and confirm and delete buttons.
 * Tapping a row opens that user's profile through the attach callback. Each button passes the
 * holder's current position, the user id, both buttons and the progress bar to the
 * OnRequestActionListener, which decides what to do, for example calling removeRequest.
 * setListener must be called before rows are created, because holders keep the listener they were
 * given at creation.
 */
package co.brivedex.synapps.adapters.requestPendingAdapter;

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
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.UserSummary;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RequestPendingAdapter extends RecyclerView.Adapter<RequestPendingAdapter.RequestPendingViewHolder> {

    private OnRequestActionListener listener;
    private List<UserSummary> requests = new ArrayList<>();
    private final RequestManager glide;
    private RequestOptions requestOptions;
    private final BaseFragment.OnAttachListener callback;

    @SuppressLint("CheckResult")
    public RequestPendingAdapter(RequestManager glide, BaseFragment.OnAttachListener callback) {
        this.glide = glide;
        this.callback = callback;
        // The placeholder and error image are the same drawable, so a photo still loading or
        // failing to load both show the empty profile image.
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.ic_empty_profile);
        requestOptions.error(R.drawable.ic_empty_profile);
    }

    /**
     * Opens the profile of the given user.
     */

    private void sendEvent(int userId, String username) {
        callback.onFragmentAttached(FragmentFactory.customerProfile(userId, username));
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public RequestPendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pending_request, parent, false);
        return new RequestPendingViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RequestPendingViewHolder holder, int position) {
        holder.bind(requests.get(position));
    }

    public void setListener(OnRequestActionListener listener) {
        this.listener = listener;
    }

    /**
     * Adopts the caller's list object rather than copying it.
     */
    public void setRequests(List<UserSummary> requests) {
        this.requests.clear();
        this.requests = requests;
        notifyDataSetChanged();
    }

    /**
     * Removes the row of the user with the given id; an id not in the list changes nothing.
     */
    public void removeRequest(int requestId) {
        // Stops at the first match. For example, with ids [4, 7, 9], removeRequest(7) removes
        // position 1, and rows 1 onward are marked changed so they rebind.
        for (int position = 0; position < requests.size(); position++) {
            if (requests.get(position).getId() == requestId) {
                requests.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, requests.size());
                return;
            }
        }
    }

    class RequestPendingViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        AppCompatTextView username;
        AppCompatTextView name;
        AppCompatButton confirm;
        AppCompatButton delete;
        ProgressBar progressBar;
        private final OnRequestActionListener listener;

        RequestPendingViewHolder(View itemView, OnRequestActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Called on every bind, so a recycled holder's click listeners always point at the user it
         * now shows.
         */
        void bind(UserSummary user) {
            glide.load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(requestOptions)
                    .into(image);
            username.setText(user.getUsername());
            name.setText(user.getName());

            itemView.setOnClickListener(v -> RequestPendingAdapter.this.sendEvent(user.getId(), user.getUsername()));

            // The position is read at click time, so earlier removals are reflected. It can be
            // RecyclerView.NO_POSITION while the holder is not laid out.
            confirm.setOnClickListener(v ->
                    listener.onConfirm(getAdapterPosition(), user.getId(), confirm, delete, progressBar));
            delete.setOnClickListener(v ->
                    listener.onDelete(getAdapterPosition(), user.getId(), confirm, delete, progressBar));
        }
    }

    public interface OnRequestActionListener {

        /**
         * Receives the row's own buttons and progress bar so the listener can change them for just
         * this row.
         */
        void onConfirm(int position, int id, AppCompatButton confirm, AppCompatButton delete, ProgressBar progressBar);

        void onDelete(int position, int id, AppCompatButton confirm, AppCompatButton delete, ProgressBar progressBar);
    }
}
