// Stand-in for Zomato photofilters' BrightnessSubFilter (info.androidhive:imagefilters 1.0.x, not
// served by any registry): adds the brightness (about -100..100) to each colour channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class BrightnessSubFilter extends PixelSubFilter {

  private final int brightness;

  public BrightnessSubFilter(int brightness) {
    this.brightness = brightness;
  }

  @Override protected int apply(int r, int g, int b) {
    return rgb(r + brightness, g + brightness, b + brightness);
  }
}
