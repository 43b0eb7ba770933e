// Stand-in for toro's PlayerDispatcher (im.ene.toro:toro 3.x, not served by any registry):
// how long (ms) a Container waits before it starts a selected player.
package im.ene.toro;

public interface PlayerDispatcher {

  int getDelayToPlay(ToroPlayer player);

  PlayerDispatcher DEFAULT = player -> 0;
}
