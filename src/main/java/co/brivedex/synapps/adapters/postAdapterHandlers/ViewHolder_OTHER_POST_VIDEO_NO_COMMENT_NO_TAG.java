/*
 * A RecyclerView item that plays a post's video inline, implementing ToroPlayer so a Toro
 * Container decides when each holder initializes, plays, pauses and releases. bindExtras must run
 * first: it stores the video Uri that initialize needs and wires the tap gestures. initialize
 * lazily builds a CachedVideoPlayerHelper, whose event callbacks swap between the thumbnail with
 * its camera animation and the playing video. The shared AtomicInteger records which adapter
 * position the player controls last paused. The static MainActivity.pagingDisabled flag decides
 * mute versus sound, and single taps flip it.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CachedVideoPlayerHelper;
import co.brivedex.synapps.core.utils.CameraAnimation;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG extends BaseViewHolder implements ToroPlayer {
    /**
     * Filled in by the ViewBinding class; the constructor reads it straight after super returns,
     * so it must already be set by then or setUseController throws a NullPointerException.
     */
    PlayerView videoView;
    AppCompatImageView imageView;
    CameraAnimation cameraAnimation;
    AppCompatImageView soundImage;
    AppCompatImageView more;
    private final PlayerView playerView;
    private CompositeDisposable disposables;
    private Uri videoUri;
    private CachedVideoPlayerHelper playerHelper;
    /**
     * Volume presets applied by showSoundIndicator: muted at 0 and unmuted at full volume 1.
     */
    private VolumeInfo mutedPlaybackInfo;
    private VolumeInfo unmutedPlaybackInfo;

    ViewHolder_OTHER_POST_VIDEO_NO_COMMENT_NO_TAG(ViewGroup itemView, LayoutInflater ltInflater, int viewType, PostActionListener postActionListener, PostAdapter postNavigator, AtomicInteger playingIndex) {
        super(itemView, ltInflater, viewType);
        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;
        playerView = videoView;
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        mutedPlaybackInfo = new VolumeInfo(true, 0f);
        unmutedPlaybackInfo = new VolumeInfo(false, 1f);


        // Shuffle and repeat requests are refused by returning false, seeks go straight to the
        // player, and play/pause requests go through the helper so the shared playingIndex stays
        // in step.
        playerView.setControlDispatcher(new DefaultControlDispatcher() {

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }

            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                return false;
            }

            @Override
            public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                player.seekTo(windowIndex, positionMs);
                return true;
            }

            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                // Before initialize has created a helper, a play/pause request is reported as not
                // handled.
                if (playerHelper == null) return false;
                if (!playWhenReady) {
                    playerHelper.pause();
                    // Remembers this position as the one paused from the controls; for example,
                    // pausing at position 3 stores 3.
                    playingIndex.set(getPlayerOrder());
                } else {
                    playerHelper.play();
                    // Resuming a different position leaves the stored index alone. Resuming the
                    // one that was paused clears it to -1: play at 3 while it holds 3 gives -1,
                    // play at 5 while it holds 3 keeps 3.
                    if (playingIndex.get() != getPlayerOrder()) {
                        return true;
                    }

                    playingIndex.set(-1);
                }

                return true;
            }
        });
    }


    private void showSoundIndicator() {
        // Disposing the previous timer lets each call restart the full two-second countdown, so an
        // older timer cannot hide the icon early.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
        // The global flag picks both the icon state and the volume: true means selected and
        // unmuted, false means unselected and muted. It dereferences playerHelper, so it needs a
        // live helper.
        if (MainActivity.pagingDisabled) {
            soundImage.setSelected(true);
            playerHelper.setVolumeInfo(unmutedPlaybackInfo);
        } else {
            soundImage.setSelected(false);
            playerHelper.setVolumeInfo(mutedPlaybackInfo);
        }
        soundImage.setVisibility(View.VISIBLE);
        // Hide the sound indicator again after two seconds
        Single.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Long value) {
                        soundImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void release() {
        // Dropping the reference makes the next initialize(Container, PlaybackInfo) build a fresh
        // helper.
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindExtras(PostModel postModel, RequestManager imageLoader, RequestOptions imageOption, RequestOptions videoOption) {
        bindPost(postModel, imageLoader, imageOption);
        // initialize(Container, PlaybackInfo) throws if this never ran, because it needs videoUri.
        videoUri = Uri.parse(UrlHelper.toPublicUrl(postModel.getContents()));
        imageLoader.load(UrlHelper.toPublicUrl(postModel.getThumbnail()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(videoOption)
                .into(imageView);

        GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), new GestureHandler(postModel));
        // The listener returns the detector's result, and GestureHandler.onDown returns true, so
        // the whole touch sequence reaches the detector.
        squareFrameLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        more.setOnClickListener(v -> postNavigator.showPostSheet(postModel));
    }

    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (videoUri == null) {
            throw new IllegalStateException("Video is null.");
        }
        // Built lazily once and reused across calls until release() clears it.
        if (playerHelper == null) {
            // The listener ties player state to the overlay: buffering shows the thumbnail, starts
            // the camera animation and reapplies the volume; playing hides both; pausing shows
            // them with the animation stopped.
            playerHelper = new CachedVideoPlayerHelper(this, videoUri);
            playerHelper.addPlayerEventListener(new ToroPlayer.EventListener() {
                @Override
                public void onFirstFrameRendered() {
                }

                @Override
                public void onBuffering() {
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.startAnimating();
                    showSoundIndicator();
                }

                @Override
                public void onPlaying() {
                    imageView.setVisibility(View.GONE);
                    cameraAnimation.setVisibility(View.GONE);
                    cameraAnimation.stopAnimating();
                }

                @Override
                public void onPaused() {
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.stopAnimating();
                }

                @Override
                public void onCompleted() {
                }
            });
        }
        // Runs on every call, whether the helper is new or reused, and passes on the container and
        // the restored playback position.
        playerHelper.initialize(container, playbackInfo);
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public boolean wantsToPlay() {
        // Asks to play only when at least 65% of the item is visible in its parent, per Toro's
        // visible-area offset.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.65;
    }

    @Override
    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper, the fixed PlaybackInfo.SCRAP is returned instead of null.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : PlaybackInfo.SCRAP;
    }

    @Override
    public int getPlayerOrder() {
        // Ties the holder's player order to its adapter position, which is the same value the
        // control dispatcher compares with playingIndex.
        return getAdapterPosition();
    }

    @Override
    public void pause() {
        // The overlay is restored even when no helper exists, so a paused item always shows its
        // thumbnail.
        imageView.setVisibility(View.VISIBLE);
        cameraAnimation.setVisibility(View.VISIBLE);
        cameraAnimation.stopAnimating();
        if (playerHelper != null) playerHelper.pause();
    }

    @Override
    public void play() {
        if (playerHelper != null) playerHelper.play();
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        private final PostModel model;

        GestureHandler(PostModel model) {
            this.model = model;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Flips the global sound flag. The indicator, which also applies the new volume, is
            // shown only when the view has a player attached.
            MainActivity.pagingDisabled = !MainActivity.pagingDisabled;
            if (playerView.getPlayer() != null)
                showSoundIndicator();
            return true;
        }


        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is required for GestureDetector to go on to report taps and
            // double taps.
            return true;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap reports this position and post id to the action listener; single-tap
            // handling runs only once a tap is confirmed not to be part of a double tap.
            postActionListener.onCommentAdded(getAdapterPosition(), model.getId());
            return true;
        }

    }

}
