/*
 * Binds the settings layout to a SettingFragment: it looks up three widgets and seven clickable
 * views by id, wires each click to a fragment method and loads the title string. The findRequired
 * lookups throw if an id is absent or has the wrong type, so the layout must contain every id used
 * here. unbind() undoes all of this exactly once and drops the reference to the fragment.
 */
package co.brivedex.synapps.fragments.settingFragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null target marks the bindings as already released.
   */
  private SettingFragment target;

  /**
   * The clicked views are kept so that unbind() can remove their listeners later.
   */
  private View changePasswordView;
  private View switchPrivateLayoutView;
  private View switchBusinessLayoutView;
  private View blockedAccountsView;
  private View suggestionsView;
  private View backView;
  private View logoutView;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.switchPrivate = Utils.findRequiredViewAsType(source, R.id.switchPrivate, "field 'switchPrivate'", SwitchCompat.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.switchBusiness = Utils.findRequiredViewAsType(source, R.id.switchBusiness, "field 'switchBusiness'", SwitchCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'changePassword'");
    changePasswordView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap does not open two screens or send two privacy requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // The click target is the layout around the switch, so privacy and business changes go through
    // the fragment's handlers rather than a direct toggle.
    view = Utils.findRequiredView(source, R.id.switchPrivateLayout, "method 'onClickSwitchPrivate'");
    switchPrivateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchBusinessLayout, "method 'onClickSwitchBusiness'");
    switchBusinessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwitchBusiness();
      }
    });
    view = Utils.findRequiredView(source, R.id.blockedAccounts, "method 'blockedAccounts'");
    blockedAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blockedAccounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestions, "method 'suggestions'");
    suggestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggestions();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPress'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    // Loaded at bind time, which comes before populateViews() sets it on the title.
    target.titleText = source.getContext().getResources().getString(R.string.setting);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPrivate = null;
    target.title = null;
    target.switchBusiness = null;

    // Removing each listener releases the anonymous class that captured the fragment.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    switchPrivateLayoutView.setOnClickListener(null);
    switchPrivateLayoutView = null;
    switchBusinessLayoutView.setOnClickListener(null);
    switchBusinessLayoutView = null;
    blockedAccountsView.setOnClickListener(null);
    blockedAccountsView = null;
    suggestionsView.setOnClickListener(null);
    suggestionsView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
