/*
 * Feeds a dropdown of subcategories, showing each one's title in the row's title text view. Count
 * and items come from the list passed in rather than the base adapter's own storage. getView
 * reuses a recycled row when given one and otherwise inflates the layout through the activity's
 * inflater.
 */
package co.brivedex.synapps.dropdown;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.models.subcategory.SubCategory;

import java.util.List;

public class TitleArrayAdapter extends ArrayAdapter<SubCategory> {

    private final int layoutResId;
    private final Activity activity;
    private final List<SubCategory> items;

    public TitleArrayAdapter(Activity activity,
                             int layoutResId,
                             List<SubCategory> items) {

        // The base adapter gets no list and so holds an empty one; getCount and getItem are
        // overridden to read items instead.
        super(activity, layoutResId);

        this.layoutResId = layoutResId;
        this.activity = activity;
        this.items = items;

    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SubCategory getItem(int position) {
        return items.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Any exception while filling the row is printed and the row is still returned, possibly
        // showing the text from its last use.
        try {
            if (convertView == null) {

                convertView = activity.getLayoutInflater().inflate(layoutResId, parent, false);

            }

            SubCategory item = items.get(position);
            // The row layout must contain a text view with id title for the name to appear.
            View finalConvertView = convertView;

            AppCompatTextView itemName = finalConvertView.findViewById(R.id.title);
            itemName.setText(item.getTitle());

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


}
