/*
 * Shows tagged people as removable rows, each showing one model's name with a cancel button. Items
 * arrive through setItems, which adopts the caller's list and redraws every row, or addItem, which
 * inserts at the top. Tapping a row's cancel button removes that entry from the same list, so
 * getItems and the list the caller passed in both reflect removals. The holder reaches the
 * adapter's private removeItem because it is an inner class.
 */
package co.brivedex.synapps.adapters.taggedPeopleAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.models.TaggedPeopleModel;

import java.util.ArrayList;
import java.util.List;

public class TaggedPeopleAdapter extends RecyclerView.Adapter<TaggedPeopleAdapter.TaggedViewHolder> {


    private List<TaggedPeopleModel> models = new ArrayList<>();


    public void setItems(List<TaggedPeopleModel> models) {
        // The caller's list object is kept as is, so the caller and the adapter share it; the
        // whole set is redrawn because the adapter cannot tell which rows differ.
        this.models = models;
        notifyDataSetChanged();
    }

    public void addItem(TaggedPeopleModel model) {
        // Inserting at index 0 puts the newest tag first and shifts every earlier item down by
        // one.
        models.add(0, model);
        // notify the adapter about the first position
        notifyItemInserted(0);
    }

    public List<TaggedPeopleModel> getItems() {
        return models;
    }


    @Override
    public TaggedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tagged_people, parent, false);
        return new TaggedViewHolder(v);

    }

    @Override
    public void onBindViewHolder(TaggedViewHolder holder, int position) {

        TaggedPeopleModel model = models.get(position);

        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    private void removeItem(int position) {
        models.remove(position);
        // notify the adapter about the removed position and the items after it
        notifyItemRemoved(position);
        // Rows after the removed one now sit one place earlier, so they are rebound too; removing
        // position 1 of 4 leaves 3 items and refreshes from position 1 onward.
        notifyItemRangeChanged(position, models.size());
    }


    class TaggedViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;

        AppCompatImageView cancel;


        TaggedViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void bind(TaggedPeopleModel model) {

            title.setText(model.getName());

            cancel.setOnClickListener(v -> {
                // The position is read at tap time, not captured in bind, because earlier removals
                // shift rows; NO_POSITION means the row is leaving or not laid out yet, so the tap
                // is ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    removeItem(position);
                }
            });


        }
    }

}
