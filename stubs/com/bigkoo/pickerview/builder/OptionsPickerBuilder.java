// Stand-in for Android-PickerView's OptionsPickerBuilder (com.contrarywind:Android-PickerView 4.x,
// not served by any registry): collects the options picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

  private final Context context;
  private final OnOptionsSelectListener listener;
  private int layoutRes;
  private CustomListener customListener;
  private ViewGroup decorView;
  private int backgroundColor = 0xAA000000;

  public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
    this.layoutRes = res;
    this.customListener = customListener;
    return this;
  }

  public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
    this.decorView = decorView;
    return this;
  }

  /** The app always turns closing by a tap outside off, so no such listener is ever set. */
  public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
    return this;
  }

  public <T> OptionsPickerView<T> build() {
    return new OptionsPickerView<>(context, decorView, layoutRes, customListener, listener,
        backgroundColor);
  }
}
