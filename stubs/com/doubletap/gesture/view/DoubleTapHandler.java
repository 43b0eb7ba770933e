// Stand-in for DoubleTapHandler (com.doubletap.gesture, no coordinates, not served by any
// registry): reports double taps on a view. It watches the activity's touch events (through its
// window callback) without taking them, so the view and its parents keep their own touch
// handling; a gesture that starts on the view is fed to a GestureDetector.
package com.doubletap.gesture.view;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.appcompat.view.WindowCallbackWrapper;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public class DoubleTapHandler {

  public interface OnDoubleClickListener {
    void onDoubleClick(View view);
  }

  private final Activity activity;
  private View view;
  private OnDoubleClickListener listener;
  private GestureDetector detector;
  private boolean tracking;

  public DoubleTapHandler(@NonNull Activity activity) {
    this.activity = activity;
  }

  public void setView(View view) {
    this.view = view;
  }

  public void setOnDoubleClickListener(OnDoubleClickListener listener) {
    this.listener = listener;
  }

  /** Starts watching; a later handler for the same view replaces this one. */
  public void start() {
    if (view == null) return;
    detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
      @Override public boolean onDoubleTap(MotionEvent e) {
        if (listener != null) listener.onDoubleClick(view);
        return false;
      }
    });
    TouchWatcher.of(activity).handlers.put(view, this);
  }

  void onWindowTouch(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) tracking = isOnView(event);
    if (!tracking) return;
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    MotionEvent local = MotionEvent.obtain(event);
    local.offsetLocation(event.getRawX() - event.getX() - location[0],
        event.getRawY() - event.getY() - location[1]);
    detector.onTouchEvent(local);
    local.recycle();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) tracking = false;
  }

  private boolean isOnView(MotionEvent event) {
    if (!view.isAttachedToWindow() || !view.isShown()) return false;
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    float x = event.getRawX() - location[0];
    float y = event.getRawY() - location[1];
    return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
  }

  /** One per activity window: passes every touch event on to the handlers, then to the window. */
  private static final class TouchWatcher extends WindowCallbackWrapper {

    final Map<View, DoubleTapHandler> handlers = new WeakHashMap<>();

    private TouchWatcher(Window.Callback wrapped) {
      super(wrapped);
    }

    static TouchWatcher of(Activity activity) {
      Window window = activity.getWindow();
      Window.Callback callback = window.getCallback();
      if (callback instanceof TouchWatcher) return (TouchWatcher) callback;
      TouchWatcher watcher = new TouchWatcher(callback);
      window.setCallback(watcher);
      return watcher;
    }

    @Override public boolean dispatchTouchEvent(MotionEvent event) {
      for (DoubleTapHandler handler : new ArrayList<>(handlers.values())) {
        handler.onWindowTouch(event);
      }
      return super.dispatchTouchEvent(event);
    }
  }
}
