// Part of the Zomato photofilters stand-in (info.androidhive:imagefilters, not served by any
// registry): a SubFilter that maps each ARGB pixel in Java (the library does it natively).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public abstract class PixelSubFilter implements SubFilter {

  @Override public Bitmap process(Bitmap inputImage) {
    Bitmap image = inputImage.isMutable() ? inputImage
        : inputImage.copy(Bitmap.Config.ARGB_8888, true);
    int width = image.getWidth();
    int height = image.getHeight();
    int[] pixels = new int[width * height];
    image.getPixels(pixels, 0, width, 0, 0, width, height);
    for (int i = 0; i < pixels.length; i++) {
      int p = pixels[i];
      pixels[i] = (p & 0xFF000000) | apply((p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF);
    }
    image.setPixels(pixels, 0, width, 0, 0, width, height);
    return image;
  }

  /** The new RGB (0xRRGGBB) of a pixel. */
  protected abstract int apply(int r, int g, int b);

  protected static int clamp(float v) {
    return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
  }

  protected static int rgb(float r, float g, float b) {
    return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
  }
}
