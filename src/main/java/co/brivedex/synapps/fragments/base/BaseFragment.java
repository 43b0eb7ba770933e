/*
 * Subclass of the app's base fragment whose two overrides only forward to the superclass, adding
 * no behavior; the fragments below extend co.brivedex.synapps.base.BaseFragment directly instead.
 */
package co.brivedex.synapps.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends co.brivedex.synapps.base.BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
