/*
 * Supplies a ViewPager with two pages: a home fragment at position 0 and a new DirectFragment at
 * position 1. A reference to the home fragment is kept so other code can reach it through
 * getHomeFragment.
 */
package co.brivedex.synapps.homepager;

import co.brivedex.synapps.fragments.directFragment.DirectFragment;
import co.brivedex.synapps.fragments.homeBaseFragment.HomeBaseFragment;

public class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {


    private HomeBaseFragment homeFragment;

    public HomePagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
        // This instance is returned for position 0; instantiateItem replaces it with the
        // fragment the pager actually shows, so getHomeFragment refers to that one.
        homeFragment = new HomeBaseFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {

        switch (position) {
            case 0:
                return homeFragment;
            case 1:
                return new DirectFragment();
        }
        return null;
    }


    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            // When the FragmentManager already holds a fragment for this position, super returns
            // it without calling getItem, so this keeps the field pointing at that instance.
            homeFragment = (HomeBaseFragment) item;
        }
        return item;
    }

    public HomeBaseFragment getHomeFragment() {
        return homeFragment;
    }
}
