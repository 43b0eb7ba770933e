// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps, not on the class
// path here; there is no map renderer). The camera position and the markers are kept in memory;
// camera moves are reported to the camera-idle listener; the info window of a marker is the
// adapter's view, shown in the MapView over the marker's point. Taps on the MapView reach the
// marker, info-window and map click listeners through a Web Mercator projection of the camera.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Host {

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  private final MapView mapView;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
  private InfoWindowAdapter infoWindowAdapter;
  private OnMapClickListener onMapClickListener;
  private OnMarkerClickListener onMarkerClickListener;
  private OnInfoWindowClickListener onInfoWindowClickListener;
  private OnCameraIdleListener onCameraIdleListener;

  GoogleMap(MapView mapView) {
    this.mapView = mapView;
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void moveCamera(CameraUpdate update) {
    setCamera(update.applyTo(cameraPosition));
  }

  /**
   * This stub jumps straight to the new position, exactly as moveCamera does. Google Maps animates
   * the camera over time and reports idle only when the animation ends.
   */
  public void animateCamera(CameraUpdate update) {
    setCamera(update.applyTo(cameraPosition));
  }

  void setCamera(CameraPosition position) {
    cameraPosition = position;
    mapView.onMapChanged();
    mainHandler.post(() -> {
      if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    });
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options);
    markers.add(marker);
    mapView.onMapChanged();
    return marker;
  }

  /** Removes every marker (and the info window). */
  public void clear() {
    hideInfoWindow();
    markers.clear();
    mapView.onMapChanged();
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  /**
   * The body is empty in this stub, so no my-location dot or button appears and no permission is
   * checked. Google Maps shows that layer and throws SecurityException when the app lacks location
   * permission.
   */
  public void setMyLocationEnabled(boolean enabled) {
  }

  public void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) {
    onInfoWindowClickListener = listener;
  }

  public void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  List<Marker> getMarkers() {
    return markers;
  }

  // ---- Marker.Host ----

  @Override public void showInfoWindow(Marker marker) {
    if (!markers.contains(marker)) return;
    View view = null;
    if (infoWindowAdapter != null) {
      view = infoWindowAdapter.getInfoWindow(marker);
      if (view == null) view = infoWindowAdapter.getInfoContents(marker);
    }
    mapView.showInfoWindow(marker, view);
  }

  private void hideInfoWindow() {
    mapView.showInfoWindow(null, null);
  }

  @Override public boolean isInfoWindowShown(Marker marker) {
    return mapView.infoWindowMarker() == marker;
  }

  // ---- taps from the MapView ----

  void onMarkerTapped(Marker marker) {
    if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
    showInfoWindow(marker);
    animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom));
  }

  void onInfoWindowTapped(Marker marker) {
    if (onInfoWindowClickListener != null) onInfoWindowClickListener.onInfoWindowClick(marker);
  }

  void onMapTapped(LatLng point) {
    hideInfoWindow();
    if (onMapClickListener != null) onMapClickListener.onMapClick(point);
  }
}
