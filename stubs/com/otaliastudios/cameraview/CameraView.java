// Stand-in for CameraView (com.otaliastudios:cameraview 1.x, not served by any registry). There is
// no camera here: the view keeps the camera state (facing, flash, video capture) and a
// capture is made on this machine - capturePicture gives the listeners a JPEG of a plain bitmap
// of the view's size, and stopCapturingVideo writes the video file (a bare MP4 header, no frames)
// and gives it to the listeners. Results arrive on the main thread, as from a camera.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

  private static final byte[] MP4_HEADER = {
      0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
      'i', 's', 'o', 'm', 'm', 'p', '4', '2', 0, 0, 0, 8, 'm', 'd', 'a', 't'
  };

  private final List<CameraListener> listeners = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private Facing facing = Facing.BACK;
  private Flash flash = Flash.OFF;
  private File videoFile;

  public CameraView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
  }

  public void start() {
  }

  public void stop() {
    if (isCapturingVideo()) stopCapturingVideo();
  }

  public void destroy() {
    stop();
    listeners.clear();
  }

  public Facing toggleFacing() {
    facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
    return facing;
  }

  public Flash getFlash() {
    return flash;
  }

  public void setFlash(Flash flash) {
    this.flash = flash;
  }

  public void addCameraListener(CameraListener listener) {
    if (listener != null) listeners.add(listener);
  }

  /** Takes a "picture": a JPEG of a plain bitmap of the view's size (640x640 when unlaid). */
  public void capturePicture() {
    int w = getWidth() > 0 ? getWidth() : 640;
    int h = getHeight() > 0 ? getHeight() : 640;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(facing == Facing.BACK ? 0xFF5D7B93 : 0xFFB3876B);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    bitmap.recycle();
    final byte[] jpeg = out.toByteArray();
    mainHandler.post(() -> {
      for (CameraListener listener : new ArrayList<>(listeners)) listener.onPictureTaken(jpeg);
    });
  }

  public boolean isCapturingVideo() {
    return videoFile != null;
  }

  public void startCapturingVideo(File file) {
    if (videoFile != null) return;
    videoFile = file;
  }

  /** Ends the recording: writes the file and reports it. */
  public void stopCapturingVideo() {
    final File file = videoFile;
    if (file == null) return;
    videoFile = null;
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(MP4_HEADER);
    } catch (IOException e) {
      return;
    }
    mainHandler.post(() -> {
      for (CameraListener listener : new ArrayList<>(listeners)) listener.onVideoTaken(file);
    });
  }
}
