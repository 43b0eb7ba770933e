// Stand-in for Zomato photofilters' FilterPack (info.androidhive:imagefilters 1.0.x, not served by
// any registry): a ready list of named filters made of the sub-filters here.
package com.zomato.photofilters;

import android.content.Context;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import java.util.ArrayList;
import java.util.List;

public final class FilterPack {

  private FilterPack() {
  }

  /**
   * Builds eight simple filters from brightness, contrast, saturation and colour-overlay
   * sub-filters, and the context is never used; the library's pack holds its own set of named
   * filters, many built on tone curves.
   */
  public static List<Filter> getFilterPack(Context context) {
    List<Filter> filters = new ArrayList<>();
    filters.add(filter("Bright", new BrightnessSubFilter(30), new ContrastSubFilter(1.1f)));
    filters.add(filter("Vivid", new SaturationSubfilter(1.6f), new ContrastSubFilter(1.2f)));
    filters.add(filter("Fade", new SaturationSubfilter(0.6f), new ContrastSubFilter(0.8f),
        new BrightnessSubFilter(15)));
    filters.add(filter("Mono", new SaturationSubfilter(0f), new ContrastSubFilter(1.2f)));
    filters.add(filter("Warm", new ColorOverlaySubFilter(40, 255, 160, 60),
        new SaturationSubfilter(1.1f)));
    filters.add(filter("Cool", new ColorOverlaySubFilter(40, 60, 140, 255),
        new ContrastSubFilter(1.05f)));
    filters.add(filter("Dusk", new ColorOverlaySubFilter(50, 120, 40, 140),
        new BrightnessSubFilter(-15), new ContrastSubFilter(1.15f)));
    filters.add(filter("Sepia", new SaturationSubfilter(0f),
        new ColorOverlaySubFilter(70, 170, 120, 60)));
    return filters;
  }

  private static Filter filter(String name, SubFilter... subFilters) {
    Filter filter = new Filter(name);
    for (SubFilter subFilter : subFilters) filter.addSubFilter(subFilter);
    return filter;
  }
}
