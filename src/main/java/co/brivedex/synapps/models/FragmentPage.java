/*
 * Pairs a display title with the Fragment shown under it; with no constructor, both stay null
 * until their setters run, in any order.
 */
package co.brivedex.synapps.models;

import androidx.fragment.app.Fragment;

public class FragmentPage {
    private String title;
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
