// Stand-in for toro's Container (im.ene.toro:toro 3.x, not served by any registry): a RecyclerView
// that keeps track of its attached ToroPlayer holders and, whenever scrolling settles, a layout
// pass ends or the selector changes, asks its PlayerSelector which of those that want to play
// should play, then plays them (after the PlayerDispatcher's delay) and pauses the others.
// Playback state is kept per CacheManager key while a holder is off screen.
package im.ene.toro.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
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

  /**
   * A CoordinatorLayout behaviour that does all its delegate does and calls the callback when a
   * touch or nested scroll on the Container ends (see ToroUtil.wrapParamBehavior).
   */
  public static class Behavior extends CoordinatorLayout.Behavior<View> {

    private final CoordinatorLayout.Behavior<View> delegate;
    private final BehaviorCallback callback;

    public Behavior(@Nullable CoordinatorLayout.Behavior<View> delegate,
        @Nullable BehaviorCallback callback) {
      this.delegate = delegate;
      this.callback = callback;
    }

    private void finish() {
      if (callback != null) callback.onFinishInteraction();
    }

    private static boolean ends(MotionEvent ev) {
      int action = ev.getActionMasked();
      return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    @Override public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull MotionEvent ev) {
      if (ends(ev)) finish();
      return delegate != null && delegate.onInterceptTouchEvent(parent, child, ev);
    }

    @Override public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull MotionEvent ev) {
      if (ends(ev)) finish();
      return delegate != null && delegate.onTouchEvent(parent, child, ev);
    }

    @Override public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View dependency) {
      return delegate != null && delegate.layoutDependsOn(parent, child, dependency);
    }

    @Override public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View dependency) {
      return delegate != null && delegate.onDependentViewChanged(parent, child, dependency);
    }

    @Override public void onDependentViewRemoved(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View dependency) {
      if (delegate != null) delegate.onDependentViewRemoved(parent, child, dependency);
    }

    @Override public boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child,
        int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
      return delegate != null && delegate.onMeasureChild(parent, child, parentWidthMeasureSpec,
          widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child,
        int layoutDirection) {
      return delegate != null && delegate.onLayoutChild(parent, child, layoutDirection);
    }

    @Override public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes,
        int type) {
      boolean handled = delegate != null
          && delegate.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
      return handled || callback != null;
    }

    @Override public void onNestedScrollAccepted(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes,
        int type) {
      if (delegate != null) {
        delegate.onNestedScrollAccepted(parent, child, directTargetChild, target, axes, type);
      }
    }

    @Override public void onStopNestedScroll(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View target, int type) {
      if (delegate != null) delegate.onStopNestedScroll(parent, child, target, type);
      finish();
    }

    @Override public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
        int type, @NonNull int[] consumed) {
      if (delegate != null) {
        delegate.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed,
            dyUnconsumed, type, consumed);
      }
    }

    @Override public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
      if (delegate != null) delegate.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override public boolean onNestedFling(@NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull View target, float velocityX, float velocityY, boolean consumed) {
      return delegate != null
          && delegate.onNestedFling(parent, child, target, velocityX, velocityY, consumed);
    }

    @Override public boolean onNestedPreFling(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
      return delegate != null
          && delegate.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }

    @NonNull @Override public WindowInsetsCompat onApplyWindowInsets(
        @NonNull CoordinatorLayout parent, @NonNull View child,
        @NonNull WindowInsetsCompat insets) {
      return delegate != null ? delegate.onApplyWindowInsets(parent, child, insets) : insets;
    }

    @Override public boolean onRequestChildRectangleOnScreen(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull Rect rectangle, boolean immediate) {
      return delegate != null
          && delegate.onRequestChildRectangleOnScreen(parent, child, rectangle, immediate);
    }

    @Override public void onRestoreInstanceState(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull Parcelable state) {
      if (delegate != null) delegate.onRestoreInstanceState(parent, child, state);
    }

    @Override public Parcelable onSaveInstanceState(@NonNull CoordinatorLayout parent,
        @NonNull View child) {
      return delegate != null ? delegate.onSaveInstanceState(parent, child) : null;
    }

    @Override public boolean getInsetDodgeRect(@NonNull CoordinatorLayout parent,
        @NonNull View child, @NonNull Rect rect) {
      return delegate != null && delegate.getInsetDodgeRect(parent, child, rect);
    }
  }
}
