// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView 4.x, not
// served by any registry): inflates the custom layout into a full-size holder, shows it by
// adding the holder to the decor ViewGroup and dismisses it by removing it. The layout's wheels
// are found by the library's id names (optionspicker/options1..3, timepicker/year..second).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {

  protected final Context context;
  protected final ViewGroup decorView;
  protected final FrameLayout rootView;
  protected final View contentView;
  private boolean showing;

  protected BasePickerView(Context context, ViewGroup decorView, int layoutRes,
      CustomListener customListener, int backgroundColor) {
    this.context = context;
    this.decorView = decorView;
    rootView = new FrameLayout(context);
    rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.setBackgroundColor(backgroundColor);
    contentView = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    rootView.addView(contentView, lp);
    contentView.setClickable(true);
    if (customListener != null) customListener.customLayout(contentView);
  }

  /** Finds a view of the custom layout by the library's id name. */
  protected <T extends View> T findViewByName(String idName) {
    int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
    if (id == 0) {
      throw new IllegalStateException("The picker layout needs a view with the id " + idName);
    }
    return contentView.findViewById(id);
  }

  /** The app never lets the back key close the picker, so no key listener is set. */
  public void setKeyBackCancelable(boolean isCancelable) {
  }

  /** Adds the picker to its decor view (no animation here either way). */
  public void show(boolean withAnim) {
    if (showing || decorView == null) return;
    showing = true;
    decorView.addView(rootView);
  }

  public void dismiss() {
    if (!showing) return;
    showing = false;
    if (decorView != null) decorView.removeView(rootView);
  }
}
