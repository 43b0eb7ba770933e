/*
 * Holds a tab title and its Fragment in the same shape as FragmentPage; with no constructor, both
 * fields are null until their setters run.
 */
package co.brivedex.synapps.models;

import androidx.fragment.app.Fragment;

public class TabItem {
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
