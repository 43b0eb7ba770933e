// Stand-in for Zomato photofilters' ThumbnailItem (info.androidhive:imagefilters 1.0.x, not served
// by any registry): a filter, its name and the image (after processThumbs, the filtered thumbnail).
// An item given no filter keeps an empty one, which leaves the image as it is.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;
import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {

  public String filterName;
  public Bitmap image;
  public Filter filter = new Filter();
}
