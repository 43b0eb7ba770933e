/*
 * Fills the tab strip of a RecyclerTabLayout with one row for each category in the
 * WallPagerAdapter already set on the same ViewPager, so tab i and page i come from the same list
 * entry. Each row shows the category icon, loaded through Glide, and its title. Tapping a row
 * moves the ViewPager to that row's page. The item count and bound data are read live from the
 * pager adapter, so a list set there with setItems shows up here on the next rebind.
 */
package co.brivedex.synapps.adapters.searchAdapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.recyclerTabLayout.RecyclerTabLayout;
import co.brivedex.synapps.models.category.Category;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

//search categories
public class SearchWallAdapter extends RecyclerTabLayout.PagerRecyclerAdapter<SearchWallAdapter.WallProfileViewHolder> {

    private final RequestManager glide;
    private final WallPagerAdapter pagerAdapter;
    /**
     * Built once and applied to every icon load. DiskCacheStrategy.ALL makes Glide keep both the
     * downloaded image and the decoded image on disk.
     */
    private RequestOptions requestOptions;

    @SuppressLint("CheckResult")
    public SearchWallAdapter(ViewPager viewPager, RequestManager glide) {
        super(viewPager);
        // The ViewPager must already hold a WallPagerAdapter. Any other adapter type fails this
        // cast, and no adapter leaves pagerAdapter null, so getItemCount() then throws.
        pagerAdapter = (WallPagerAdapter) viewPager.getAdapter();
        this.glide = glide;
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

    }

    @Override
    public int getItemCount() {
        return pagerAdapter.getCount();
    }

    @Override
    public void onBindViewHolder(WallProfileViewHolder holder, int position) {
        // The position indexes the pager adapter's list directly, so it has to stay below
        // getCount(). getModel throws IndexOutOfBoundsException for any other value.
        holder.bind(pagerAdapter.getModel(position));
    }

    @Override
    public WallProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_wall, parent, false);
        return new WallProfileViewHolder(view);
    }

    class WallProfileViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView image;
        AppCompatTextView username;

        WallProfileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("ClickableViewAccessibility")
        void bind(Category category) {
            glide.load(UrlHelper.toPublicUrl(category.getIcon()))
                    .apply(requestOptions)
                    .into(image);


            // The row text comes from the category title. Each bind sets the icon, the text and
            // the click listener again, so a recycled holder shows nothing from its earlier
            // category.
            username.setText(category.getTitle());


            // Clicking a row switches the ViewPager to the page index given by getAdapterPosition().
            itemView.setOnClickListener(v -> getViewPager().setCurrentItem(getAdapterPosition()));
        }
    }
}
