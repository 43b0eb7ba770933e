/*
 * Holds a tab strip and a view pager, which LikesFragment_ViewBinding assigns from the layout.
 */
package co.brivedex.synapps.fragments.likesFragment;

import androidx.viewpager.widget.ViewPager;

import co.brivedex.synapps.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;

public class LikesFragment extends BaseFragment {

    TabLayout tabLayout;
    ViewPager viewPager;


}
