// Stand-in for CameraView's CameraListener (com.otaliastudios:cameraview 1.x, not served by any
// registry): receives the captured picture (JPEG bytes) and the recorded video file.
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

  public void onPictureTaken(byte[] jpeg) {
  }

  public void onVideoTaken(File video) {
  }
}
