// Stand-in for Google Maps' CameraPosition (com.google.android.gms:play-services-maps, not on the
// class path here): where the map camera looks (target) and its zoom.
package com.google.android.gms.maps.model;

public final class CameraPosition {

  public final LatLng target;
  public final float zoom;

  private CameraPosition(LatLng target, float zoom) {
    if (target == null) throw new NullPointerException("camera target must not be null.");
    this.target = target;
    this.zoom = zoom;
  }

  public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
    return new CameraPosition(target, zoom);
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
      return new CameraPosition(target, zoom);
    }
  }
}
