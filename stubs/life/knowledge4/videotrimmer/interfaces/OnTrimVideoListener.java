// Stand-in for K4L video trimmer's OnTrimVideoListener (life.knowledge4:k4l-video-trimmer 1.0, not
// served by any registry): the trimmer's save and cancel outcomes.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

  void onTrimStarted();

  /** The saved file; called on a background thread. */
  void getResult(Uri uri);

  void cancelAction();

  void onError(String message);
}
