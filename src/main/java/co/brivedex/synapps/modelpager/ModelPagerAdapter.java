/*
 * Pages a ViewPager through a list of FragmentPage models supplied by the caller. Each model gives
 * the fragment and the tab title for its position, and the page count is the list size, read on
 * each call.
 */
package co.brivedex.synapps.modelpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.brivedex.synapps.models.FragmentPage;

import java.util.List;

public class ModelPagerAdapter extends FragmentPagerAdapter {
    private final List<FragmentPage> models;

    public ModelPagerAdapter(FragmentManager fragmentManager, List<FragmentPage> models) {
        super(fragmentManager);
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Fragment getItem(int position) {
        return models.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return models.get(position).getTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are intentionally not destroyed.
    }
}
