// Stand-in for Zomato photofilters' SubFilter (info.androidhive:imagefilters 1.0.x, not served by
// any registry): one pixel operation of a Filter.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {

  /** Returns the processed image (the input itself when it is mutable). */
  Bitmap process(Bitmap inputImage);
}
