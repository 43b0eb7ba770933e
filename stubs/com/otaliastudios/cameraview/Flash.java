// Stand-in for CameraView's Flash (com.otaliastudios:cameraview 1.x, not served by any registry).
package com.otaliastudios.cameraview;

public enum Flash {
  OFF, ON
}
