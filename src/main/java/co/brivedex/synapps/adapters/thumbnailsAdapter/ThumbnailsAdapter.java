/*
 * Shows filter previews in a list and tracks which one is selected. Each row shows an item's
 * preview bitmap and filter name; tapping the image hands that item's filter to the listener,
 * records the tapped position and redraws every row. On rebinding, only the row at the recorded
 * position gets the selected label color and every other row gets the normal color. The filter
 * list is the caller's own and is read directly for both count and binding.
 */
package co.brivedex.synapps.adapters.thumbnailsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;

import java.util.List;

public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {
    private FilterListener listener;
    private Context context;
    private List<com.zomato.photofilters.utils.ThumbnailItem> filters;
    /**
     * Starts at 0, so the first thumbnail is drawn as selected before any tap.
     */
    private int selectedPosition = 0;

    public ThumbnailsAdapter(Context context, List<com.zomato.photofilters.utils.ThumbnailItem> filters, FilterListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_thumbnail_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final com.zomato.photofilters.utils.ThumbnailItem filterThumb = filters.get(position);
        holder.thumbnail.setImageBitmap(filterThumb.image);
        holder.thumbnail.setOnClickListener(v -> {
            listener.onFilterSelected(filterThumb.filter);
            // The position captured when the row was bound is stored; redrawing all rows is what
            // returns the previous selection's label to the normal color.
            selectedPosition = position;
            notifyDataSetChanged();
        });

        holder.filterName.setText(filterThumb.filterName);

        // Both colors are set on every bind, so a recycled row never keeps a stale selected color.
        holder.filterName.setTextColor(selectedPosition == position ?
                androidx.core.content.ContextCompat.getColor(context, R.color.filter_label_selected) :
                androidx.core.content.ContextCompat.getColor(context, R.color.filter_label_normal));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }


    public interface FilterListener {
        void onFilterSelected(com.zomato.photofilters.imageprocessors.Filter filter);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView thumbnail;

        AppCompatTextView filterName;

        MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
