// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView 4.x,
// not served by any registry): collects the date picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

public class TimePickerBuilder {

  private final Context context;
  private final OnTimeSelectListener listener;
  private int layoutRes;
  private CustomListener customListener;
  private ViewGroup decorView;
  private int backgroundColor = 0xAA000000;
  private boolean[] type;
  private Calendar date;
  private Calendar startDate;
  private Calendar endDate;
  private boolean cyclic;
  private int textColorCenter;
  private int[] xOffsets;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
    this.layoutRes = res;
    this.customListener = customListener;
    return this;
  }

  public TimePickerBuilder setDate(Calendar date) {
    this.date = date;
    return this;
  }

  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    return this;
  }

  /** Which of year, month, day, hour, minute, second are shown. */
  public TimePickerBuilder setType(boolean[] type) {
    this.type = type;
    return this;
  }

  /** Whether the unit labels stay at the centre only (labels are not drawn here). */
  public TimePickerBuilder isCenterLabel(boolean centerLabel) {
    return this;
  }

  public TimePickerBuilder isCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    return this;
  }

  public TimePickerBuilder setDecorView(ViewGroup decorView) {
    this.decorView = decorView;
    return this;
  }

  /** Colour of the area around the picker. */
  public TimePickerBuilder setBackgroundId(int color) {
    this.backgroundColor = color;
    return this;
  }

  /** The app always turns closing by a tap outside off, so no such listener is ever set. */
  public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
    return this;
  }

  public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int minutes,
      int seconds) {
    this.xOffsets = new int[] {year, month, day, hours, minutes, seconds};
    return this;
  }

  public TimePickerBuilder setTextColorCenter(int color) {
    this.textColorCenter = color;
    return this;
  }

  public TimePickerView build() {
    return new TimePickerView(context, decorView, layoutRes, customListener, listener,
        backgroundColor, type, date, startDate, endDate, cyclic,
        textColorCenter, xOffsets);
  }
}
