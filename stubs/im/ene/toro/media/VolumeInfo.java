// Stand-in for toro's VolumeInfo (im.ene.toro:toro 3.x, not served by any registry):
// whether a player is muted and its volume (0..1).
package im.ene.toro.media;

public final class VolumeInfo {

  private final boolean mute;
  private final float volume;

  public VolumeInfo(boolean mute, float volume) {
    this.mute = mute;
    this.volume = volume;
  }

  public boolean isMute() {
    return mute;
  }

  public float getVolume() {
    return volume;
  }
}
