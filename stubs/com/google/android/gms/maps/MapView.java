// Stand-in for Google Maps' MapView (com.google.android.gms:play-services-maps, not on the class
// path here; there is no map renderer): a plain view that holds a GoogleMap (handed out by
// getMapAsync on the main thread), draws its markers as dots (or their icons) at their Web
// Mercator positions around the camera, shows the info window view over its marker, and turns
// taps into marker and map clicks. The lifecycle calls keep the camera across saved state.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.List;

public class MapView extends FrameLayout {

  private static final String KEY_LAT = "MapView.lat";
  private static final String KEY_LNG = "MapView.lng";
  private static final String KEY_ZOOM = "MapView.zoom";

  private final GoogleMap map = new GoogleMap(this);
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final GestureDetector gestures;
  private final float density;
  private View infoWindow;
  private Marker infoWindowMarker;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    setBackgroundColor(0xFFE8E4DA);
    markerPaint.setColor(Color.RED);
    density = context.getResources().getDisplayMetrics().density;
    // Only taps become events here, with no panning or pinch zoom, unlike the real MapView, whose
    // default gestures move the camera.
    gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override public boolean onSingleTapUp(MotionEvent e) {
        onTap(e.getX(), e.getY());
        return true;
      }
    });
  }

  public void getMapAsync(final OnMapReadyCallback callback) {
    mainHandler.post(() -> callback.onMapReady(map));
  }

  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
      map.setCamera(CameraPosition.fromLatLngZoom(new LatLng(savedInstanceState.getDouble(KEY_LAT),
          savedInstanceState.getDouble(KEY_LNG)), savedInstanceState.getFloat(KEY_ZOOM)));
    }
  }

  /**
   * This is empty in this stub, as are onPause and onLowMemory; the real MapView needs these
   * lifecycle calls forwarded to it to run its map renderer.
   */
  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
    mainHandler.removeCallbacksAndMessages(null);
  }

  public void onLowMemory() {
  }

  public void onSaveInstanceState(Bundle outState) {
    CameraPosition camera = map.getCameraPosition();
    outState.putDouble(KEY_LAT, camera.target.latitude);
    outState.putDouble(KEY_LNG, camera.target.longitude);
    outState.putFloat(KEY_ZOOM, camera.zoom);
  }

  void onMapChanged() {
    if (infoWindow != null && infoWindowMarker != null) placeInfoWindow();
    invalidate();
  }

  /** The marker whose info window shows, or null. */
  @Nullable Marker infoWindowMarker() {
    return infoWindowMarker;
  }

  /** Shows this view over the marker (both null: hides the info window). */
  void showInfoWindow(@Nullable Marker marker, @Nullable View view) {
    if (infoWindow != null && infoWindow != view) removeView(infoWindow);
    infoWindow = view;
    infoWindowMarker = marker;
    if (view == null || marker == null) return;
    if (view.getParent() != this) {
      if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
      // The info window here is the live view added as a child, so widgets inside it react to
      // touches. The real map draws the info window as an image and takes only a click on the
      // whole window.
      addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
    view.setOnClickListener(v -> map.onInfoWindowTapped(marker));
    placeInfoWindow();
  }

  private void placeInfoWindow() {
    PointF p = toScreen(infoWindowMarker.getPosition());
    infoWindow.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    infoWindow.setTranslationX(p.x - infoWindow.getMeasuredWidth() / 2f);
    infoWindow.setTranslationY(p.y - infoWindow.getMeasuredHeight() - markerRadius() * 2);
  }

  private float markerRadius() {
    return 8 * density;
  }

  /** Web Mercator: the point of the world map (in px at the camera zoom) for a location. */
  private PointF worldPoint(LatLng latLng, float zoom) {
    double size = 256 * density * Math.pow(2, zoom);
    double x = (latLng.longitude + 180.0) / 360.0 * size;
    double sin = Math.sin(Math.toRadians(latLng.latitude));
    sin = Math.max(-0.9999, Math.min(0.9999, sin));
    double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    return new PointF((float) x, (float) y);
  }

  PointF toScreen(LatLng latLng) {
    CameraPosition camera = map.getCameraPosition();
    PointF center = worldPoint(camera.target, camera.zoom);
    PointF point = worldPoint(latLng, camera.zoom);
    return new PointF(point.x - center.x + getWidth() / 2f, point.y - center.y + getHeight() / 2f);
  }

  LatLng fromScreen(float sx, float sy) {
    CameraPosition camera = map.getCameraPosition();
    double size = 256 * density * Math.pow(2, camera.zoom);
    PointF center = worldPoint(camera.target, camera.zoom);
    double x = center.x + sx - getWidth() / 2.0;
    double y = center.y + sy - getHeight() / 2.0;
    double lng = x / size * 360.0 - 180.0;
    double n = Math.PI - 2.0 * Math.PI * y / size;
    double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
    return new LatLng(lat, lng);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    return gestures.onTouchEvent(event) || super.onTouchEvent(event);
  }

  private void onTap(float x, float y) {
    List<Marker> markers = map.getMarkers();
    float touch = markerRadius() * 3;
    for (int i = markers.size() - 1; i >= 0; i--) {
      Marker marker = markers.get(i);
      PointF p = toScreen(marker.getPosition());
      if (Math.abs(p.x - x) <= touch && Math.abs(p.y - y) <= touch) {
        map.onMarkerTapped(marker);
        return;
      }
    }
    map.onMapTapped(fromScreen(x, y));
  }

  /**
   * No map tiles are drawn, only the background colour and the markers, unlike the real MapView.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (Marker marker : map.getMarkers()) {
      PointF p = toScreen(marker.getPosition());
      Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
      if (icon != null && !icon.isRecycled()) {
        canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
      } else {
        canvas.drawCircle(p.x, p.y, markerRadius(), markerPaint);
      }
    }
  }
}
