// Stand-in for Android-PickerView's OnOptionsSelectListener (com.contrarywind:Android-PickerView
// 4.x, not served by any registry): the chosen option index of each of the three wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
  void onOptionsSelect(int options1, int options2, int options3, View v);
}
