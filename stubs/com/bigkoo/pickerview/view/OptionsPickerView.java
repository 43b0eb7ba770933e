// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView 4.x,
// not served by any registry): one wheel of options (the items' text); returnData hands the
// selected position to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

  private final OnOptionsSelectListener selectListener;
  private final WheelView options1;

  public OptionsPickerView(Context context, ViewGroup decorView, int layoutRes,
      CustomListener customListener, OnOptionsSelectListener selectListener,
      int backgroundColor) {
    super(context, decorView, layoutRes, customListener, backgroundColor);
    this.selectListener = selectListener;
    options1 = findViewByName("options1");
    // one level of options only: the second and third wheels stay hidden and report 0
    findViewByName("options2").setVisibility(View.GONE);
    findViewByName("options3").setVisibility(View.GONE);
  }

  /** One level of options, shown by each item's text (toString). */
  public void setPicker(List<T> optionsItems) {
    List<String> labels = new ArrayList<>();
    if (optionsItems != null) {
      for (T item : optionsItems) labels.add(String.valueOf(item));
    }
    options1.setItems(labels);
    options1.setCurrentItem(0);
  }

  /** Reports the current selection to the listener. */
  public void returnData() {
    if (selectListener == null) return;
    selectListener.onOptionsSelect(options1.getCurrentItem(), 0, 0, contentView);
  }
}
