// Stand-in for toro's ExoPlayerViewHelper (im.ene.toro:toro-ext-exoplayer 3.x, not served by any
// registry): drives one ToroPlayer's ExoPlayer PlayerView. initialize takes a pooled
// SimpleExoPlayer from ToroExo, prepares the Uri's MediaSource at the given PlaybackInfo and binds
// the player to the view; play/pause set playWhenReady; release hands the player back. Player
// state changes are reported to the ToroPlayer.EventListeners.
package im.ene.toro.exoplayer;

import android.net.Uri;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * One SimpleExoPlayer is held from initialize until release, and a second initialize only
 * reapplies the volume and rebinds the view; play and pause do nothing before initialize.
 * playbackInfo is copied from the caller and refreshed from the player's window and position on
 * pause, release and getLatestPlaybackInfo unless the player is idle, so after release it keeps
 * where playback stopped. Listener callbacks loop over a copy of the list.
 */
public class ExoPlayerViewHelper {

  private final ToroPlayer player;
  private final Uri mediaUri;
  @Nullable private final String fileExt;
  private final ExoCreator creator;
  private final List<ToroPlayer.EventListener> listeners = new ArrayList<>();

  private SimpleExoPlayer exoPlayer;
  private PlaybackInfo playbackInfo = new PlaybackInfo();
  private VolumeInfo volumeInfo = new VolumeInfo(false, 1.f);

  private final Player.Listener stateListener = new Player.Listener() {
    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      List<ToroPlayer.EventListener> copy = new ArrayList<>(listeners);
      for (ToroPlayer.EventListener listener : copy) {
        switch (playbackState) {
          case Player.STATE_BUFFERING:
            listener.onBuffering();
            break;
          case Player.STATE_READY:
            if (playWhenReady) listener.onPlaying(); else listener.onPaused();
            break;
          case Player.STATE_ENDED:
            listener.onCompleted();
            break;
          default:
            break;
        }
      }
    }

    @Override public void onRenderedFirstFrame() {
      for (ToroPlayer.EventListener listener : new ArrayList<>(listeners)) {
        listener.onFirstFrameRendered();
      }
    }
  };

  public ExoPlayerViewHelper(@NonNull ToroPlayer player, @NonNull Uri uri,
      @Nullable String fileExt, @NonNull ExoCreator creator) {
    View view = player.getPlayerView();
    if (!(view instanceof PlayerView)) {
      throw new IllegalArgumentException("The player's view must be an ExoPlayer PlayerView.");
    }
    this.player = player;
    this.mediaUri = uri;
    this.fileExt = fileExt;
    this.creator = creator;
  }

  /** Prepares the media at the given playback info (position and volume); does not start it. */
  public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
    if (playbackInfo != null) {
      this.playbackInfo = new PlaybackInfo(playbackInfo);
      this.volumeInfo = playbackInfo.getVolumeInfo();
    }
    if (exoPlayer == null) {
      exoPlayer = ToroExo.with(container.getContext()).requestPlayer(creator);
      exoPlayer.addListener(stateListener);
      exoPlayer.setMediaSource(creator.createMediaSource(mediaUri, fileExt));
      if (this.playbackInfo.getResumeWindow() != PlaybackInfo.INDEX_UNSET) {
        exoPlayer.seekTo(this.playbackInfo.getResumeWindow(), this.playbackInfo.getResumePosition());
      }
      exoPlayer.setPlayWhenReady(false);
      exoPlayer.prepare();
    }
    applyVolume();
    PlayerView view = (PlayerView) player.getPlayerView();
    if (view.getPlayer() != exoPlayer) view.setPlayer(exoPlayer);
  }

  public void addPlayerEventListener(@NonNull ToroPlayer.EventListener listener) {
    if (!listeners.contains(listener)) listeners.add(listener);
  }

  public void setVolumeInfo(@NonNull VolumeInfo volumeInfo) {
    this.volumeInfo = volumeInfo;
    applyVolume();
  }

  private void applyVolume() {
    if (exoPlayer != null) exoPlayer.setVolume(volumeInfo.isMute() ? 0.f : volumeInfo.getVolume());
  }

  public void play() {
    if (exoPlayer != null) exoPlayer.setPlayWhenReady(true);
  }

  public void pause() {
    if (exoPlayer != null) {
      updatePlaybackInfo();
      exoPlayer.setPlayWhenReady(false);
    }
  }

  public boolean isPlaying() {
    return exoPlayer != null && exoPlayer.getPlayWhenReady();
  }

  /** Where the player stands now (or stood when it was released), with its volume. */
  @NonNull public PlaybackInfo getLatestPlaybackInfo() {
    updatePlaybackInfo();
    return new PlaybackInfo(playbackInfo.getResumeWindow(), playbackInfo.getResumePosition(), volumeInfo);
  }

  private void updatePlaybackInfo() {
    if (exoPlayer == null || exoPlayer.getPlaybackState() == Player.STATE_IDLE) return;
    playbackInfo.setResumeWindow(exoPlayer.getCurrentWindowIndex());
    playbackInfo.setResumePosition(Math.max(0, exoPlayer.getCurrentPosition()));
  }

  /** Unbinds the view and gives the player back to ToroExo's pool. */
  public void release() {
    if (exoPlayer == null) return;
    updatePlaybackInfo();
    PlayerView view = (PlayerView) player.getPlayerView();
    if (view.getPlayer() == exoPlayer) view.setPlayer(null);
    exoPlayer.removeListener(stateListener);
    ToroExo.with(view.getContext()).releasePlayer(creator, exoPlayer);
    exoPlayer = null;
  }
}
