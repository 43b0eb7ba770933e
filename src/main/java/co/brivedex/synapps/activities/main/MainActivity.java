/*
 * Hosts the home screen in a non-swipeable pager backed by HomePagerAdapter. Its public methods
 * let other code switch pages, turn paging on or off, and show or hide the home fragment's bottom
 * bar. Each of these is wrapped so that any exception is swallowed and the call does nothing. Back
 * goes from the second page to the first, then defers to the home fragment before closing.
 */
package co.brivedex.synapps.activities.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.homepager.HomePagerAdapter;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.core.utils.ViewPagerNoSwipe;

public class MainActivity extends BaseActivity implements BaseFragment.OnAttachListener {

    private HomePagerAdapter mainPagerAdapter;
    ViewPagerNoSwipe viewPager;

    public static boolean pagingDisabled;

    private void setupAdapter() {
        mainPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);
    }


    public void disablePaging() {
        try {
            viewPager.setPagingEnabled(false);
        } catch (Exception ignored) {
        }
    }

    public void enablePaging() {
        try {
            viewPager.setPagingEnabled(true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the home fragment's bottom bar; refreshSecondTab is the counterpart that shows it.
     */
    public void refreshFirstTab() {
        try {
            if (mainPagerAdapter != null)
                mainPagerAdapter.getHomeFragment().hideBottomBar();
        } catch (Exception ignored) {
        }
    }

    public void showSecondTab() {
        try {
            viewPager.setCurrentItem(1, true);
        } catch (Exception ignored) {
        }
    }

    public void showFirstTab() {
        try {
            viewPager.setCurrentItem(0, true);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
        try {
            // Forwards fragment attachments to the home fragment; before setupAdapter runs the
            // adapter is null and the call is dropped.
            if (mainPagerAdapter != null)
                mainPagerAdapter.getHomeFragment().onFragmentAttached(fragment);
        } catch (Exception ignored) {
        }
    }

    public void refreshSecondTab() {
        try {
            if (mainPagerAdapter != null)
                mainPagerAdapter.getHomeFragment().showBottomBar();
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onBackPressed() {
        try {
            // On page 1, back returns to page 0. On page 0 the activity closes only when the home
            // fragment's canPop() is false; otherwise nothing more happens here.
            if (viewPager.getCurrentItem() == 1) {
                showFirstTab();
            } else if (mainPagerAdapter != null && !mainPagerAdapter.getHomeFragment().canPop())
                super.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Runs after bind, since setupAdapter needs the bound viewPager.
        setupAdapter();
    }
}
