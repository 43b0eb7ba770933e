// Stand-in for Zomato photofilters' Filter (info.androidhive:imagefilters 1.0.x, not served by any
// registry): a named list of SubFilters applied in order.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public class Filter {

  private final List<SubFilter> subFilters = new ArrayList<>();
  private String name;

  public Filter() {
  }

  public Filter(String name) {
    this.name = name;
  }

  public void addSubFilter(SubFilter subFilter) {
    subFilters.add(subFilter);
  }

  /** Applies every sub-filter to the image; a mutable input is changed in place. */
  public Bitmap processFilter(Bitmap inputImage) {
    Bitmap output = inputImage;
    if (output == null) return null;
    for (SubFilter subFilter : subFilters) {
      output = subFilter.process(output);
    }
    return output;
  }

  public String getName() {
    return name;
  }
}
