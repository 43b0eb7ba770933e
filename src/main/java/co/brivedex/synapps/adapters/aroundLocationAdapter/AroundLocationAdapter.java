/*
 * Shows users as rows with a round avatar loaded through Glide and a username, and reports row
 * taps to one listener by adapter position. The owner builds the adapter with a Glide
 * RequestManager, sets the click listener, then hands over users with setItems. Each holder copies
 * the listener when it is created, so the listener should be set before rows are first built;
 * getItem maps a reported position back to its User.
 */
package co.brivedex.synapps.adapters.aroundLocationAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.users.User;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AroundLocationAdapter extends RecyclerView.Adapter<AroundLocationAdapter.ViewHolder> {


    private final RequestManager glideRequests;
    private List<User> items = new ArrayList<>();
    private RequestOptions requestOptions;
    private OnItemClickListener listener;

    /**
     * The chained results are discarded, so the setup relies on each call changing requestOptions
     * itself; the same options serve every avatar load.
     */
    @SuppressLint("CheckResult")
    public AroundLocationAdapter(RequestManager glideRequests) {

        this.glideRequests = glideRequests;

        requestOptions = new RequestOptions();

        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile)
                .dontAnimate();


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The passed list becomes the backing list itself rather than a copy, the previously held list
     * is emptied, and every row is redrawn.
     */
    public void setItems(List<User> items) {
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_around_location, parent, false);
        // The holder keeps the listener present now; one set later reaches only holders created
        // afterwards.
        return new ViewHolder(view, listener);
    }

    public User getItem(int position) {

        return items.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final OnItemClickListener listener;
        CircleImageView image;
        AppCompatTextView username;

        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        @SuppressLint("ClickableViewAccessibility")
        void bind(User user) {

            glideRequests
                    .load(UrlHelper.toPublicUrl(user.getProfilePhoto()))
                    .apply(requestOptions)
                    .into(image);
            username.setText(user.getUsername());

            // Shrinks the avatar to 86% while pressed and restores full size on release or cancel;
            // other actions are ignored. Returning false leaves the event unconsumed so other
            // handlers still receive it.
            image.setOnTouchListener((v, event) -> {
                float scale;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scale = 0.86f;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scale = 1f;
                } else {
                    return false;
                }

                v.setScaleX(scale);
                v.setScaleY(scale);

                image.setScaleX(scale);
                image.setScaleY(scale);
                return false;
            });

            // The position is read at tap time, so it follows inserts or removals made after
            // binding.
            itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));


        }

    }
}
