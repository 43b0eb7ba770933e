package co.brivedex.synapps.activities.filterImage;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.core.utils.SquareWidthImageView;
import co.brivedex.synapps.events.SearchClearedEvent;
import co.brivedex.synapps.fragments.editImageFragment.EditImageFragment;
import co.brivedex.synapps.fragments.filtersListFragment.FiltersListFragment;

import com.google.android.material.tabs.TabLayout;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * این کلاس برای انی است که کاربر عکس خود را ادیت و فیلتر میکند
 * مراحل
 * 1- بر اساس تم فیلتر ها اعمال میشود
 * 2- گزینه برای تغییر روشنایی و سایر موارد وجود دارد
 */

public class FilterImage extends AppCompatActivity implements FiltersListFragment.FilterSelectionListener, EditImageFragment.ImageEditListener {

    static {
        // The filter library's native code must be loaded before any Filter in this class is
        // processed. The replacement in stubs/ is plain Java with no native library: there the load
        // fails and the screen still opens.
        try {
            System.loadLibrary("NativeImageProcessor");
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    SquareWidthImageView imagePreview;
    TabLayout tabLayout;
    ViewPager viewPager;
    private EditImageFragment editFragment;
    private FiltersListFragment filtersFragment;
    /**
     * Only showBitmap assigns originalBitmap. baseBitmap and previewBitmap are rebuilt from it
     * whenever a filter is picked.
     */
    private Bitmap originalBitmap;
    private Bitmap previewBitmap;
    private Bitmap baseBitmap;
    /**
     * These are the starting slider values, and resetFilters restores the same ones.
     */
    private int brightness = 0;
    private float saturation = 1.0f;
    private float contrast = 1.0f;

    /**
     * مرحله بعد
     */
    public void Next() {
        saveImage();
    }

    /**
     * برای ذخیره تغییرات و ارسال به اتویتی پست ساز
     */
    private void saveImage() {


        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();

        // Only previewBitmap is saved. A slider change shows on screen but reaches the post only
        // after onStopTracking has rebuilt previewBitmap.
        com.zxy.tiny.core.BitmapCompressEngine builder = Tiny.getInstance().source(previewBitmap).asBitmap();

        builder.withOptions(options);

        builder.compress((isSuccess, outBitmap, t) -> {
            // On failure nothing happens and the user stays on this screen.
            if (isSuccess) {
                // The result passes through the App singleton, not the Intent. onDestroy sets it
                // back to null.
                App.getInstance().setBitmap(outBitmap);
                ActivityLauncher.launchCreateImagePost(FilterImage.this);
            }

        });
    }

    @Override
    public void onContrastChanged(float contrast) {
        this.contrast = contrast;

        // Each slider previews only its own sub-filter on a fresh copy of previewBitmap. Moving
        // contrast therefore does not show brightness or saturation. All three are combined in
        // onStopTracking.
        Filter imageProcessor = new Filter();
        imageProcessor.addSubFilter(new ContrastSubFilter(contrast));
        imagePreview.setImageBitmap(imageProcessor.processFilter(previewBitmap.copy(Bitmap.Config.ARGB_8888, true)));
    }

    /**
     * تغییر مقدان فیلر در صورت تغییر
     *
     * @param filter نوع فیلتر
     */
    @Override
    public void onFilterSelected(Filter filter) {
        // Slider values are cleared first, so old edits are not reapplied over the new filter.
        resetFilters();
        // Every filter starts from the original, so picking a second filter replaces the first
        // instead of stacking on it.
        baseBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        imagePreview.setImageBitmap(filter.processFilter(baseBitmap));
        previewBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * ریست کردن فیلتر ها
     */
    private void resetFilters() {
        if (editFragment != null) {
            editFragment.resetSeekBars();
        }

        brightness = 0;
        saturation = 1.00f;
        contrast = 1.00f;
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        this.brightness = brightness;
        Filter imageProcessor = new Filter();
        imageProcessor.addSubFilter(new BrightnessSubFilter(brightness));
        imagePreview.setImageBitmap(imageProcessor.processFilter(previewBitmap.copy(Bitmap.Config.ARGB_8888, true)));
    }

    @Override
    public void onSaturationChanged(float saturation) {
        this.saturation = saturation;

        Filter imageProcessor = new Filter();
        imageProcessor.addSubFilter(new SaturationSubfilter(saturation));
        imagePreview.setImageBitmap(imageProcessor.processFilter(previewBitmap.copy(Bitmap.Config.ARGB_8888, true)));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_filter_image);
        ButterKnife.bind(this);

        initViews();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the shared bitmap held by App once this screen is destroyed.
        App.getInstance().setBitmap(null);

        EventBus.getDefault().unregister(this);

    }

    /**
     * وقتی استوری گذاشته میشود این عمل را انجام میدهد و به صفحه قبل میرود
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCreated(SearchClearedEvent event) {
        // The event only signals that the post was made, and this screen closes.
        finish();
    }

    private void initViews() {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // The bitmap is read from App 100 ms later, not in onCreate. showBitmap copies it, so it
        // must be non-null by then.
        viewPager.postDelayed(() -> showBitmap(App.getInstance().getBitmap()), 100);
    }


    /**
     * قرار دادن مقدار بیت مپ
     * در این کلاس برای ساخت مبنا حایجاد شده و تغیرات مربوت به فلتر ها و موارد دیگر بر روی آن انجام میشود
     */
    private void showBitmap(Bitmap bitmap) {
        // Three separate mutable ARGB_8888 copies let filters write to one without touching the
        // others or the caller's bitmap.
        originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        baseBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        previewBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        imagePreview.setImageBitmap(originalBitmap);
        filtersFragment.loadThumbnails(originalBitmap);
    }

    /**
     * قرار دادن دو تب فیلتر ها و گزینه های مربوتط به ادیت در صفحه
     */
    private void setupViewPager(ViewPager viewPager) {
        FilterImage.TabPagerAdapter tabPagerAdapter = new FilterImage.TabPagerAdapter(getSupportFragmentManager());

        filtersFragment = new FiltersListFragment();
        filtersFragment.setFilterListener(this);

        editFragment = new EditImageFragment();
        editFragment.setListener(this);

        tabPagerAdapter.addFragment(filtersFragment, getString(R.string.tab_filters));
        tabPagerAdapter.addFragment(editFragment, getString(R.string.tab_edit));

        viewPager.setAdapter(tabPagerAdapter);

    }

    /**
     * قبل از شروع تغییر بر روی تصویر اولیه اعمال میشود
     */
    @Override
    public void onStartTracking() {
    }

    /**
     * هنگامی که ایندار از روی فیلتر بر میداریم و قصد اصمال تغییرات را داریم این مورد فعال میشود
     */
    @Override
    public void onStopTracking() {
        // Rebuilds previewBitmap from baseBitmap with all three current values. Released slider
        // positions are applied together, not on top of earlier previews.
        Bitmap bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Filter imageProcessorBrightness = new Filter();
        imageProcessorBrightness.addSubFilter(new BrightnessSubFilter(brightness));
        imageProcessorBrightness.addSubFilter(new ContrastSubFilter(contrast));
        imageProcessorBrightness.addSubFilter(new SaturationSubfilter(saturation));

        previewBitmap = imageProcessorBrightness.processFilter(bitmap);
    }

    /**
     * Fragments and titles stay in matching order by position. Both are added before setAdapter is
     * called.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
