/*
 * Fills a spinner with pet types, each row showing an icon loaded through Glide and a title. An
 * extra "none" row sits at position 0, so position i shows pets[i - 1]. getView builds the closed
 * spinner's row and getDropDownView builds each row of the open list. Both inflate a fresh layout
 * on every call and ignore the recycled view. getItem returns null and getItemId returns 0, so a
 * selection can be identified only by its position.
 */
package co.brivedex.synapps.petspinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.PetTypeModel;

import com.bumptech.glide.RequestManager;

import java.util.List;

public class PetTypeSpinnerAdapter extends BaseAdapter {

    private final RequestManager glide;
    private Context context;
    private List<PetTypeModel> pets;
    private LayoutInflater inflter;


    public PetTypeSpinnerAdapter(Context applicationContext, RequestManager glide, List<PetTypeModel> pets) {
        this.context = applicationContext;
        this.pets = pets;
        this.glide = glide;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // One more than the list for the leading "none" row; for example, 3 pets give 4 rows, and
        // row 3 shows pets[2].
        return pets.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated with no parent and not reused, which the ViewHolder lint suppression above
        // covers.
        view = inflter.inflate(R.layout.row_spinner_image, null);
        AppCompatImageView spinnerImage = (AppCompatImageView) view.findViewById(R.id.image);
        AppCompatTextView spinnerText = (AppCompatTextView) view.findViewById(R.id.text);

        if (i == 0) {
            glide
                    .load("")
                    .into(spinnerImage);
            spinnerText.setText(context.getResources().getString(R.string.none));
        } else {
            // The row index is shifted down by one to skip the "none" row, and the icon path goes
            // through UrlHelper.toPublicUrl before Glide loads it.
            glide
                    .load(UrlHelper.toPublicUrl(pets.get(i - 1).getIcon()))
                    .into(spinnerImage);
            spinnerText.setText(pets.get(i - 1).getTitle());
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);

    }


    private View createView(int position, View recycledView, ViewGroup parent) {
        // Inflated against the parent without attaching it, so the layout params come from the
        // parent and the spinner attaches the view itself.
        View view = inflter.inflate(R.layout.row_spinner_image_drop_down, parent, false);
        AppCompatImageView spinnerImage = (AppCompatImageView) view.findViewById(R.id.image);
        AppCompatTextView spinnerText = (AppCompatTextView) view.findViewById(R.id.text);

        if (position == 0) {
            glide
                    .load("")
                    .into(spinnerImage);
            spinnerText.setText(context.getResources().getString(R.string.none));
        } else {
            glide
                    .load(UrlHelper.toPublicUrl(pets.get(position - 1).getIcon()))
                    .into(spinnerImage);
            spinnerText.setText(pets.get(position - 1).getTitle());
        }


        return view;
    }
}
