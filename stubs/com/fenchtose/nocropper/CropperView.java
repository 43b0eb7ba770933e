// Stand-in for nocropper's CropperView (com.fenchtose.nocropper:library 0.2.x, not served by any
// registry): shows an image file filling the view, which the user drags and pinches; the view's
// area is the crop, and getCroppedBitmap returns that part of the image at the image's own
// resolution. setImageUrl(path) loads a file (the app's own entry point; decoded at most 2048 px
// a side).
package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import androidx.annotation.Nullable;

public class CropperView extends View {

  private static final int MAX_SIDE = 2048;

  private final Matrix matrix = new Matrix();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final ScaleGestureDetector scaleDetector;
  private Bitmap bitmap;
  private float lastX;
  private float lastY;
  private int activePointer = -1;

  public CropperView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override public boolean onScale(ScaleGestureDetector detector) {
            matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                detector.getFocusX(), detector.getFocusY());
            keepViewCovered();
            invalidate();
            return true;
          }
        });
  }

  /** Loads the image file at this path. */
  public void setImageUrl(String path) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, bounds);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = 1;
    while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
      options.inSampleSize *= 2;
    }
    setImageBitmap(BitmapFactory.decodeFile(path, options));
  }

  public void setImageBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
    fitImage();
    invalidate();
  }

  /** Scales the image to just fill the view and centres it. */
  private void fitImage() {
    matrix.reset();
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
    float scale = Math.max(getWidth() / (float) bitmap.getWidth(),
        getHeight() / (float) bitmap.getHeight());
    matrix.postScale(scale, scale);
    matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
        (getHeight() - bitmap.getHeight() * scale) / 2);
  }

  private void keepViewCovered() {
    if (bitmap == null) return;
    RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    matrix.mapRect(image);
    float grow = Math.max(getWidth() / image.width(), getHeight() / image.height());
    if (grow > 1f) {
      matrix.postScale(grow, grow, getWidth() / 2f, getHeight() / 2f);
      image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
      matrix.mapRect(image);
    }
    float dx = 0;
    float dy = 0;
    if (image.left > 0) dx = -image.left;
    if (image.right < getWidth()) dx = getWidth() - image.right;
    if (image.top > 0) dy = -image.top;
    if (image.bottom < getHeight()) dy = getHeight() - image.bottom;
    matrix.postTranslate(dx, dy);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    fitImage();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap != null) canvas.drawBitmap(bitmap, matrix, paint);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null) return false;
    scaleDetector.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        activePointer = event.getPointerId(0);
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE: {
        int index = event.findPointerIndex(activePointer);
        if (index < 0 || scaleDetector.isInProgress()) break;
        matrix.postTranslate(event.getX(index) - lastX, event.getY(index) - lastY);
        keepViewCovered();
        lastX = event.getX(index);
        lastY = event.getY(index);
        invalidate();
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        int index = event.getActionIndex();
        if (event.getPointerId(index) == activePointer) {
          int other = index == 0 ? 1 : 0;
          activePointer = event.getPointerId(other);
          lastX = event.getX(other);
          lastY = event.getY(other);
        }
        break;
      }
      case MotionEvent.ACTION_UP:
        performClick();
        activePointer = -1;
        break;
      case MotionEvent.ACTION_CANCEL:
        activePointer = -1;
        break;
      default:
        break;
    }
    return true;
  }

  @Override public boolean performClick() {
    return super.performClick();
  }

  /** The part of the image inside the view, at image resolution. */
  public BitmapResult getCroppedBitmap() {
    if (bitmap == null) return new BitmapResult(null);
    if (getWidth() == 0 || getHeight() == 0) {
      return new BitmapResult(null);
    }
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    RectF area = new RectF(0, 0, getWidth(), getHeight());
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
