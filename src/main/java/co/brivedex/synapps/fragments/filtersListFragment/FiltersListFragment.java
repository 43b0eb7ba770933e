package co.brivedex.synapps.fragments.filtersListFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.thumbnails.a_2;

import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.thumbnailsAdapter.ThumbnailsAdapter;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows filter thumbnails in a horizontal row and forwards the picked filter to the listener set
 * with setFilterListener.
 */
public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.FilterListener {

    RecyclerView recyclerView;
    private ThumbnailsAdapter adapter;
    private List<a_2> filters;
    private FilterSelectionListener listener;

    /**
     * The adapter holds this same list, so later fills of filters show up without creating a new
     * adapter.
     */
    private void setupRecycler() {
        filters = new ArrayList<>();
        adapter = new ThumbnailsAdapter(z(), filters, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(z(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.a(new SpaceItemDecoration(Objects.requireNonNull(z()), R.dimen.four_dp));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    /**
     * A null bitmap is ignored. The image is scaled to 200x200 on the calling thread before the
     * chain starts, whatever its aspect ratio, and every thumbnail shares that one copy.
     */
    public void loadThumbnails(Bitmap bitmap) {
        if (bitmap == null) return;

        io.reactivex.o.a(Bitmap.createScaledBitmap(bitmap, 200, 200, false))
                .b(io.reactivex.e0.b_2.b())
                .a(io.reactivex.y.b.a_2.a())
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.b_2 d) {

                    }

                    @Override
                    protected void onSuccess(Bitmap data) {
                        if (data == null) return;
                        c.h.a.f.b_2.a();
                        // The list is emptied before it is rebuilt, so repeated calls do not stack
                        // duplicate thumbnails.
                        filters.clear();

                        // The first entry is the unfiltered image, labelled with the filter_normal
                        // string. It has no filter object set.
                        a_2 normalFilter = new a_2();
                        normalFilter.b = data;
                        normalFilter.a = T().getString(R.string.filter_normal);

                        c.h.a.f.b_2.a(normalFilter);

                        // Adds one thumbnail per available filter, each labelled with that
                        // filter's own name.
                        for (com.zomato.photofilters.imageprocessors.a_2 filterItem : c.h.a.a_2.i(Objects.requireNonNull(z()))) {
                            a_2 thumb = new a_2();
                            thumb.b = data;
                            thumb.c = filterItem;
                            thumb.a = filterItem.a();
                            c.h.a.f.b_2.a(thumb);
                        }

                        // The list is refilled in place because the adapter holds the same list.
                        filters.addAll(c.h.a.f.b_2.a(z()));
                        adapter.c();

                    }

                    @Override
                    protected void onFailure(Throwable e) {

                    }
                });
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Runs after the view has been inflated and bound, so recyclerView is already set.
        setupRecycler();
    }

    public void setFilterListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFilterSelected(com.zomato.photofilters.imageprocessors.a_2 filter) {
        // The listener is optional. Selections made before one is set are dropped.
        if (listener != null) {
            listener.onFilterSelected(filter);
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    public interface FilterSelectionListener {
        void onFilterSelected(com.zomato.photofilters.imageprocessors.a_2 filter);
    }
}
