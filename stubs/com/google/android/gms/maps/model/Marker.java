// Stand-in for Google Maps' Marker (com.google.android.gms:play-services-maps, not on the class
// path here): a marker kept in memory by its map; its info window is shown through the map.
package com.google.android.gms.maps.model;

public final class Marker {

  /** What a marker asks of the map that owns it. */
  public interface Host {
    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);

    void remove(Marker marker);
  }

  private final Host host;
  private final String id;
  private LatLng position;
  private BitmapDescriptor icon;
  private String title;
  private String snippet;
  private Object tag;

  public Marker(Host host, String id, MarkerOptions options) {
    this.host = host;
    this.id = id;
    position = options.position;
    icon = options.icon;
    title = options.title;
    snippet = options.snippet;
  }

  public String getId() {
    return id;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng latlng) {
    position = latlng;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void showInfoWindow() {
    host.showInfoWindow(this);
  }

  public void hideInfoWindow() {
    host.hideInfoWindow(this);
  }

  public boolean isInfoWindowShown() {
    return host.isInfoWindowShown(this);
  }

  public void remove() {
    host.remove(this);
  }
}
