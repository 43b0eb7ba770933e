/*
 * Media picker: once storage permissions are granted, it builds a video player, sizes the layout
 * and has the presenter scan albums. The first album's files fill a four-column grid, and the
 * first file is previewed in the image cropper or the video player. Tapping a grid item previews
 * that file, and tapping the preview area toggles play or pause. submit passes the selected
 * video's path or a compressed cropped bitmap to the filter screen. The coordinated layout reports
 * expanding and collapsing, and the fragment forwards these to the host's ToolbarController.
 * Teardown releases the player and disposes the presenter before unbinding views.
 */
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

import com.bumptech.glide.RequestManager;
import com.fenchtose.nocropper.CropperView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BitmapCompressEngine;

import im.ene.toro.exoplayer.Playable;


import java.util.List;
import java.util.Objects;

public class PickerGalleryFragment extends Fragment implements PickerGalleryView, PickerGalleryAdapter.OnPickerItemClickListener, CoordinatorLinearLayout.ToolbarListener {


    /**
     * Filled by the inject call in onCreate and handed to the grid adapter.
     */
    RequestManager requestManager;
    ConstraintLayout layout;
    CoordinatorRecyclerView recycler;
    CoordinatorLinearLayout parent;
    CropperView imageView;
    PlayerView videoView;
    AppCompatImageView videoIcon;
    private Unbinder unbinder;
    private PickerGalleryPresenter presenter;
    /**
     * Created in onCreate from the activity, before onViewCreated uses it.
     */
    private com.tbruyelle.rxpermissions2.RxPermissions permissions;
    /**
     * Set in initPlayer; it builds media sources in showVideo and is needed again to release the
     * player.
     */
    private im.ene.toro.exoplayer.ExoCreator mediaSourceFactory;

    /**
     * The three filters are passed to AlbumScanner in onCreate.
     */
    private Filter<Long> minSize;
    private Filter<Long> maxSize;
    private Filter<String> mimeType;

    /**
     * Null until the permissions are granted and initPlayer runs.
     */
    private SimpleExoPlayer player;
    /**
     * Tracks whether playback was last started or paused; the preview click uses it to choose
     * between play and pause.
     */
    private boolean videoPlaying = false;
    /**
     * Supplied by the host through setController and required before the layout reports a toolbar
     * change.
     */
    private ToolbarController controller;
    /**
     * The file currently in the preview; submit does nothing while it is null.
     */
    private AlbumFile selectedFile = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        @SuppressLint("InflateParams")
        View view = View.inflate(getContext(), R.layout.fragment_picker_gallery, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is loaded or built until the permission result arrives.
        requestPermissions();

    }

    private void requestPermissions() {

        // Kept in the presenter's container so teardown also stops this request. A denial asks
        // again while Android can still show the prompt, until both permissions are granted.
        presenter.getDisposables().add(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(isEnable -> {
                    // The request emits true only when both permissions are granted.
                    if (isEnable) {
                        initPlayer();

                    } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
                        requestPermissions();
                }));
    }

    private void initPlayer() {

        // Must be set before the player is built; showVideo and onDestroyView also use it.
        mediaSourceFactory = App.getInstance().getPlayerManager();

        // Takes a player for this creator; onDestroyView hands it back through releasePlayer.
        player = im.ene.toro.exoplayer.ToroExo.with(getActivity())
                .requestPlayer(mediaSourceFactory);

        setupLayout();
        // Albums load only after the layout is sized and the player exists, so showVideo always
        // finds a player.
        presenter.loadAlbums();

        layout.setOnClickListener(view -> {
            if (videoPlaying) {
                pauseVideo();
            } else {
                playVideo();
            }
        });


    }

    /**
     * Worked example on a 1080 by 1920 px screen, where dpToPx(56) = 168 and dpToPx(68) = 204: the
     * preview is 1080 square, the grid is 1920 - 168 - 204 = 1548, and parent is 1080 + 1548 =
     * 2628, the preview plus the grid.
     */
    private void setupLayout() {

        parent.setSwitchToolbar(this);
        int screenWidth = ScreenUtils.getScreenWidth();
        int toolbarHeight = ScreenUtils.dpToPx(56.0F);
        parent.setTopViewParam(screenWidth, toolbarHeight);
        layout.getLayoutParams().height = ScreenUtils.getScreenWidth();
        recycler.getLayoutParams().height = ScreenUtils.getScreenHeight() - toolbarHeight - ScreenUtils.dpToPx(68.0F);
        parent.getLayoutParams().height = screenWidth + ScreenUtils.getScreenHeight() - toolbarHeight - ScreenUtils.dpToPx(68.0F);
        recycler.setCoordinatorListener(parent);

    }

    /**
     * The host calls this to receive the show and hide toolbar calls.
     */
    public void setController(ToolbarController controller) {
        this.controller = controller;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the view before the player is released.
        videoView.setPlayer(null);
        // No player exists while storage was never granted.
        if (player != null) {
            player.removeListener((Player.EventListener) playerListener);
            im.ene.toro.exoplayer.ToroExo.with(getActivity())
                    .releasePlayer(mediaSourceFactory, player);
        }
        // Disposing also ends the permission subscription, which was added to the same container.
        presenter.dispose();
        unbinder.unbind();
    }

    @Override
    @SuppressLint("CheckResult")
    public void showAlbums(List<AlbumFolder> albums) {

        // A null or empty scan leaves the grid without an adapter.
        if (albums == null || albums.size() == 0)
            return;

        // Only the first folder's files are shown.
        PickerGalleryAdapter adapter = new PickerGalleryAdapter(albums.get(0).getAlbumFiles(), requestManager);
        adapter.setOnItemClickListener(this);

        recycler.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, which is why the variable type works; the
        // reverse layout fills rows from the bottom.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 4);
        linearLayoutManager.setReverseLayout(true);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(new SpaceItemDecoration(Objects.requireNonNull(getActivity()), R.dimen.One_dp));
        recycler.setAdapter(adapter);

        // Previews the first file of the first folder.
        if (albums.get(0) != null && albums.get(0).getAlbumFiles() != null) {

            AlbumFile file = albums.get(0).getAlbumFiles().get(0);
            // media type 2 marks a video
            if (file.getMediaType() == 2) {
                showVideo(file);
            } else {
                showImage(file);
            }
        }

    }

    /**
     * Pauses any playing video first so its sound stops, then swaps the player for the cropper and
     * expands the parent so the preview is in view.
     */
    @SuppressLint("CheckResult")
    private void showImage(AlbumFile file) {

        selectedFile = file;
        if (videoPlaying)
            pauseVideo();
        videoView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        hideVideoIcon();
        parent.expand();


        imageView.setImageUrl(file.getPath());


    }


    /**
     * Relies on player being set, which holds because albums only load after initPlayer.
     */
    private void showVideo(AlbumFile file) {

        selectedFile = file;
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        hideVideoIcon();
        parent.expand();

        // Detached before the new source is prepared, then reattached once the player has it.
        videoView.setPlayer(null);
        MediaSource source =
                mediaSourceFactory.createMediaSource(Uri.parse(file.getPath()), null);

        player.addListener((Player.EventListener) playerListener);
        // prepare replaces whatever media the player held before.
        player.prepare(source);
        videoView.setPlayer(player);

        playVideo();
        videoPlaying = true;

    }

    /**
     * Shows the video icon to signal the paused state.
     */
    private void pauseVideo() {
        videoPlaying = false;
        showVideoIcon();

        player.setPlayWhenReady(false);

    }

    private void showVideoIcon() {

        videoIcon.setVisibility(View.VISIBLE);
    }

    private void playVideo() {
        videoPlaying = true;
        hideVideoIcon();

        player.setPlayWhenReady(true);

    }

    private void hideVideoIcon() {
        videoIcon.setVisibility(View.GONE);

    }

    /**
     * Registered in showVideo and removed in onDestroyView.
     */
    private final Playable.EventListener playerListener = new Playable.DefaultEventListener() {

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


    /**
     * Injection must come before the adapter and the scanner are used. The scanner, presenter and
     * permission helper are all created here, so they exist when onViewCreated requests
     * permissions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) Objects.requireNonNull(getActivity()).getApplication()).getAppComponent().inject(this);
        AlbumScanner scanner = new AlbumScanner(getActivity(),
                maxSize, mimeType, minSize, false);

        presenter = new PickerGalleryPresenter(scanner, this);
        permissions = new com.tbruyelle.rxpermissions2.RxPermissions(getActivity());
    }

    /**
     * Called by parent, which registered this fragment in setupLayout.
     */
    @Override
    public void onToolbarExpanded() {
        controller.showToolbar();

    }

    /**
     * Can be called before any view or player exists, hence the player check; a false hint pauses
     * a playing video.
     */
    @Override
    public void setUserVisibleHint(boolean hidden) {
        super.setUserVisibleHint(hidden);
        if (!hidden) {
            if (player != null) {
                if (videoPlaying)
                    pauseVideo();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlaying)
            pauseVideo();
    }

    @Override
    public void onToolbarCollapsed() {
        controller.hideToolbar();
    }

    /**
     * A video is handed over by path. An image is cropped, then compressed asynchronously, and the
     * next screen opens only if compression succeeds. A failed compression does nothing.
     */
    public void submit() {

        if (selectedFile != null) {
            // media type 2 marks a video
            if (selectedFile.getMediaType() == 2) {

                ActivityLauncher.launchFilterVideo(getActivity(), selectedFile.getPath());
            } else {

                Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();

                BitmapCompressEngine compressor = com.zxy.tiny.Tiny.getInstance()
                        .source(imageView.getCroppedBitmap().getBitmap())
                        .asBitmap();
                compressor.withOptions(options);
                compressor.compress((isSuccess, outBitmap, t) -> {

                    if (isSuccess) {
                        // Stored on App because launchFilterImage takes no bitmap argument.
                        App.getInstance().setBitmap(outBitmap);
                        ActivityLauncher.launchFilterImage(getActivity());
                    }


                });
            }
        }
    }

    /**
     * Implemented by the host to show or hide its toolbar as the preview expands or collapses.
     */
    public interface ToolbarController {

        void showToolbar();

        void hideToolbar();

    }

}
