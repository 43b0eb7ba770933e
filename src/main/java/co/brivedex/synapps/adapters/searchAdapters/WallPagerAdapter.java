/*
 * Supplies ViewPager pages for a list of categories. Each position gets a SearchChildFragment
 * built from that category's id, and getModel lets the tab adapter read the same category for its
 * label.
 */
package co.brivedex.synapps.adapters.searchAdapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.brivedex.synapps.fragments.searchChildFragment.SearchChildFragment;
import co.brivedex.synapps.models.category.Category;

import java.util.ArrayList;
import java.util.List;

public class WallPagerAdapter extends FragmentPagerAdapter {
    private List<Category> items = new ArrayList<>();

    public WallPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    public void setItems(List<Category> items) {
        // The list held until now is emptied before the caller's list is taken by reference, so a
        // list passed in an earlier call is left empty.
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        return SearchChildFragment.newInstance(items.get(position).getId());
    }

    Category getModel(int position) {
        return items.get(position);
    }
}
