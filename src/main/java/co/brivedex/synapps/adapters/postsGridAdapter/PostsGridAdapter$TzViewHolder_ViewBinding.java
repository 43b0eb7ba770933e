/*
 * Binds one row view to a PostsGridAdapter.TzViewHolder by storing the ImageView with id
 * R.id.image in the holder's Image field, then clears that field on unbind. ButterKnife.bind in
 * the holder's constructor reaches this constructor.
 */
package co.brivedex.synapps.adapters.postsGridAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PostsGridAdapter$TzViewHolder_ViewBinding implements Unbinder {
  private PostsGridAdapter.TzViewHolder target;

  public PostsGridAdapter$TzViewHolder_ViewBinding(PostsGridAdapter.TzViewHolder target,
      View source) {
    this.target = target;

    // The holder is inflated from the image row layout, so R.id.image must exist there.
    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostsGridAdapter.TzViewHolder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image = null;
  }
}
