/*
 * Lets the user pick media from three tabs, gallery, photo and video, held in a ViewPager linked
 * to a TabLayout. The gallery fragment can hide or show the app bar through the ToolbarController
 * callbacks. The activity remembers that choice, so returning to the gallery tab restores it while
 * the other tabs always show the bar. Selecting a tab also sets the header title and shows Next
 * only on the gallery tab, where Next forwards to the gallery fragment's submit. A
 * SearchClearedEvent on the EventBus closes the screen.
 */
package co.brivedex.synapps.activities.pickerIVG;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.modelpager.ModelPagerAdapter;
import co.brivedex.synapps.base.BaseActivity;
import co.brivedex.synapps.events.SearchClearedEvent;
import co.brivedex.synapps.fragments.pickerGalleryFragment.PickerGalleryFragment;
import co.brivedex.synapps.fragments.pickerPictureFragment.PickerPictureFragment;
import co.brivedex.synapps.fragments.pickerVideoFragment.PickerVideoFragment;
import co.brivedex.synapps.models.FragmentPage;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickerIVG extends BaseActivity implements PickerGalleryFragment.ToolbarController, TabLayout.OnTabSelectedListener {

    AppBarLayout appBarLayout;
    TabLayout tabLayout;
    ViewPager viewPager;
    AppCompatTextView next;
    AppCompatTextView title;
    String photoText, videoText, galleryText;
    public RequestManager glideRequestManager;
    public RequestOptions requestOptions;

    /**
     * Tracks the gallery tab's last requested app bar state; tabs 1 and 2 show the bar without
     * changing it. For example, hideToolbar sets false, switching to the photo tab shows the bar,
     * and switching back to the gallery hides it again.
     */
    private boolean appBarShown = true;
    /**
     * Set either in createTabItems or by onAttachFragment; Next calls into it.
     */
    private PickerGalleryFragment galleryFragment;

    private void hideAppBar() {
        // The visibility check skips the animation when the bar is already gone. GONE is set as
        // the animation starts, so a second call during the 300 ms slide also does nothing.
        if (appBarLayout.getVisibility() != View.GONE) {
            appBarLayout.animate()
                    .translationY(-appBarLayout.getHeight())
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            appBarLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    private void showAppBar() {
        // Mirrors hideAppBar: the bar slides back to translation 0 and becomes VISIBLE as the
        // animation starts, so repeated calls while it is shown do nothing.
        if (appBarLayout.getVisibility() != View.VISIBLE) {
            appBarLayout.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            appBarLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    private void initialize() {
        setupViewPager();
    }

    private List<FragmentPage> createTabItems() {
        // The order here fixes the tab positions that onTabSelected switches on: 0 gallery, 1
        // photo, 2 video.
        List<FragmentPage> list = new ArrayList<>();

        FragmentPage galleryPage = new FragmentPage();
        // A gallery page that the system restored is kept; the pager shows that one.
        if (galleryFragment == null) galleryFragment = new PickerGalleryFragment();
        // Also called on a reused fragment, so it too reports toolbar changes to this activity.
        galleryFragment.setController(this);
        galleryPage.setFragment(galleryFragment);
        galleryPage.setTitle(getResources().getString(R.string.GalleryBold));
        list.add(galleryPage);

        FragmentPage photoPage = new FragmentPage();
        photoPage.setFragment(new PickerPictureFragment());
        photoPage.setTitle(getResources().getString(R.string.photo));
        list.add(photoPage);

        FragmentPage videoPage = new FragmentPage();
        videoPage.setFragment(new PickerVideoFragment());
        videoPage.setTitle(getResources().getString(R.string.video));
        list.add(videoPage);

        return list;
    }

    private void setupViewPager() {
        ModelPagerAdapter adapter = new ModelPagerAdapter(getSupportFragmentManager(), createTabItems());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so tab fragments keep their state
        // across switches; from page 0, pages 1 and 2 both lie within the limit.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void showToolbar() {
        showAppBar();
        appBarShown = true;
    }

    @Override
    public void hideToolbar() {
        hideAppBar();
        appBarShown = false;
    }

    public void Next() {
        // Next is visible only on the gallery tab, so this reaches the fragment shown at position
        // 0.
        galleryFragment.submit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                title.setText(galleryText);
                next.setVisibility(View.VISIBLE);
                // Restores the state the gallery fragment last asked for instead of always showing
                // the bar.
                if (appBarShown) {
                    showAppBar();
                    return;
                } else {
                    hideAppBar();
                    return;
                }

            case 1:
                title.setText(photoText);
                next.setVisibility(View.GONE);
                showAppBar();

                return;
            case 2:
                title.setText(videoText);
                next.setVisibility(View.GONE);
                showAppBar();
        }
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Captures a gallery fragment as it attaches. One that attaches before setupViewPager
        // runs, as happens during super.onCreate, is then reused by createTabItems.
        if (fragment instanceof PickerGalleryFragment) galleryFragment = (PickerGalleryFragment) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((App) getApplication()).getAppComponent().inject(this);
        // Registered here and unregistered in onDestroy, so a SearchClearedEvent can close this
        // screen at any point in its life.
        EventBus.getDefault().register(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        setContentView(R.layout.activity_picker_ivg);
        // Bind before initialize: setupViewPager uses the bound pager and tab layout, and the
        // binding also loads the title strings that onTabSelected sets.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bitmap held on the App instance when this screen goes away.
        App.getInstance().setBitmap(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCreated(SearchClearedEvent event) {
        finish();
    }
}
