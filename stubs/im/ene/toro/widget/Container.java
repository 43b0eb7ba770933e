// Stand-in for toro's Container (im.ene.toro:toro 3.x, not served by any registry): a RecyclerView
// that keeps track of its attached ToroPlayer holders and, whenever scrolling settles, a layout
// pass ends or the selector changes, asks its PlayerSelector which of those that want to play
// should play, then plays them (after the PlayerDispatcher's delay) and pauses the others.
// Playback state is kept per CacheManager key while a holder is off screen.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import im.ene.toro.CacheManager;
import im.ene.toro.PlayerDispatcher;
import im.ene.toro.PlayerSelector;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Container extends RecyclerView {

  /** Gives the playback info a player starts from when nothing is cached for its order. */
  public interface Initializer {
    @NonNull PlaybackInfo initPlaybackInfo(int order);
  }

  /** Called when the user's interaction with the Container (touch, nested scroll) ends. */
  public interface BehaviorCallback {
    void onFinishInteraction();
  }

  private PlayerSelector playerSelector = PlayerSelector.DEFAULT;
  private PlayerDispatcher playerDispatcher = PlayerDispatcher.DEFAULT;
  private CacheManager cacheManager;
  private Initializer playerInitializer = order -> new PlaybackInfo();

  private final List<ToroPlayer> players = new ArrayList<>();
  private final Map<ToroPlayer, Integer> initialized = new HashMap<>();
  private final Map<ToroPlayer, Runnable> pendingPlays = new HashMap<>();
  /**
   * Cached playback states live only in this map. This stub does not override onSaveInstanceState,
   * so the states are lost when the view is recreated. Toro's Container, by contrast, saves them
   * in its instance state when a CacheManager is set.
   */
  private final Map<Object, PlaybackInfo> states = new HashMap<>();
  private final Runnable dispatchRunnable = this::dispatchPlayback;

  public Container(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setPlayerSelector(@Nullable PlayerSelector playerSelector) {
    if (this.playerSelector == playerSelector) return;
    this.playerSelector = playerSelector;
    if (isAttachedToWindow()) dispatchPlayback();
  }

  public void setPlayerDispatcher(@NonNull PlayerDispatcher playerDispatcher) {
    this.playerDispatcher = playerDispatcher;
  }

  public void setCacheManager(@Nullable CacheManager cacheManager) {
    if (this.cacheManager == cacheManager) return;
    states.clear();
    this.cacheManager = cacheManager;
  }

  public void setPlayerInitializer(@NonNull Initializer playerInitializer) {
    this.playerInitializer = playerInitializer;
  }

  /** The playback info saved for, or to start, the player of this order. */
  @NonNull public PlaybackInfo getPlaybackInfo(int order) {
    Object key = cacheManager != null ? cacheManager.getKeyForOrder(order) : null;
    PlaybackInfo saved = key != null ? states.get(key) : null;
    return saved != null ? saved : playerInitializer.initPlaybackInfo(order);
  }

  private void savePlaybackInfo(ToroPlayer player, int order) {
    if (cacheManager == null || order < 0) return;
    Object key = cacheManager.getKeyForOrder(order);
    PlaybackInfo info = player.getCurrentPlaybackInfo();
    if (key != null && info != null && info != PlaybackInfo.SCRAP) states.put(key, info);
  }

  @Override public void onChildAttachedToWindow(@NonNull View child) {
    super.onChildAttachedToWindow(child);
    ViewHolder holder = getChildViewHolder(child);
    if (holder instanceof ToroPlayer && !players.contains(holder)) {
      players.add((ToroPlayer) holder);
      scheduleDispatch();
    }
  }

  @Override public void onChildDetachedFromWindow(@NonNull View child) {
    super.onChildDetachedFromWindow(child);
    ViewHolder holder = getChildViewHolder(child);
    if (holder instanceof ToroPlayer) {
      ToroPlayer player = (ToroPlayer) holder;
      players.remove(player);
      releasePlayer(player);
    }
  }

  private void releasePlayer(ToroPlayer player) {
    Runnable pending = pendingPlays.remove(player);
    if (pending != null) removeCallbacks(pending);
    Integer order = initialized.remove(player);
    if (order != null) {
      savePlaybackInfo(player, order);
      if (player.isPlaying()) player.pause();
      player.release();
    }
  }

  @Override public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == SCROLL_STATE_IDLE) dispatchPlayback();
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (getScrollState() == SCROLL_STATE_IDLE) scheduleDispatch();
  }

  @Override protected void onDetachedFromWindow() {
    removeCallbacks(dispatchRunnable);
    for (ToroPlayer player : new ArrayList<>(players)) releasePlayer(player);
    super.onDetachedFromWindow();
  }

  private void scheduleDispatch() {
    removeCallbacks(dispatchRunnable);
    post(dispatchRunnable);
  }

  /** Plays what the selector picks among the players that want to play; pauses the rest. */
  void dispatchPlayback() {
    if (getScrollState() != SCROLL_STATE_IDLE) return;
    List<ToroPlayer> candidates = new ArrayList<>();
    for (ToroPlayer player : players) {
      if (player.getPlayerView() != null && player.wantsToPlay()) candidates.add(player);
    }
    Collections.sort(candidates, (a, b) -> Integer.compare(a.getPlayerOrder(), b.getPlayerOrder()));
    Collection<ToroPlayer> selected =
        playerSelector != null ? playerSelector.select(this, candidates) : Collections.emptyList();
    Set<ToroPlayer> toPlay = new HashSet<>(selected);

    for (ToroPlayer player : new ArrayList<>(players)) {
      if (toPlay.contains(player)) continue;
      Runnable pending = pendingPlays.remove(player);
      if (pending != null) removeCallbacks(pending);
      if (player.isPlaying()) {
        Integer order = initialized.get(player);
        savePlaybackInfo(player, order != null ? order : player.getPlayerOrder());
        player.pause();
      }
    }

    for (final ToroPlayer player : selected) {
      if (!players.contains(player)) continue;
      if (!initialized.containsKey(player)) {
        int order = player.getPlayerOrder();
        initialized.put(player, order);
        player.initialize(this, getPlaybackInfo(order));
      }
      if (player.isPlaying() || pendingPlays.containsKey(player)) continue;
      int delay = playerDispatcher != null ? playerDispatcher.getDelayToPlay(player) : 0;
      if (delay <= 0) {
        player.play();
      } else {
        Runnable play = () -> {
          pendingPlays.remove(player);
          if (players.contains(player) && !player.isPlaying()) player.play();
        };
        pendingPlays.put(player, play);
        postDelayed(play, delay);
      }
    }
  }
}
