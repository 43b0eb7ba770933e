package co.brivedex.synapps.modelpager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;
import androidx.fragment.app.m;

import co.brivedex.synapps.models.FragmentPage;

import java.util.List;

public class ModelPagerAdapter extends m {
    private final List<FragmentPage> models;

    public ModelPagerAdapter(i fragmentManager, List<FragmentPage> models) {
        super(fragmentManager);
        // The list is stored as given, so the caller's later edits to it change the page count and
        // contents seen here.
        this.models = models;
    }

    @Override
    public int a() {
        return models.size();
    }

    @Override
    public Fragment c(int position) {
        // Positions outside 0 to size minus one throw from List.get.
        return models.get(position).getFragment();
    }

    @Override
    public CharSequence a(int position) {
        return models.get(position).getTitle();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Pages are intentionally not destroyed.
    }
}
