// Stand-in for FragNav's UniqueTabHistoryStrategy (com.ncapdevi:frag-nav 3.x, not served by any
// registry): popping a tab's root goes back to the tab visited before it (each tab is kept once
// in the history, at its latest visit), through the given FragNavSwitchController.
package com.ncapdevi.fragnav.tabhistory;

import androidx.annotation.NonNull;
import com.ncapdevi.fragnav.FragNavSwitchController;
import java.util.ArrayList;
import java.util.List;

public class UniqueTabHistoryStrategy implements NavigationStrategy {

  private final FragNavSwitchController fragNavSwitchController;
  private final ArrayList<Integer> history = new ArrayList<>();

  public UniqueTabHistoryStrategy(@NonNull FragNavSwitchController fragNavSwitchController) {
    this.fragNavSwitchController = fragNavSwitchController;
  }

  /** Records a visit of the tab. */
  public void onTabSwitched(int index) {
    history.remove(Integer.valueOf(index));
    history.add(index);
  }

  /**
   * The current tab's root was popped: goes back to the previously visited tab. Returns false
   * when there is none.
   */
  public boolean popTab() {
    if (history.size() < 2) return false;
    history.remove(history.size() - 1);
    int previous = history.get(history.size() - 1);
    fragNavSwitchController.switchTab(previous, null);
    return true;
  }

  public ArrayList<Integer> getHistory() {
    return new ArrayList<>(history);
  }

  public void setHistory(List<Integer> saved) {
    history.clear();
    if (saved != null) history.addAll(saved);
  }
}
