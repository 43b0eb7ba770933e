// Stand-in for K4L video trimmer's OnK4LVideoListener (life.knowledge4:k4l-video-trimmer 1.0, not
// served by any registry): the video is loaded and can be played.
package life.knowledge4.videotrimmer.interfaces;

public interface OnK4LVideoListener {
  void onVideoPrepared();
}
