// Stand-in for toro's ToroUtil (im.ene.toro:toro 3.x, not served by any registry):
// visible share of a player's view, the Container behaviour wrapper (nothing to wrap here), and a
// null check.
package im.ene.toro;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import im.ene.toro.widget.Container;

public final class ToroUtil {

  private ToroUtil() {
  }

  /**
   * The share (0..1) of the player's view that is on screen inside the given parent.
   */
  public static float visibleAreaOffset(@NonNull ToroPlayer player, ViewParent parent) {
    View view = player.getPlayerView();
    if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return 0.f;
    Rect playerRect = new Rect();
    if (!view.getGlobalVisibleRect(playerRect, new Point())) return 0.f;
    if (parent instanceof View) {
      Rect parentRect = new Rect();
      if (!((View) parent).getGlobalVisibleRect(parentRect, new Point())) return 0.f;
      if (!playerRect.intersect(parentRect)) return 0.f;
    }
    float area = (float) view.getWidth() * view.getHeight();
    return Math.min(1.f, playerRect.width() * (float) playerRect.height() / area);
  }

  /**
   * Wraps the Container's CoordinatorLayout behaviour so that the callback runs when the user's
   * touch or nested scroll on it ends. The app's Containers are never direct children of a
   * CoordinatorLayout, so they have no such behaviour and there is nothing to wrap.
   */
  public static void wrapParamBehavior(@NonNull final Container container,
      final Container.BehaviorCallback callback) {
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) throw new NullPointerException();
    return reference;
  }
}
