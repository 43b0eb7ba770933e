// Stand-in for Zomato photofilters' ThumbnailsManager (info.androidhive:imagefilters 1.0.x, not
// served by any registry): collects thumbnails, then scales each image to thumbnail size and
// applies its filter.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public final class ThumbnailsManager {

  private static final int THUMBNAIL_DP = 90;
  private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();
  private static final List<ThumbnailItem> processedThumbs = new ArrayList<>();

  private ThumbnailsManager() {
  }

  public static synchronized void addThumb(ThumbnailItem thumbnailItem) {
    filterThumbs.add(thumbnailItem);
  }

  /** Processes the added thumbnails (added ones are then dropped) and returns all processed. */
  public static synchronized List<ThumbnailItem> processThumbs(Context context) {
    int size = Math.round(THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
    for (ThumbnailItem thumb : filterThumbs) {
      if (thumb.image != null) {
        float scale = size / (float) Math.max(thumb.image.getWidth(), thumb.image.getHeight());
        int w = Math.max(1, Math.round(thumb.image.getWidth() * scale));
        int h = Math.max(1, Math.round(thumb.image.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(thumb.image, w, h, true);
        if (scaled == thumb.image || !scaled.isMutable()) {
          scaled = scaled.copy(Bitmap.Config.ARGB_8888, true);
        }
        thumb.image = thumb.filter != null ? thumb.filter.processFilter(scaled) : scaled;
      }
      processedThumbs.add(thumb);
    }
    filterThumbs.clear();
    return new ArrayList<>(processedThumbs);
  }

  public static synchronized void clearThumbs() {
    filterThumbs.clear();
    processedThumbs.clear();
  }
}
