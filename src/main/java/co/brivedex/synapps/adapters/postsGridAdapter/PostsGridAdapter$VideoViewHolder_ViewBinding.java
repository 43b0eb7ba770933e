/*
 * Binds one row view to a PostsGridAdapter.VideoViewHolder by storing the ImageView with id
 * R.id.image in the holder's Image field, then clears that field on unbind. ButterKnife.bind in
 * the holder's constructor reaches this constructor.
 */
package co.brivedex.synapps.adapters.postsGridAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PostsGridAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private PostsGridAdapter.VideoViewHolder target;

  public PostsGridAdapter$VideoViewHolder_ViewBinding(PostsGridAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // The video row layout must also declare R.id.image as an ImageView, or this throws.
    target.Image = Utils.findRequiredViewAsType(source, R.id.image, "field 'Image'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostsGridAdapter.VideoViewHolder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Image = null;
  }
}
