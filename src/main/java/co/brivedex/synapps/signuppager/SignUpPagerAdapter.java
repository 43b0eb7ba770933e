/*
 * Supplies the sign-up ViewPager with two tabs, Phone and Email, in that order. createPages builds
 * both tab items and their fragments once, in the constructor. After that, getItem and
 * getPageTitle read the fragment and the title for each position from that list.
 */
package co.brivedex.synapps.signuppager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.brivedex.synapps.fragments.signUpFragment.SignUpEmailFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpPhoneFragment;
import co.brivedex.synapps.models.TabItem;

import java.util.ArrayList;
import java.util.List;

public class SignUpPagerAdapter extends FragmentPagerAdapter {
    private final List<TabItem> signUpPages;

    public SignUpPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // Both fragments are created here, before any page is shown, and getItem always returns
        // these same instances.
        this.signUpPages = createPages();
    }

    private List<TabItem> createPages() {
        List<TabItem> pages = new ArrayList<>();

        TabItem tabItem;

        // List order sets the tab order: position 0 is Phone and position 1 is Email.
        tabItem = new TabItem();
        tabItem.setTitle("Phone");
        tabItem.setFragment(new SignUpPhoneFragment());
        pages.add(tabItem);

        tabItem = new TabItem();
        tabItem.setTitle("Email");
        tabItem.setFragment(new SignUpEmailFragment());
        pages.add(tabItem);

        return pages;
    }

    @Override
    public int getCount() {
        return signUpPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return signUpPages.get(position).getTitle();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Delegates to FragmentPagerAdapter, which detaches the fragment when its page leaves the
        // pager's range.
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return signUpPages.get(position).getFragment();
    }


}
