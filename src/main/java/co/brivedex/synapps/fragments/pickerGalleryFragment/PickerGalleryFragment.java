package co.brivedex.synapps.fragments.pickerGalleryFragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.synapps.App;
import co.brivedex.synapps.R;
import co.brivedex.synapps.adapters.pickerGalleryAdapter.PickerGalleryAdapter;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.core.galleryView.CoordinatorLinearLayout;
import co.brivedex.synapps.core.galleryView.CoordinatorRecyclerView;
import co.brivedex.synapps.core.picker.AlbumFile;
import co.brivedex.synapps.core.picker.AlbumFolder;
import co.brivedex.synapps.core.picker.AlbumScanner;
import co.brivedex.synapps.core.picker.Filter;
import co.brivedex.synapps.core.utils.ScreenUtils;
import co.brivedex.synapps.core.utils.SpaceItemDecoration;

import com.bumptech.glide.j;
import com.fenchtose.nocropper.CropperView;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.source.z;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.w;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.a_2;

import im.ene.toro.exoplayer.Playable;

import io.reactivex.a0.g;

import java.util.List;
import java.util.Objects;

/**
 * Gallery picker. It shows the first album as a grid, previews the chosen image in a cropper or
 * the chosen video in a player, and hands the selection on in submit.
 */
public class PickerGalleryFragment extends Fragment implements PickerGalleryView, PickerGalleryAdapter.OnPickerItemClickListener, CoordinatorLinearLayout.ToolbarListener {


    j requestManager;
    ConstraintLayout layout;
    CoordinatorRecyclerView recycler;
    CoordinatorLinearLayout parent;
    CropperView imageView;
    PlayerView videoView;
    AppCompatImageView videoIcon;
    private Unbinder unbinder;
    private PickerGalleryPresenter presenter;
    private c.g.a.b_2 permissions;
    private im.ene.toro.exoplayer.d_2 mediaSourceFactory;

    private Filter<Long> minSize;
    private Filter<Long> maxSize;
    private Filter<String> mimeType;

    private f0 player;
    /**
     * Drives the tap-to-toggle on the preview, and the pause when the fragment is shown or paused.
     */
    private boolean videoPlaying = false;
    private ToolbarController controller;
    private AlbumFile selectedFile = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        @SuppressLint("InflateParams")
        View view = View.inflate(G(), R.layout.fragment_picker_gallery, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Player setup and album loading wait for the storage permissions.
        requestPermissions();

    }

    private void requestPermissions() {

        // Kept in the presenter's container so teardown also stops this request. A denial asks
        // again, so prompting repeats until both permissions are granted.
        presenter.getDisposables().b(permissions.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .b((g<Boolean>) isEnable -> {
                    if (isEnable) {
                        initPlayer();

                    } else
                        requestPermissions();
                }));
    }

    private void initPlayer() {

        // Must be set before the player is built; showVideo and q0 also use it.
        mediaSourceFactory = App.getInstance().getPlayerManager();

        player = im.ene.toro.exoplayer.j.a(z())
                .a(mediaSourceFactory);

        // Heights are set before loading, so showAlbums fills views that are already sized.
        setupLayout();
        presenter.loadAlbums();

        // A tap on the preview toggles between play and pause according to videoPlaying.
        layout.setOnClickListener(view -> {
            if (videoPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        });


    }

    private void setupLayout() {

        parent.setSwitchToolbar(this);
        // Example: width 1080 px, height 1920 px at density 3 gives toolbar 168 px and bottom 204
        // px. Recycler = 1920-168-204 = 1548; parent = 1080+1548 = 2628; the preview is a 1080
        // square.
        int screenWidth = ScreenUtils.getScreenWidth();
        int toolbarHeight = ScreenUtils.dpToPx(56.0F);
        parent.a(screenWidth, toolbarHeight);
        layout.getLayoutParams().height = ScreenUtils.getScreenWidth();
        recycler.getLayoutParams().height = ScreenUtils.getScreenHeight() - toolbarHeight - ScreenUtils.dpToPx(68.0F);
        parent.getLayoutParams().height = screenWidth + ScreenUtils.getScreenHeight() - toolbarHeight - ScreenUtils.dpToPx(68.0F);
        recycler.setCoordinatorListener(parent);

    }

    /**
     * Must be set before the header expands or collapses, because those callbacks use controller
     * without a null check.
     */
    public void setController(ToolbarController controller) {
        this.controller = controller;
    }

    @Override
    public void o0() {
        super.o0();

    }

    @Override
    public void q0() {
        super.q0();
        // The player is detached from the view and its listener removed before it goes back to the
        // manager with mediaSourceFactory.
        videoView.setPlayer(null);
        player.b((w.b_2) playerListener);
        im.ene.toro.exoplayer.j.a(z())
                .a(mediaSourceFactory, player);
        // The presenter is disposed before unbind nulls the views its callbacks use.
        presenter.dispose();
        unbinder.unbind();
    }

    @Override
    @SuppressLint("CheckResult")
    public void showAlbums(List<AlbumFolder> albums) {

        // A null or empty result leaves the screen as it is.
        if (albums == null || albums.size() == 0)
            return;

        // Only the first folder's files are listed.
        PickerGalleryAdapter adapter = new PickerGalleryAdapter(albums.get(0).getAlbumFiles(), requestManager);
        adapter.setOnItemClickListener(this);

        recycler.setHasFixedSize(true);
        // Four columns.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(z(), 4);
        linearLayoutManager.c(true);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.a(new SpaceItemDecoration(Objects.requireNonNull(z()), R.dimen.One_dp));
        recycler.setAdapter(adapter);

        if (albums.get(0) != null && albums.get(0).getAlbumFiles() != null) {

            // The first file of the first album becomes the initial preview and selection.
            AlbumFile file = albums.get(0).getAlbumFiles().get(0);
            // media type 2 marks a video
            if (file.getMediaType() == 2) {
                showVideo(file);
            } else {
                showImage(file);
            }
        }

    }

    @SuppressLint("CheckResult")
    private void showImage(AlbumFile file) {

        // submit sends on whatever is stored here.
        selectedFile = file;
        // Stops a playing video before the preview switches to an image.
        if (videoPlaying)
            pauseVideo();
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        hideVideoIcon();
        parent.d();


        imageView.setImageUrl(file.getPath());


    }


    private void showVideo(AlbumFile file) {

        selectedFile = file;
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        hideVideoIcon();
        parent.d();

        // The view is detached before the new source is loaded, then reattached.
        videoView.setPlayer(null);
        z source =
                mediaSourceFactory.a(Uri.parse(file.getPath()), null);

        player.a((w.b_2) playerListener);
        player.a(source);
        videoView.setPlayer(player);

        playVideo();
        videoPlaying = true;

    }

    /**
     * The icon shows the paused state; a tap on the preview resumes.
     */
    private void pauseVideo() {
        videoPlaying = false;
        showVideoIcon();

        player.b(false);

    }

    private void showVideoIcon() {

        videoIcon.setVisibility(View.VISIBLE);
    }

    private void playVideo() {
        videoPlaying = true;
        hideVideoIcon();

        player.b(true);

    }

    private void hideVideoIcon() {
        videoIcon.setVisibility(View.GONE);

    }

    /**
     * Registered in showVideo and removed in q0.
     */
    private final Playable.b_2 playerListener = new Playable.a_2() {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            super.onPlayerStateChanged(playWhenReady, playbackState);
            // keep the screen on only while buffering or ready
            boolean keepScreenOn = playbackState > 1 && playbackState < 4;
            videoView.setKeepScreenOn(keepScreenOn);
        }


    };

    @Override
    public void onImageClick(int pos, AlbumFile file) {
        showImage(file);
    }

    @Override
    public void onVideoClick(int pos, AlbumFile file) {
        showVideo(file);
    }


    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        ((App) Objects.requireNonNull(z()).getApplication()).getAppComponent().a(this);
        AlbumScanner scanner = new AlbumScanner(z(),
                maxSize, mimeType, minSize, false);

        presenter = new PickerGalleryPresenter(scanner, this);
        permissions = new c.g.a.b_2(z());
    }

    @Override
    public void onToolbarExpanded() {
        controller.showToolbar();

    }

    @Override
    public void i(boolean hidden) {
        super.i(hidden);
        if (!hidden) {
            if (player != null) {
                if (videoPlaying)
                    pauseVideo();
            }
        }
    }

    /**
     * A playing video is paused so playback stops with the fragment.
     */
    @Override
    public void s0() {
        super.s0();
        if (videoPlaying)
            pauseVideo();
    }

    @Override
    public void onToolbarCollapsed() {
        controller.hideToolbar();
    }

    /**
     * Does nothing without a selection. A video is passed on by path. An image is cropped,
     * compressed, stored on App, and then the filter screen opens.
     */
    public void submit() {

        if (selectedFile != null) {
            // media type 2 marks a video
            if (selectedFile.getMediaType() == 2) {

                ActivityLauncher.launchFilterVideo(z(), selectedFile.getPath());
            } else {

                Tiny.a_2 options = new Tiny.a_2();

                a_2 compressor = com.zxy.tiny.Tiny.getInstance()
                        .source(imageView.getCroppedBitmap().a())
                        .a();
                compressor.a(options);
                // On failure nothing is stored and the screen stays as is.
                compressor.a((isSuccess, outBitmap, t) -> {

                    if (isSuccess) {
                        App.getInstance().setBitmap(outBitmap);
                        ActivityLauncher.launchFilterImage(z());
                    }


                });
            }
        }
    }

    /**
     * The host shows or hides its toolbar as the gallery header expands or collapses.
     */
    public interface ToolbarController {

        void showToolbar();

        void hideToolbar();

    }

}
