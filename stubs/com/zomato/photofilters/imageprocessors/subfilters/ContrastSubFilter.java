// Stand-in for Zomato photofilters' ContrastSubFilter (info.androidhive:imagefilters 1.0.x, not
// served by any registry): scales each channel's distance from mid-grey (1.0 leaves it as is).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ContrastSubFilter extends PixelSubFilter {

  private final float contrast;

  public ContrastSubFilter(float contrast) {
    this.contrast = contrast;
  }

  @Override protected int apply(int r, int g, int b) {
    return rgb((r - 128) * contrast + 128, (g - 128) * contrast + 128, (b - 128) * contrast + 128);
  }
}
