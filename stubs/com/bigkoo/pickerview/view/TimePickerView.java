// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView 4.x, not
// served by any registry): year/month/day/hour/minute/second wheels (those the type array turns
// on) limited to the date range; returnData hands the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

  private final OnTimeSelectListener selectListener;
  private final Calendar start;
  private final Calendar end;
  private final WheelView year, month, day, hour, minute, second;
  private int startMonth, startDay;

  public TimePickerView(Context context, ViewGroup decorView, int layoutRes,
      CustomListener customListener, OnTimeSelectListener selectListener,
      int backgroundColor, boolean[] type, Calendar date,
      Calendar startDate, Calendar endDate, boolean cyclic, int textColorCenter, int[] xOffsets) {
    super(context, decorView, layoutRes, customListener, backgroundColor);
    this.selectListener = selectListener;
    start = (Calendar) startDate.clone();
    end = (Calendar) endDate.clone();
    year = findViewByName("year");
    month = findViewByName("month");
    day = findViewByName("day");
    hour = findViewByName("hour");
    minute = findViewByName("min");
    second = findViewByName("second");
    WheelView[] wheels = {year, month, day, hour, minute, second};
    for (int i = 0; i < wheels.length; i++) {
      wheels[i].setCyclic(cyclic);
      wheels[i].setTextColorCenter(textColorCenter);
      wheels[i].setTextXOffset(xOffsets[i]);
      wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
    }
    hour.setItems(numbers(0, 23));
    minute.setItems(numbers(0, 59));
    second.setItems(numbers(0, 59));
    year.setItems(numbers(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
    year.setOnItemSelectedListener(index -> updateMonths());
    month.setOnItemSelectedListener(index -> updateDays());
    setDate(date);
  }

  private static List<String> numbers(int from, int to) {
    List<String> list = new ArrayList<>();
    for (int i = from; i <= to; i++) list.add(String.format(Locale.US, from >= 1000 ? "%d" : "%02d", i));
    return list;
  }

  /** Selects the date (kept inside the range). */
  public void setDate(Calendar date) {
    Calendar c = (Calendar) date.clone();
    if (c.before(start)) c = (Calendar) start.clone();
    if (c.after(end)) c = (Calendar) end.clone();
    year.setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
    updateMonths();
    month.setCurrentItem(c.get(Calendar.MONTH) - startMonth);
    updateDays();
    day.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - startDay);
    hour.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
    minute.setCurrentItem(c.get(Calendar.MINUTE));
    second.setCurrentItem(c.get(Calendar.SECOND));
  }

  private int selectedYear() {
    return start.get(Calendar.YEAR) + year.getCurrentItem();
  }

  private int selectedMonth() {
    return startMonth + month.getCurrentItem();
  }

  /** Months of the selected year that fall in the range; keeps the chosen month when it can. */
  private void updateMonths() {
    int keep = month.getItemsCount() > 0 ? selectedMonth() : start.get(Calendar.MONTH);
    int y = selectedYear();
    int first = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : Calendar.JANUARY;
    int last = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : Calendar.DECEMBER;
    startMonth = first;
    month.setItems(numbers(first + 1, last + 1));
    month.setCurrentItem(Math.max(first, Math.min(last, keep)) - first);
    updateDays();
  }

  /** Days of the selected month that fall in the range; keeps the chosen day when it can. */
  private void updateDays() {
    int keep = day.getItemsCount() > 0 ? startDay + day.getCurrentItem() : 1;
    int y = selectedYear();
    int m = selectedMonth();
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(y, m, 1);
    int first = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH)
        ? start.get(Calendar.DAY_OF_MONTH) : 1;
    int last = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH)
        ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
    startDay = first;
    day.setItems(numbers(first, last));
    day.setCurrentItem(Math.max(first, Math.min(last, keep)) - first);
  }

  /** Reports the selected date to the listener. */
  public void returnData() {
    if (selectListener == null) return;
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(selectedYear(), selectedMonth(), startDay + day.getCurrentItem(),
        hour.getCurrentItem(), minute.getCurrentItem(), second.getCurrentItem());
    // In this stub the view handed to onTimeSelect is contentView. Android-PickerView instead
    // passes the view that was given to show(View), or null when show was called without one.
    selectListener.onTimeSelect(c.getTime(), contentView);
  }
}
