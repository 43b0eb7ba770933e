// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview 4.x, not served by any
// registry): a vertical wheel of text items; the centre row is the selected one. Dragging moves
// the wheel by whole rows, tapping a row above or below moves it there.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

  public interface OnItemSelectedListener {
    void onItemSelected(int index);
  }

  private static final int VISIBLE_ITEMS = 5;

  private final List<String> items = new ArrayList<>();
  private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int touchSlop;
  private OnItemSelectedListener listener;
  private int currentItem;
  private boolean cyclic;
  private int textXOffset;
  private float downY;
  private float dragOffset;

  public WheelView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
        context.getResources().getDisplayMetrics());
    centerPaint.setTextSize(textSize);
    centerPaint.setTextAlign(Paint.Align.CENTER);
    centerPaint.setColor(0xFF2A2A2A);
    outerPaint.setTextSize(textSize);
    outerPaint.setTextAlign(Paint.Align.CENTER);
    outerPaint.setColor(0xFFA8A8A8);
    linePaint.setColor(0xFFD5D5D5);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    setClickable(true);
  }

  public void setItems(List<String> newItems) {
    items.clear();
    if (newItems != null) items.addAll(newItems);
    if (currentItem >= items.size()) currentItem = Math.max(0, items.size() - 1);
    requestLayout();
    invalidate();
  }

  public int getItemsCount() {
    return items.size();
  }

  public void setCurrentItem(int index) {
    if (items.isEmpty()) {
      currentItem = 0;
    } else {
      currentItem = Math.max(0, Math.min(items.size() - 1, index));
    }
    invalidate();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCyclic(boolean cyclic) {
    this.cyclic = cyclic;
    invalidate();
  }

  public void setTextColorCenter(int color) {
    centerPaint.setColor(color);
    invalidate();
  }

  public void setTextXOffset(int offset) {
    textXOffset = offset;
    invalidate();
  }

  public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  private float itemHeight() {
    return centerPaint.getTextSize() * 2.2f;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
    int width = (int) centerPaint.getTextSize() * 4 + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (items.isEmpty()) return;
    float h = itemHeight();
    float centerY = getHeight() / 2f;
    float x = getWidth() / 2f + textXOffset;
    canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, linePaint);
    canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, linePaint);
    int shift = Math.round(dragOffset / h);
    float rest = dragOffset - shift * h;
    int half = VISIBLE_ITEMS / 2 + 1;
    for (int i = -half; i <= half; i++) {
      int index = indexAt(currentItem - shift + i);
      if (index < 0) continue;
      // In this stub the rows are drawn flat at even spacing and at full size.
      // Android-PickerView's WheelView draws them on a curve that shrinks and squeezes the rows
      // toward the top and bottom.
      float y = centerY + i * h + rest;
      Paint paint = Math.abs(y - centerY) < h / 2 ? centerPaint : outerPaint;
      float baseline = y - (paint.descent() + paint.ascent()) / 2;
      canvas.drawText(items.get(index), x, baseline, paint);
    }
  }

  /** The item index at a (possibly out of range) position, or -1 when there is none. */
  private int indexAt(int position) {
    int size = items.size();
    if (size == 0) return -1;
    if (cyclic) return ((position % size) + size) % size;
    return position >= 0 && position < size ? position : -1;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        dragOffset = 0;
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        dragOffset = event.getY() - downY;
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        int steps;
        if (Math.abs(dragOffset) < touchSlop) {
          steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
          if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        } else {
          // On release the wheel jumps by whole rows rounded from the drag distance, with no
          // fling. Android-PickerView's WheelView keeps scrolling with the finger's velocity and
          // then settles.
          steps = -Math.round(dragOffset / itemHeight());
        }
        dragOffset = 0;
        moveBy(steps);
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override public boolean performClick() {
    return super.performClick();
  }

  private void moveBy(int steps) {
    if (steps != 0 && !items.isEmpty()) {
      int target = currentItem + steps;
      currentItem = cyclic ? indexAt(target) : Math.max(0, Math.min(items.size() - 1, target));
      if (listener != null) listener.onItemSelected(currentItem);
    }
    invalidate();
  }
}
