/*
 * Binds the grid fragment's recyclerView and progressBar by id, with no click listeners; unbind
 * nulls both fields and throws if called twice.
 */
package co.brivedex.synapps.fragments.postsFragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class PostGridFragment_ViewBinding implements Unbinder {
  private PostGridFragment target;

  public PostGridFragment_ViewBinding(PostGridFragment target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks R.id.recycler or R.id.progressBar or they have
    // other types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PostGridFragment target = this.target;
    // target is cleared after the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
  }
}
