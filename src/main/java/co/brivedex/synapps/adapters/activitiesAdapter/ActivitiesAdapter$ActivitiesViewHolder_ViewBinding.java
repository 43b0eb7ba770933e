/*
 * Looks up the five views of an activities row by id and stores them in the holder's fields.
 * unbind nulls those fields and may run only once; a second call throws IllegalStateException.
 */
package co.brivedex.synapps.adapters.activitiesAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitiesAdapter$ActivitiesViewHolder_ViewBinding implements Unbinder {
    private ActivitiesAdapter.ActivitiesViewHolder target;

    public ActivitiesAdapter$ActivitiesViewHolder_ViewBinding(ActivitiesAdapter.ActivitiesViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type, so these
        // fields are non-null after construction.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", AppCompatTextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ActivitiesAdapter.ActivitiesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.text = null;
        target.image = null;
        target.date = null;
        target.time = null;
    }
}
