// Stand-in for CameraView's Facing (com.otaliastudios:cameraview 1.x, not served by any registry).
package com.otaliastudios.cameraview;

public enum Facing {
  BACK, FRONT
}
