/*
 * Fragment base that keeps its host as listener when the host implements OnAttachListener;
 * otherwise listener stays null, so any use needs a null check.
 */
package co.brivedex.synapps.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public OnAttachListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAttachListener)
            listener = (OnAttachListener) context;
    }

    public interface OnAttachListener {
        void onFragmentAttached(Fragment fragment);
    }
}
