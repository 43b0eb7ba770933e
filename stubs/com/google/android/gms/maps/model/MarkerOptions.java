// Stand-in for Google Maps' MarkerOptions (com.google.android.gms:play-services-maps, not on the
// class path here): what a marker is made from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

  LatLng position;
  BitmapDescriptor icon;
  String title;

  public MarkerOptions position(LatLng latlng) {
    position = latlng;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
    icon = iconDescriptor;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }
}
