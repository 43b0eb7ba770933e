// Stand-in for Android-PickerView's CustomListener (com.contrarywind:Android-PickerView 4.x, not
// served by any registry): gets the picker's inflated custom layout to wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
  void customLayout(View v);
}
