/*
 * Holds a wall profile row's circular image and username text view, which the matching binding
 * class assigns and clears.
 */
package co.brivedex.synapps.adapters.wallProfilesAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

class WallProfilesAdapter$WallProfileViewHolder
        extends RecyclerView.ViewHolder {

    CircleImageView image;
    AppCompatTextView username;



    protected WallProfilesAdapter$WallProfileViewHolder() {
        super(null);
    }

}
