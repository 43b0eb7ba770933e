/*
 * Queues filter thumbnails and turns them into filtered, thumbnail-sized bitmaps on demand.
 * addThumbnail puts entries on a pending list. getScaledThumbnails scales each pending bitmap to
 * the square thumbnail_size dimension, runs its filter, moves it to the scaled list and then
 * empties pending, so a thumbnail is processed only once. clear drops both lists, and all of this
 * state is static and shared.
 */
package app.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

import co.brivedex.synapps.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  Cache of all thumbnails to be displayed
 */
public final class ThumbnailCache
{
    private static List<FilterThumb> pending = new ArrayList<>(10);
    private static List<FilterThumb> scaled = new ArrayList<>(10);

    public static List<FilterThumb> getScaledThumbnails(Context context)
    {
        for (FilterThumb x: pending)
        {
            float thumbnailSize = context.getResources().getDimension(R.dimen.thumbnail_size);
            // Scaling comes before the filter, so the filter works on the small bitmap.
            x.bitmap = Bitmap.createScaledBitmap(x.bitmap, (int)thumbnailSize, (int)thumbnailSize, false);
            x.bitmap = x.filter.processFilter(x.bitmap);
            scaled.add(x);
        }
        pending.clear();
        // Returns the live scaled list itself, so later calls keep appending to what callers hold.
        return scaled;
    }

    public static void clear()
    {
        pending = new ArrayList<>();
        scaled = new ArrayList<>();
    }

    public static void addThumbnail(FilterThumb filterThumb)
    {
        pending.add(filterThumb);
    }
}
