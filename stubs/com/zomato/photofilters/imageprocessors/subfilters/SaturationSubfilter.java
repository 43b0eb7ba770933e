// Stand-in for Zomato photofilters' SaturationSubfilter (info.androidhive:imagefilters 1.0.x, not
// served by any registry): scales each pixel's distance from its grey level (1.0 leaves it as
// is, 0 makes it grey).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class SaturationSubfilter extends PixelSubFilter {

  private final float level;

  public SaturationSubfilter(float level) {
    this.level = level;
  }

  @Override protected int apply(int r, int g, int b) {
    float grey = 0.299f * r + 0.587f * g + 0.114f * b;
    return rgb(grey + (r - grey) * level, grey + (g - grey) * level, grey + (b - grey) * level);
  }
}
