// Stand-in for CropImageLayout (com.ruily.crop, AndroidCircleCropper, never published to a
// registry): shows an image under a circular window that the user drags and pinches the image
// into; crop writes the part inside the circle (transparent outside it) as a PNG in the cache
// directory and hands its Uri to the OnCropListener.
package com.ruily.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import androidx.annotation.Nullable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageLayout extends View {

  public interface OnCropListener {
    void onCropped(Uri uri);

    void onError();
  }

  private static final int MAX_SIDE = 2048;
  private static final float CIRCLE_SHARE = 0.85f;

  private final Matrix matrix = new Matrix();
  private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path shadePath = new Path();
  private final ScaleGestureDetector scaleDetector;
  private Bitmap bitmap;
  private float lastX;
  private float lastY;
  private int activePointer = -1;

  public CropImageLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    shadePaint.setColor(0x99000000);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override public boolean onScale(ScaleGestureDetector detector) {
            matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                detector.getFocusX(), detector.getFocusY());
            keepCircleCovered();
            invalidate();
            return true;
          }
        });
  }

  /** Loads the image (file or content Uri), scaled down to at most 2048 px a side. */
  public void setImageUri(Uri uri) {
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
        bitmap = BitmapFactory.decodeStream(in, null, options);
      }
    } catch (IOException e) {
      bitmap = null;
    }
    fitImage();
    invalidate();
  }

  private InputStream open(Uri uri) throws IOException {
    InputStream in = getContext().getContentResolver().openInputStream(uri);
    if (in == null) throw new IOException("Cannot open " + uri);
    return in;
  }

  private RectF circleRect() {
    float d = Math.min(getWidth(), getHeight()) * CIRCLE_SHARE;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    return new RectF(cx - d / 2, cy - d / 2, cx + d / 2, cy + d / 2);
  }

  /** Scales the image to just cover the circle and centres it. */
  private void fitImage() {
    matrix.reset();
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
    RectF circle = circleRect();
    float scale = Math.max(circle.width() / bitmap.getWidth(), circle.height() / bitmap.getHeight());
    matrix.postScale(scale, scale);
    matrix.postTranslate(circle.centerX() - bitmap.getWidth() * scale / 2,
        circle.centerY() - bitmap.getHeight() * scale / 2);
  }

  /** Keeps the image at least as large as the circle and over all of it. */
  private void keepCircleCovered() {
    if (bitmap == null) return;
    RectF circle = circleRect();
    RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    matrix.mapRect(image);
    float grow = Math.max(circle.width() / image.width(), circle.height() / image.height());
    if (grow > 1f) {
      matrix.postScale(grow, grow, circle.centerX(), circle.centerY());
      image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
      matrix.mapRect(image);
    }
    float dx = 0;
    float dy = 0;
    if (image.left > circle.left) dx = circle.left - image.left;
    if (image.right < circle.right) dx = circle.right - image.right;
    if (image.top > circle.top) dy = circle.top - image.top;
    if (image.bottom < circle.bottom) dy = circle.bottom - image.bottom;
    matrix.postTranslate(dx, dy);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    fitImage();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap != null) canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    RectF circle = circleRect();
    shadePath.reset();
    shadePath.setFillType(Path.FillType.EVEN_ODD);
    shadePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    shadePath.addOval(circle, Path.Direction.CW);
    canvas.drawPath(shadePath, shadePaint);
    canvas.drawOval(circle, borderPaint);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled() || bitmap == null) return false;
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
        float x = event.getX(index);
        float y = event.getY(index);
        matrix.postTranslate(x - lastX, y - lastY);
        keepCircleCovered();
        lastX = x;
        lastY = y;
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

  /** Writes the circle's content to a PNG in the cache directory and reports its Uri. */
  public void crop(OnCropListener listener) {
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
      listener.onError();
      return;
    }
    RectF circle = circleRect();
    float[] values = new float[9];
    matrix.getValues(values);
    float scale = values[Matrix.MSCALE_X];
    int side = Math.max(1, Math.min(MAX_SIDE, Math.round(circle.width() / scale)));
    Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(out);
    Path clip = new Path();
    clip.addCircle(side / 2f, side / 2f, side / 2f, Path.Direction.CW);
    canvas.clipPath(clip);
    Matrix toOut = new Matrix(matrix);
    toOut.postTranslate(-circle.left, -circle.top);
    toOut.postScale(side / circle.width(), side / circle.height());
    canvas.drawBitmap(bitmap, toOut, bitmapPaint);
    File file = new File(getContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
    try (OutputStream os = new FileOutputStream(file)) {
      if (!out.compress(Bitmap.CompressFormat.PNG, 100, os)) throw new IOException("compress failed");
    } catch (IOException e) {
      listener.onError();
      return;
    } finally {
      out.recycle();
    }
    listener.onCropped(Uri.fromFile(file));
  }
}
