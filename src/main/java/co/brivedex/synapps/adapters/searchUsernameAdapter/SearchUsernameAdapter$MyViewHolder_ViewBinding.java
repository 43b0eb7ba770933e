/*
 * Links a SearchUsernameAdapter row holder to its round profile image and its username and name
 * text views, each found by id in the row. The image is looked up by the id image but stored in
 * the field imageView. The quoted field name only appears in the exception thrown when a view is
 * missing or has the wrong type. unbind() sets all three fields to null.
 */
package co.brivedex.synapps.adapters.searchUsernameAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchUsernameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchUsernameAdapter.MyViewHolder target;

  public SearchUsernameAdapter$MyViewHolder_ViewBinding(SearchUsernameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchUsernameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.username = null;
    target.name = null;
  }
}
