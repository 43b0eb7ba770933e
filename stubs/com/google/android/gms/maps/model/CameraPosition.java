// Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps, not on the
// class path here): where the map camera looks (target), its zoom, tilt and bearing.
package com.google.android.gms.maps.model;

public final class CameraPosition {

  public final LatLng target;
  public final float zoom;
  public final float tilt;
  public final float bearing;

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    if (target == null) throw new NullPointerException("camera target must not be null.");
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
    return new CameraPosition(target, zoom, 0f, 0f);
  }

  @Override public String toString() {
    return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt
        + ", bearing=" + bearing + "}";
  }

  public static final class Builder {

    private LatLng target;
    private float zoom;

    public Builder() {
    }

    public Builder target(LatLng location) {
      target = location;
      return this;
    }

    public Builder zoom(float zoom) {
      this.zoom = zoom;
      return this;
    }

    public CameraPosition build() {
      return new CameraPosition(target, zoom, 0f, 0f);
    }
  }
}
