// Shared by the two crop stand-ins in stubs/ (nocropper's CropperView and com.ruily.crop's
// CropImageLayout), not a library of its own: an image that the user drags and pinches, kept
// large enough to cover the subclass's crop area; images are decoded at most 2048 px a side.
package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import androidx.annotation.Nullable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A single Matrix holds the image's scale and offset. loadImage decodes in two passes, first the
 * bounds and then a power-of-two sample size, and fitImage resets the matrix to just cover
 * cropArea whenever the bitmap or the view size changes. Each pinch or one-finger drag posts onto
 * the matrix and then calls keepCropCovered, which grows the image about the crop centre and
 * shifts it back until no edge lies inside the crop area. Touches are ignored until a bitmap is
 * loaded.
 */
public abstract class CoveringImageView extends View {

  protected static final int MAX_SIDE = 2048;

  protected final Matrix matrix = new Matrix();
  protected final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final ScaleGestureDetector scaleDetector;
  protected Bitmap bitmap;
  private float lastX;
  private float lastY;
  private int activePointer = -1;

  protected CoveringImageView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override public boolean onScale(ScaleGestureDetector detector) {
            matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                detector.getFocusX(), detector.getFocusY());
            keepCropCovered();
            invalidate();
            return true;
          }
        });
  }

  /** The part of the view that the image must cover: what is cropped. */
  protected abstract RectF cropArea();

  /** Loads the image (file or content Uri), scaled down to at most 2048 px a side; none if it can't be read. */
  protected void loadImage(Uri uri) {
    try {
      BitmapFactory.Options bounds = new BitmapFactory.Options();
      bounds.inJustDecodeBounds = true;
      try (InputStream in = open(uri)) {
        BitmapFactory.decodeStream(in, null, bounds);
      }
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inSampleSize = 1;
      while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
        options.inSampleSize *= 2;
      }
      try (InputStream in = open(uri)) {
        setBitmap(BitmapFactory.decodeStream(in, null, options));
      }
    } catch (IOException e) {
      setBitmap(null);
    }
  }

  private InputStream open(Uri uri) throws IOException {
    InputStream in = getContext().getContentResolver().openInputStream(uri);
    if (in == null) throw new IOException("Cannot open " + uri);
    return in;
  }

  private void setBitmap(@Nullable Bitmap bitmap) {
    this.bitmap = bitmap;
    fitImage();
    invalidate();
  }

  /** Scales the image to just cover the crop area and centres it there. */
  private void fitImage() {
    matrix.reset();
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
    RectF crop = cropArea();
    float scale = Math.max(crop.width() / bitmap.getWidth(), crop.height() / bitmap.getHeight());
    matrix.postScale(scale, scale);
    matrix.postTranslate(crop.centerX() - bitmap.getWidth() * scale / 2,
        crop.centerY() - bitmap.getHeight() * scale / 2);
  }

  /** Keeps the image at least as large as the crop area and over all of it. */
  private void keepCropCovered() {
    if (bitmap == null) return;
    RectF crop = cropArea();
    RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    matrix.mapRect(image);
    float grow = Math.max(crop.width() / image.width(), crop.height() / image.height());
    if (grow > 1f) {
      matrix.postScale(grow, grow, crop.centerX(), crop.centerY());
      image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
      matrix.mapRect(image);
    }
    float dx = 0;
    float dy = 0;
    if (image.left > crop.left) dx = crop.left - image.left;
    if (image.right < crop.right) dx = crop.right - image.right;
    if (image.top > crop.top) dy = crop.top - image.top;
    if (image.bottom < crop.bottom) dy = crop.bottom - image.bottom;
    matrix.postTranslate(dx, dy);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    fitImage();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint);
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
        keepCropCovered();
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
}
