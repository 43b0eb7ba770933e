// Stand-in for nocropper's CropperView (com.fenchtose.nocropper:library 0.2.x, not served by any
// registry): shows an image file filling the view, which the user drags and pinches; the view's
// area is the crop, and getCroppedBitmap returns that part of the image at the image's own
// resolution. setImageUrl(path) loads a file (the app's own entry point; decoded at most 2048 px
// a side).
package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import androidx.annotation.Nullable;
import java.io.File;
import crop.CoveringImageView;

public class CropperView extends CoveringImageView {

  public CropperView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /** Loads the image file at this path. */
  public void setImageUrl(String path) {
    loadImage(Uri.fromFile(new File(path)));
  }

  /** The whole view is the crop. */
  @Override protected RectF cropArea() {
    return new RectF(0, 0, getWidth(), getHeight());
  }

  /** The part of the image inside the view, at image resolution. */
  public BitmapResult getCroppedBitmap() {
    if (bitmap == null) return new BitmapResult(null);
    if (getWidth() == 0 || getHeight() == 0) {
      return new BitmapResult(null);
    }
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    RectF area = cropArea();
    inverse.mapRect(area);
    int left = Math.max(0, Math.round(area.left));
    int top = Math.max(0, Math.round(area.top));
    int right = Math.min(bitmap.getWidth(), Math.round(area.right));
    int bottom = Math.min(bitmap.getHeight(), Math.round(area.bottom));
    if (right <= left || bottom <= top) {
      return new BitmapResult(null);
    }
    Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    return new BitmapResult(cropped);
  }
}
