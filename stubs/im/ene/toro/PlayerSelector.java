// Stand-in for toro's PlayerSelector (im.ene.toro:toro 3.x, not served by any registry):
// picks, among the players that want to play (in order), those a Container should play.
package im.ene.toro;

import im.ene.toro.widget.Container;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public interface PlayerSelector {

  Collection<ToroPlayer> select(Container container, List<ToroPlayer> items);

  /** Plays the first candidate only. */
  PlayerSelector DEFAULT = (container, items) -> {
    List<ToroPlayer> selected = new ArrayList<>();
    if (!items.isEmpty()) selected.add(items.get(0));
    return selected;
  };

  /** Plays nothing. */
  PlayerSelector NONE = (container, items) -> Collections.emptyList();
}
