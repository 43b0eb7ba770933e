package app.thumbnails;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter strip: the picture and the filter it is shown with.
 */
public class FilterThumb
{
    public Bitmap bitmap;
    public Filter filter;
}
