/*
 * Shows a horizontal strip of filter previews for one photo and reports the filter the user taps.
 * After the view is bound, setupRecycler ties an adapter to the filters list. loadThumbnails
 * shrinks a bitmap, builds one preview item for "normal" plus one per filter in the library's
 * filter pack, and refills that same list. Taps come back from the adapter through
 * onFilterSelected and are forwarded to the FilterSelectionListener set by the host.
 */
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

import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.thumbnailsAdapter.ThumbnailsAdapter;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.FilterListener {

    /**
     * Bound by ButterKnife in onCreateView; it is null until then, and setupRecycler relies on it.
     */
    RecyclerView recyclerView;
    private ThumbnailsAdapter adapter;
    /**
     * The adapter keeps this list instance, so loadThumbnails must clear and addAll into it rather
     * than assign a new list.
     */
    private List<ThumbnailItem> filters;
    /**
     * Left null until setFilterListener is called; selections made before that are dropped.
     */
    private FilterSelectionListener listener;

    /**
     * Runs from onViewCreated, after binding; loadThumbnails needs it to have run, because its
     * callback uses filters and adapter.
     */
    private void setupRecycler() {
        filters = new ArrayList<>();
        adapter = new ThumbnailsAdapter(getActivity(), filters, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Objects.requireNonNull throws if the fragment is not attached to an activity when the
        // recycler is set up.
        recyclerView.addItemDecoration(new SpaceItemDecoration(Objects.requireNonNull(getActivity()), R.dimen.four_dp));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * A null bitmap is ignored and the current thumbnails stay as they are.
     */
    public void loadThumbnails(Bitmap bitmap) {
        if (bitmap == null) return;

        // The 200 by 200 scale runs on the calling thread when just() is built, ignoring the
        // source aspect ratio; the false argument turns off bilinear filtering for this scale.
        io.reactivex.Observable.just(Bitmap.createScaledBitmap(bitmap, 200, 200, false))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Bitmap data) {
                        if (data == null) return;
                        // ThumbnailsManager keeps its queue in static state, so it is cleared
                        // first; without this, thumbnails from an earlier bitmap would be
                        // processed again.
                        ThumbnailsManager.clearThumbs();
                        filters.clear();

                        // The unfiltered entry is queued first and carries no Filter, so it
                        // appears at the start of the strip.
                        ThumbnailItem normalFilter = new ThumbnailItem();
                        normalFilter.image = data;
                        normalFilter.filterName = getResources().getString(R.string.filter_normal);

                        ThumbnailsManager.addThumb(normalFilter);

                        // Each filter in the pack gets its own ThumbnailItem sharing the same
                        // small bitmap; getActivity must be non-null here, or requireNonNull
                        // throws.
                        for (Filter filterItem : FilterPack.getFilterPack(Objects.requireNonNull(getActivity()))) {
                            ThumbnailItem thumb = new ThumbnailItem();
                            thumb.image = data;
                            thumb.filter = filterItem;
                            thumb.filterName = filterItem.getName();
                            ThumbnailsManager.addThumb(thumb);
                        }

                        // processThumbs returns the items with each filter applied to its
                        // thumbnail; they are appended to the cleared list and the adapter redraws
                        // all rows.
                        filters.addAll(ThumbnailsManager.processThumbs(getActivity()));
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    protected void onFailure(Throwable e) {

                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
    }

    public void setFilterListener(FilterSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the adapter on a tap and passed on only when a listener is set.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        if (listener != null) {
            listener.onFilterSelected(filter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Implemented by the host screen to receive the filter picked in the strip.
     */
    public interface FilterSelectionListener {
        void onFilterSelected(Filter filter);
    }
}
