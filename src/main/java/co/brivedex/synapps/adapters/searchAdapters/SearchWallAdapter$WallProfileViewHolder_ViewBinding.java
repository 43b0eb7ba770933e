/*
 * Links a WallProfileViewHolder to its row. The constructor looks up the image and username views
 * by id in the row and stores them in the holder's package-private fields, and unbind() sets those
 * fields back to null. ButterKnife.bind, called in the holder's constructor, finds this class from
 * the holder's class name plus _ViewBinding.
 */
package co.brivedex.synapps.adapters.searchAdapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SearchWallAdapter$WallProfileViewHolder_ViewBinding implements Unbinder {
  private SearchWallAdapter.WallProfileViewHolder target;

  public SearchWallAdapter$WallProfileViewHolder_ViewBinding(SearchWallAdapter.WallProfileViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchWallAdapter.WallProfileViewHolder target = this.target;
    // Because target is set to null just below, a second unbind() call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.username = null;
  }
}
