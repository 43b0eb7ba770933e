/*
 * Builds the toro ExoPlayer view helper for a given player and media URI, always with a null file
 * extension and the player manager held by the App singleton.
 */
package co.brivedex.synapps.core.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import co.brivedex.synapps.App;

import im.ene.toro.ToroPlayer;
import im.ene.toro.exoplayer.ExoPlayerViewHelper;

public class CachedVideoPlayerHelper extends ExoPlayerViewHelper {
  public CachedVideoPlayerHelper(ToroPlayer player, @NonNull Uri mediaUri) {
      this (player, mediaUri, null);
  }

  private CachedVideoPlayerHelper(ToroPlayer player, @NonNull Uri mediaUri, String fileExt) {
    // The player manager is looked up at construction time, so App.getInstance() must return a
    // live instance before any helper is built.
    super(player, mediaUri, fileExt, App.getInstance().getPlayerManager());
  }
}
