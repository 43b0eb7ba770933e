// Stand-in for toro's Playable listener types (im.ene.toro:toro-ext-exoplayer 3.x, not served by
// any registry): an ExoPlayer event listener and a do-nothing base to extend.
package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.Player;

public interface Playable {

  /** Listens to the ExoPlayer of a playable. */
  interface EventListener extends Player.EventListener {
  }

  /** An EventListener that does nothing; override what is needed. */
  class DefaultEventListener implements EventListener {

    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }
  }
}
