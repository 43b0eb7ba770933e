/*
 * Hosts a five-tab bottom bar whose tabs each keep their own stack of child fragments inside
 * R.id.container, managed by FragNavController. Bar selections are mapped to tab indices in
 * onNavigationItemSelected, and the history strategy's callback moves the bar back in step when
 * the controller changes tab. Child fragments reach onFragmentAttached to push onto the current
 * tab's stack. A TabResetEvent only raises pendingHomeReset; the reset itself runs in the delayed
 * callback when the fragment next becomes visible. navController is created in onViewCreated, so
 * canPop, onFragmentAttached and onSaveInstanceState need the view to exist first.
 */
package co.brivedex.synapps.fragments.homeBaseFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.core.bottomBar.BottomNavigationViewEx;
import co.brivedex.synapps.events.TabResetEvent;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.myLikesFragment.MyLikesFragment;
import co.brivedex.synapps.fragments.searchFragment.SearchFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBaseFragment extends BaseFragment
    implements BottomNavigationView.OnNavigationItemReselectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    FragNavController.TransactionListener,
    FragNavController.RootFragmentListener, BaseFragment.OnAttachListener {

  /**
   * Assigned by the view binding in onCreateView and set back to null by unbinder in
   * onDestroyView.
   */
  @BindView(R.id.bottomBar)
  BottomNavigationViewEx BottomBar;

  private Unbinder unbinder;
  /**
   * Null until setupNavigation runs from onViewCreated.
   */
  private FragNavController navController;
  /**
   * Set only when getRootFragment(0) builds the home root, so the reselect handler can scroll it;
   * null before that.
   */
  private HomeFragment homeFragment;
  /**
   * Set by onMessageEvent, then read and cleared inside the runnable posted by unlockTabsDelayed.
   */
  private boolean pendingHomeReset = false;

  /**
   * Any exception is swallowed. This does nothing if navigation is not set up yet or getCurrentFrag() returns
   * null, so it can run from setUserVisibleHint before the view exists.
   */
  private void lockTabs() {
    try {
      if (navController != null && navController.getCurrentFrag() != null) {
        navController.getCurrentFrag().setMenuVisibility(true);
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Runs 100 ms later on the calling thread's looper. A home reset queued by TabResetEvent is
   * applied here, after the unlock call, so it takes effect the next time this fragment becomes
   * visible. The flag is cleared only after clearStack() returns, so if it throws, the reset is tried again
   * next time.
   */
  private void unlockTabsDelayed() {
    Handler h = new Handler();
    h.postDelayed(() -> {
      try {
        // Checked again inside the runnable because it runs 100 ms after it was posted.
        if (navController != null) {
          if (navController.getCurrentFrag() != null) {
            navController.getCurrentFrag().setMenuVisibility(false);
          }
          if (pendingHomeReset) {
            BottomBar.setCurrentItem(0);
            // Pops the current tab back to its root fragment.
            navController.clearStack();
            pendingHomeReset = false;
          }
        }
      } catch (Exception ignored) {
      }
    }, 100);
  }

  /* ------------------------------------------------------------------ */
  /* Navigation setup                                                   */
  /* ------------------------------------------------------------------ */

  private void setupNavigation(Bundle savedInstanceState) {
    // Animation and shifting are turned off and labels hidden, so the bar shows fixed icons only.
    BottomBar.enableAnimation(false);
    BottomBar.enableShiftingMode(false);
    BottomBar.enableItemShiftingMode(false);
    BottomBar.setTextVisibility(false);
    BottomBar.setOnNavigationItemReselectedListener(this);
    BottomBar.setOnNavigationItemSelectedListener(this);
    // The child fragment manager keeps the tab fragments nested in this fragment.
    navController =
        new FragNavController(getChildFragmentManager(), R.id.container);
    navController.setTransactionListener((FragNavController.TransactionListener) this);
    navController.setRootFragmentListener((FragNavController.RootFragmentListener) this);
    navController.setFragmentHideStrategy(1);
    // The callback gets the tab index the controller moved to and selects the same bar item,
    // keeping the bar in step on back navigation.
    navController.setNavigationStrategy(
        new UniqueTabHistoryStrategy(
            (index, tab) -> {
              BottomBar.setCurrentItem(index);
            }));
    // Starts on tab 0 and restores saved stacks from the bundle; the root listener must already be
    // set because root fragments come from getRootFragment.
    navController.initialize(0, savedInstanceState);
    // Only on the first entry recorded by SessionStore is the bar moved to item 4; storing true
    // makes later entries stay on tab 0.
    if (!SessionStore.getFirstGoMain()) {
      BottomBar.setCurrentItem(4);
      SessionStore.setFirstGoMain(true);
    }
  }

  public void hideBottomBar() {
    BottomBar.setVisibility(View.GONE);
  }

  /**
   * Returns what popFragment reports, so the caller learns whether the current tab's stack was
   * popped; needs navController to exist.
   */
  public boolean canPop() {
    return navController.popFragment();
  }

  public void showBottomBar() {
    BottomBar.setVisibility(View.VISIBLE);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home_base, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupNavigation(savedInstanceState);
  }

  @Override
  public void onFragmentAttached(Fragment fragment) {
    // Pushes onto whichever tab is current.
    navController.pushFragment(fragment);
  }

  /**
   * No-op; present to satisfy the listener interface.
   */
  @Override
  public void onTabTransaction(Fragment fragment, int index) {}

  @Override
  public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {}

  @Override
  public boolean onNavigationItemSelected(final MenuItem item) {
    // Menu ids map to tab indices: like 3, home 0, public 1, profile 4. Returning true lets the
    // bar mark the item as selected.
    switch (item.getItemId()) {
      case R.id.ic_like:
        navController.switchTab(3);
        return true;
      case R.id.ic_home:
        navController.switchTab(0);
        return true;
      case R.id.ic_public:
        navController.switchTab(1);
        return true;
      case R.id.ic_post:
        // opens the picker instead of switching to a tab
        ActivityLauncher.launchPickerIVG(getActivity());
        // Returning false leaves the previously selected item highlighted.
        return false;
      case R.id.ic_profile:
        navController.switchTab(4);
        return true;
      // Unknown ids are accepted as selected without changing tab.
      default:
        return true;
    }
  }

  /**
   * Reselecting home scrolls the feed to the top when isRootFragment() is true, and otherwise calls clearStack().
   * Exceptions are swallowed, including the case where homeFragment has not been created yet.
   */
  @Override
  public void onNavigationItemReselected(@NonNull MenuItem item) {
    try {
      if (item.getItemId() == R.id.ic_home) {
        if (navController == null) {
          return;
        }
        if (navController.isRootFragment()) {
          homeFragment.scrollToTop();
        } else {
          navController.clearStack();
        }
      } else {
        // Reselecting any other tab pops it back to its root.
        navController.clearStack();
      }
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with unregister in onDestroyView.
    EventBus.getDefault().register(this);
  }

  @Override
  public Fragment getRootFragment(int index) {
    switch (index) {
      case 0:
        homeFragment = new HomeFragment();
        return homeFragment;
      case 1:
        return new SearchFragment();
      case 2:
        // Tab 2 holds a plain BaseFragment.
        return new BaseFragment();
      case 3:
        return new MyLikesFragment();
      case 4:
        return FragmentFactory.myProfile(true);
      default:
        // Indices outside 0 to 4 throw, which must agree with getNumberOfRootFragments.
        throw new IllegalStateException("Need to send an index that we know");
    }
  }

  @Override
  public int getNumberOfRootFragments() {
    // Must match the number of cases in getRootFragment.
    return 5;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Writes the tab stacks into the same bundle that initialize reads back in setupNavigation.
    navController.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Becoming visible queues the delayed call and any pending home reset; becoming hidden calls
    // lockTabs at once.
    if (isVisibleToUser) {
      unlockTabsDelayed();
    } else {
      lockTabs();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(TabResetEvent event) {
    // Only records the request; if the fragment never becomes visible again, no reset happens.
    pendingHomeReset = true;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    unbinder.unbind();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Called on every pause, visible or not.
    lockTabs();
  }

  @Override
  public void onResume() {
    // isVisible is true only when the fragment is added, its view is attached and it is not
    // hidden. The call is queued before super.onResume.
    if (isVisible()) {
      unlockTabsDelayed();
    }
    super.onResume();
  }
}
