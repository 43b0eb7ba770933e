// Stand-in for toro's CacheManager (im.ene.toro:toro 3.x, not served by any registry):
// gives each player order a stable key under which its Container keeps the playback state.
package im.ene.toro;

public interface CacheManager {

  Object getKeyForOrder(int order);
}
