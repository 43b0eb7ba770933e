// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps, not on the class
// path here): a marker kept in memory by its map; its info window is shown through the map.
package com.google.android.gms.maps.model;

public final class Marker {

  /** What a marker asks of the map that owns it. */
  public interface Host {
    void showInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
  }

  private final Host host;
  private final LatLng position;
  private BitmapDescriptor icon;
  private final String title;

  public Marker(Host host, MarkerOptions options) {
    this.host = host;
    position = options.position;
    icon = options.icon;
    title = options.title;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public String getTitle() {
    return title;
  }

  public void showInfoWindow() {
    host.showInfoWindow(this);
  }

  public boolean isInfoWindowShown() {
    return host.isInfoWindowShown(this);
  }
}
