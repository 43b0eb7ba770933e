/*
 * Shows a list of people as rows with a round profile photo, username and display name, loading
 * the photos through the shared Glide RequestManager. setPeoples swaps in a new list and redraws
 * every row, and onBindViewHolder hands each person to its holder's bind. A tap on a row passes
 * that row's PeoplesModel to the click listener. The listener is captured when a holder is
 * created, so setOnPeopleClickListener must be called before the rows are first built; holders
 * that already exist keep the listener they were made with.
 */
package co.brivedex.synapps.adapters.showTagsAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.PeoplesModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowTagsAdapter extends RecyclerView.Adapter<ShowTagsAdapter.MyViewHolder> {
    private final RequestManager glide;
    private RequestOptions requestOptions;
    private List<PeoplesModel> peoples = new ArrayList<>();
    private PeopleClickListener listener;

    /**
     * Avatar options reused for every row: all disk caching, no animation, and the empty-profile
     * drawable while loading and on error.
     */
    @SuppressLint("CheckResult")
    public ShowTagsAdapter(RequestManager glide) {
        this.glide = glide;
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.ic_empty_profile);
        requestOptions.error(R.drawable.ic_empty_profile);
    }

    @Override
    public int getItemCount() {
        return this.peoples.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(this.peoples.get(position));
    }

    public void setOnPeopleClickListener(PeopleClickListener listener) {
        this.listener = listener;
    }

    /**
     * After emptying the old list, the adapter holds the caller's list itself rather than a copy;
     * notifyDataSetChanged then rebinds every row.
     */
    public void setPeoples(List<PeoplesModel> peoples) {
        this.peoples.clear();
        this.peoples = peoples;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_show_tags, viewGroup, false);
        return new MyViewHolder(view, listener);
    }

    public interface PeopleClickListener {
        void onPeopleClick(PeoplesModel model);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageView;
        AppCompatTextView username;
        AppCompatTextView name;
        private final PeopleClickListener listener;

        MyViewHolder(View itemView, PeopleClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(final PeoplesModel model) {
            glide.load(UrlHelper.toPublicUrl(model.getProfile_photo()))
                    .apply(requestOptions).into(this.imageView);
            this.username.setText(model.getUsername());
            this.name.setText(model.getName());
            // The listener is set again on each bind, so a recycled row reports the person it now
            // shows.
            this.itemView.setOnClickListener(v -> this.listener.onPeopleClick(model));
        }
    }
}
