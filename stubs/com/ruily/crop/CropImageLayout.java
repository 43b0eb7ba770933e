// Stand-in for CropImageLayout (com.ruily.crop, AndroidCircleCropper, never published to a
// registry): shows an image under a circular window that the user drags and pinches the image
// into; crop writes the part inside the circle (transparent outside it) as a PNG in the cache
// directory and hands its Uri to the OnCropListener.
package com.ruily.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.annotation.Nullable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import crop.CoveringImageView;

public class CropImageLayout extends CoveringImageView {

  public interface OnCropListener {
    void onCropped(Uri uri);

    void onError();
  }

  private static final float CIRCLE_SHARE = 0.85f;

  private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path shadePath = new Path();

  public CropImageLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    shadePaint.setColor(0x99000000);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
  }

  /** Loads the image (file or content Uri), scaled down to at most 2048 px a side. */
  public void setImageUri(Uri uri) {
    loadImage(uri);
  }

  /** The circle is the crop. */
  @Override protected RectF cropArea() {
    float d = Math.min(getWidth(), getHeight()) * CIRCLE_SHARE;
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    return new RectF(cx - d / 2, cy - d / 2, cx + d / 2, cy + d / 2);
  }

  /** The shade around the circle depends on the size alone. */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    shadePath.reset();
    shadePath.setFillType(Path.FillType.EVEN_ODD);
    shadePath.addRect(0, 0, w, h, Path.Direction.CW);
    shadePath.addOval(cropArea(), Path.Direction.CW);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawPath(shadePath, shadePaint);
    canvas.drawOval(cropArea(), borderPaint);
  }

  /** Disabled (while a crop is uploading), it takes no drags or pinches. */
  @Override public boolean onTouchEvent(MotionEvent event) {
    return isEnabled() && super.onTouchEvent(event);
  }

  /** Writes the circle's content to a PNG in the cache directory and reports its Uri. */
  public void crop(OnCropListener listener) {
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
      listener.onError();
      return;
    }
    RectF circle = cropArea();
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
