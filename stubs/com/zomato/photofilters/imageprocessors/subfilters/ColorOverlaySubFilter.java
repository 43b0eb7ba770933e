// Stand-in for Zomato photofilters' ColorOverlaySubFilter (info.androidhive:imagefilters 1.0.x, not
// served by any registry): blends a colour over the image; depth (0..255) is its strength.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ColorOverlaySubFilter extends PixelSubFilter {

  private final float alpha;
  private final float red;
  private final float green;
  private final float blue;

  public ColorOverlaySubFilter(int colorOverlayDepth, float colorOverlayRed,
      float colorOverlayGreen, float colorOverlayBlue) {
    alpha = Math.max(0, Math.min(255, colorOverlayDepth)) / 255f;
    red = colorOverlayRed;
    green = colorOverlayGreen;
    blue = colorOverlayBlue;
  }

  @Override protected int apply(int r, int g, int b) {
    return rgb(r + (red - r) * alpha, g + (green - g) * alpha, b + (blue - b) * alpha);
  }
}
