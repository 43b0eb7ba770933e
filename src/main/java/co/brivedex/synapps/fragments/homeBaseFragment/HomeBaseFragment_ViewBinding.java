/*
 * Looks up the bottom bar in the fragment's inflated layout, assigns it to the fragment's field,
 * and clears that field again on unbind.
 */
package co.brivedex.synapps.fragments.homeBaseFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.bottomBar.BottomNavigationViewEx;

public class HomeBaseFragment_ViewBinding implements Unbinder {
  private HomeBaseFragment target;

  @UiThread
  public HomeBaseFragment_ViewBinding(HomeBaseFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view has another type.
    target.BottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'BottomBar'", BottomNavigationViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaseFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BottomBar = null;
  }
}
