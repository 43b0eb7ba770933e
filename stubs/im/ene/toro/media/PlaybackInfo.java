// Stand-in for toro's PlaybackInfo (im.ene.toro:toro 3.x, not served by any registry):
// the window index, position and volume a player resumes from. SCRAP is the shared "nothing yet".
package im.ene.toro.media;

public class PlaybackInfo {

  public static final int INDEX_UNSET = -1;
  public static final long TIME_UNSET = Long.MIN_VALUE + 1;

  public static final PlaybackInfo SCRAP = new PlaybackInfo();

  private int resumeWindow;
  private long resumePosition;
  private VolumeInfo volumeInfo;

  public PlaybackInfo(int resumeWindow, long resumePosition, VolumeInfo volumeInfo) {
    this.resumeWindow = resumeWindow;
    this.resumePosition = resumePosition;
    this.volumeInfo = volumeInfo != null ? volumeInfo : new VolumeInfo(false, 1.f);
  }

  public PlaybackInfo() {
    this(INDEX_UNSET, TIME_UNSET, null);
  }

  public PlaybackInfo(PlaybackInfo other) {
    this(other.resumeWindow, other.resumePosition, other.volumeInfo);
  }

  public int getResumeWindow() {
    return resumeWindow;
  }

  public void setResumeWindow(int resumeWindow) {
    this.resumeWindow = resumeWindow;
  }

  public long getResumePosition() {
    return resumePosition;
  }

  public void setResumePosition(long resumePosition) {
    this.resumePosition = resumePosition;
  }

  public VolumeInfo getVolumeInfo() {
    return volumeInfo;
  }
}
