// Stand-in for FragNav's FragNavController (com.ncapdevi:frag-nav 3.x, not served by any
// registry): one back stack of fragments per tab inside one container, over real fragment
// transactions of the given FragmentManager. Root fragments come from the RootFragmentListener;
// fragments not shown are hidden (the app always asks for that strategy, HIDE); the stacks survive
// onSaveInstanceState.
package com.ncapdevi.fragnav;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;
import java.util.ArrayList;
import java.util.List;

public class FragNavController {

  private static final int NO_TAB = -1;

  private static final String KEY_CURRENT_TAB = "fragnav.current_tab";
  private static final String KEY_STACK = "fragnav.stack.";
  private static final String KEY_TAG_COUNT = "fragnav.tag_count";
  private static final String KEY_HISTORY = "fragnav.history";

  public enum TransactionType {
    PUSH, POP
  }

  public interface RootFragmentListener {
    int getNumberOfRootFragments();

    Fragment getRootFragment(int index);
  }

  public interface TransactionListener {
    void onTabTransaction(@Nullable Fragment fragment, int index);

    void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
  }

  private final FragmentManager fragmentManager;
  @IdRes private final int containerId;
  private final List<ArrayList<String>> stacks = new ArrayList<>();
  private RootFragmentListener rootFragmentListener;
  private TransactionListener transactionListener;
  private NavigationStrategy navigationStrategy;
  private int currentTab = NO_TAB;
  private int tagCount;

  public FragNavController(@NonNull FragmentManager fragmentManager, @IdRes int containerId) {
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
  }

  public void setRootFragmentListener(RootFragmentListener rootFragmentListener) {
    this.rootFragmentListener = rootFragmentListener;
  }

  public void setTransactionListener(TransactionListener transactionListener) {
    this.transactionListener = transactionListener;
  }

  /** The app always asks for HIDE (1), the strategy this controller uses. */
  public void setFragmentHideStrategy(int fragmentHideStrategy) {
  }

  public void setNavigationStrategy(NavigationStrategy navigationStrategy) {
    this.navigationStrategy = navigationStrategy;
  }

  /**
   * Restores the stacks from the saved state when it holds them, else clears the container and
   * shows the root fragment of the given tab.
   */
  public void initialize(int index, @Nullable Bundle savedInstanceState) {
    if (rootFragmentListener == null) {
      throw new IllegalStateException("A RootFragmentListener is needed before initialize.");
    }
    int count = rootFragmentListener.getNumberOfRootFragments();
    stacks.clear();
    for (int i = 0; i < count; i++) stacks.add(new ArrayList<>());
    if (savedInstanceState != null && restore(savedInstanceState)) {
      return;
    }
    FragmentTransaction ft = fragmentManager.beginTransaction();
    for (Fragment fragment : fragmentManager.getFragments()) {
      if (fragment != null && fragment.getId() == containerId) ft.remove(fragment);
    }
    commit(ft);
    currentTab = NO_TAB;
    switchTab(index);
  }

  private boolean restore(Bundle state) {
    if (!state.containsKey(KEY_CURRENT_TAB)) return false;
    tagCount = state.getInt(KEY_TAG_COUNT);
    for (int i = 0; i < stacks.size(); i++) {
      ArrayList<String> saved = state.getStringArrayList(KEY_STACK + i);
      if (saved == null) continue;
      for (String tag : saved) {
        if (fragmentManager.findFragmentByTag(tag) != null) stacks.get(i).add(tag);
      }
    }
    if (navigationStrategy instanceof UniqueTabHistoryStrategy) {
      ((UniqueTabHistoryStrategy) navigationStrategy)
          .setHistory(state.getIntegerArrayList(KEY_HISTORY));
    }
    int tab = state.getInt(KEY_CURRENT_TAB, NO_TAB);
    if (tab < 0 || tab >= stacks.size()) return false;
    currentTab = NO_TAB;
    switchTab(tab);
    return true;
  }

  public void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putInt(KEY_CURRENT_TAB, currentTab);
    outState.putInt(KEY_TAG_COUNT, tagCount);
    for (int i = 0; i < stacks.size(); i++) {
      outState.putStringArrayList(KEY_STACK + i, new ArrayList<>(stacks.get(i)));
    }
    if (navigationStrategy instanceof UniqueTabHistoryStrategy) {
      outState.putIntegerArrayList(KEY_HISTORY,
          ((UniqueTabHistoryStrategy) navigationStrategy).getHistory());
    }
  }

  /** Shows the top fragment of the tab (its root is made on the first visit). */
  public void switchTab(int index) {
    if (index < 0 || index >= stacks.size()) {
      throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, "
          + "Index : " + index + ", current stack size : " + stacks.size());
    }
    if (index == currentTab && getCurrentFrag() != null) return;
    FragmentTransaction ft = beginTransaction();
    Fragment current = getCurrentFrag();
    if (current != null) ft.hide(current);
    currentTab = index;
    Fragment shown = showTop(ft);
    commit(ft);
    if (navigationStrategy instanceof UniqueTabHistoryStrategy) {
      ((UniqueTabHistoryStrategy) navigationStrategy).onTabSwitched(index);
    }
    if (transactionListener != null) transactionListener.onTabTransaction(shown, index);
  }

  /** Puts the fragment on top of the current tab's stack. */
  public void pushFragment(@Nullable Fragment fragment) {
    if (fragment == null || currentTab == NO_TAB) return;
    FragmentTransaction ft = beginTransaction();
    Fragment current = getCurrentFrag();
    if (current != null) ft.hide(current);
    String tag = newTag(fragment);
    ft.add(containerId, fragment, tag);
    stacks.get(currentTab).add(tag);
    commit(ft);
    if (transactionListener != null) {
      transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }
  }

  /**
   * Removes the top fragment of the current tab and shows the one below. At a tab's root, a
   * tab-history strategy goes back to the previous tab; otherwise nothing happens (false).
   */
  public boolean popFragment() {
    if (currentTab == NO_TAB) return false;
    ArrayList<String> stack = stacks.get(currentTab);
    if (stack.size() <= 1) {
      return navigationStrategy instanceof UniqueTabHistoryStrategy
          && ((UniqueTabHistoryStrategy) navigationStrategy).popTab();
    }
    popTo(stack, stack.size() - 1);
    return true;
  }

  /** Removes every fragment above the current tab's root and shows the root. */
  public void clearStack() {
    if (currentTab == NO_TAB) return;
    ArrayList<String> stack = stacks.get(currentTab);
    if (stack.size() <= 1) return;
    popTo(stack, 1);
  }

  /** Removes the fragments above the first {@code size} of the stack and shows its new top. */
  private void popTo(ArrayList<String> stack, int size) {
    FragmentTransaction ft = beginTransaction();
    while (stack.size() > size) {
      Fragment top = fragmentManager.findFragmentByTag(stack.remove(stack.size() - 1));
      if (top != null) ft.remove(top);
    }
    Fragment shown = showTop(ft);
    commit(ft);
    if (transactionListener != null) {
      transactionListener.onFragmentTransaction(shown, TransactionType.POP);
    }
  }

  /** The fragment on top of the current tab's stack. */
  @Nullable public Fragment getCurrentFrag() {
    if (currentTab == NO_TAB || currentTab >= stacks.size()) return null;
    ArrayList<String> stack = stacks.get(currentTab);
    if (stack.isEmpty()) return null;
    return fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
  }

  /** True when the current tab shows its root fragment. */
  public boolean isRootFragment() {
    return currentTab == NO_TAB || stacks.get(currentTab).size() <= 1;
  }

  private Fragment showTop(FragmentTransaction ft) {
    ArrayList<String> stack = stacks.get(currentTab);
    Fragment fragment = stack.isEmpty() ? null
        : fragmentManager.findFragmentByTag(stack.get(stack.size() - 1));
    if (fragment == null) {
      if (!stack.isEmpty()) stack.remove(stack.size() - 1);
      fragment = rootFragmentListener.getRootFragment(currentTab);
      String tag = newTag(fragment);
      ft.add(containerId, fragment, tag);
      stack.add(tag);
    } else if (fragment.isHidden()) {
      ft.show(fragment);
    }
    return fragment;
  }

  private String newTag(Fragment fragment) {
    return fragment.getClass().getName() + "#" + (++tagCount);
  }

  private FragmentTransaction beginTransaction() {
    return fragmentManager.beginTransaction();
  }

  private void commit(FragmentTransaction ft) {
    ft.commitAllowingStateLoss();
    fragmentManager.executePendingTransactions();
  }
}
