/*
 * Binds one video post row and plays it inline as a Toro player. bindExtras stores the post's
 * video URI, shows its thumbnail and wires the taps, and initialize later builds a
 * CachedVideoPlayerHelper from that URI, so bindExtras must run before initialize. The helper's
 * playback events show or hide the thumbnail and a camera animation over the video. A single tap
 * flips the static MainActivity.pagingDisabled flag, which showSoundIconBriefly reads to pick
 * muted or unmuted volume. An AtomicInteger passed into the constructor records which player order
 * was paused through the controls.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import static com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM;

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
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Video post holder that is also its own ToroPlayer. Playback runs through a
 * CachedVideoPlayerHelper that initialize creates on demand and release() drops.
 */
public class ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG extends BaseViewHolder implements ToroPlayer {

    /**
     * The same view as videoView, copied once in the constructor; Toro reads it through
     * getPlayerView.
     */
    private final PlayerView playerView;

    /**
     * Filled by the companion ViewBinding class, like the four views below; the constructor reads
     * it, so it must already be set when the super constructor returns.
     */
    PlayerView videoView;
    /**
     * Thumbnail that covers the video while it is buffering or paused and is hidden once playback
     * starts.
     */
    AppCompatImageView imageView;
    CameraAnimation cameraAnimation;
    /**
     * Sound indicator whose selected state shows unmuted volume; showSoundIconBriefly hides it
     * again after two seconds.
     */
    AppCompatImageView soundImage;
    AppCompatImageView more;


    /**
     * Holds the pending hide timer of showSoundIconBriefly; each call disposes it and replaces it.
     */
    private io.reactivex.disposables.CompositeDisposable disposable;

    /**
     * Created by initialize and nulled by release; play, pause, isPlaying, getCurrentPlaybackInfo
     * and the control dispatcher check it for null first.
     */
    private CachedVideoPlayerHelper playerHelper;
    /**
     * Set by bindExtras; initialize throws while it is still null.
     */
    private Uri videoUri;

    /**
     * Fixed volume presets, muted at 0 and unmuted at 1, chosen by showSoundIconBriefly from the
     * paging flag.
     */
    private VolumeInfo mutedConfig;
    private VolumeInfo unmutedConfig;

    ViewHolder_MY_POST_VIDEO_NO_COMMENT_NO_TAG(ViewGroup parent, LayoutInflater inflater, int viewType, PostActionListener postActionListener, PostAdapter postNavigator, AtomicInteger index) {
        super(parent, inflater, viewType);

        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;
        // videoView must already be bound here, or the setUseController call below throws.
        playerView = videoView;

        playerView.setUseController(false);

        // Zoom mode fills the view and crops the video.
        playerView.setResizeMode(RESIZE_MODE_ZOOM);

        mutedConfig = new VolumeInfo(true, 0);
        unmutedConfig = new VolumeInfo(false, 1);

        playerView.setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                // Repeat-mode and shuffle changes are not applied, and false reports them as not
                // dispatched.
                return false;
            }

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }

            @Override
            public boolean dispatchSeekTo(Player player, int index, long positionMs) {
                // Seeks go straight to the player.
                player.seekTo(index, positionMs);
                return true;
            }

            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                // Before initialize or after release there is no helper, so the request is
                // reported as not dispatched.
                if (playerHelper == null) return false;

                // Remembers this player's order while paused by the user, clears it on resume
                if (!playWhenReady) {
                    playerHelper.pause();
                    index.set(getPlayerOrder());
                } else {
                    playerHelper.play();
                    // Example: the holder at order 3 was paused, so index is 3. A resume from
                    // order 5 plays but leaves 3 in place, while a resume from order 3 resets it
                    // to -1.
                    if (index.get() != getPlayerOrder()) {
                        return true;
                    }
                    index.set(-1);
                }
                return true;
            }
        });


    }

    /**
     * After this, isPlaying is false, getCurrentPlaybackInfo returns SCRAP and the next initialize
     * builds a new helper.
     */
    @Override
    public void release() {
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindExtras(final PostModel post, final RequestManager requestManager, final RequestOptions baseRequest, final RequestOptions thumbnailRequest) {

        bindPost(post, requestManager, baseRequest);

        // Stored for initialize, which runs later and throws if this was never set.
        videoUri = Uri.parse(UrlHelper.toPublicUrl(post.getContents()));
        // The thumbnail cross-fades into imageView and stays over the video until onPlaying hides
        // it.
        requestManager
                .load(UrlHelper.toPublicUrl(post.getThumbnail()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(thumbnailRequest)
                .into(imageView);

        // Config touch listener to handle double tap:
        final GestureDetector myVideoDetector = new GestureDetector(itemView.getContext(),
                new MyVideoGestureListener(post));
        // Each bind replaces the previous listener; the listener returns the detector's result, so
        // onDown returning true keeps the rest of each gesture coming.
        squareFrameLayout.setOnTouchListener((v, event) -> myVideoDetector.onTouchEvent(event));

        // The selected state mirrors the promoted flag, and the click acts only while the post is
        // not promoted.
        promote.setSelected(post.isIs_promoted());
        promote.setOnClickListener(v -> {
            if (!post.isIs_promoted()) {
                postNavigator.showMessageResId(post.getId());

            }
        });
        more.setOnClickListener(v -> {
            postNavigator.showPostSheetAlt(post);

        });
    }

    /**
     * The helper and its listener are built once and reused until release; the saved playback info
     * is then forwarded on every call.
     */
    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (videoUri == null) throw new IllegalStateException("Video is null.");
        if (playerHelper == null) {
            playerHelper = new CachedVideoPlayerHelper(this, videoUri);
            playerHelper.addPlayerEventListener(new ToroPlayer.EventListener() {

                @Override
                public void onFirstFrameRendered() {
                }

                @Override
                public void onPlaying() {
                    imageView.setVisibility(View.GONE);
                    cameraAnimation.setVisibility(View.GONE);
                    cameraAnimation.stopAnimating();
                }

                // While buffering, the thumbnail shows with the animation running, and the sound
                // icon flashes with the current volume applied.
                @Override
                public void onBuffering() {
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.startAnimating();
                    showSoundIconBriefly();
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
        playerHelper.initialize(container, playbackInfo);
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    /**
     * Toro plays this holder only when at least 65% of it is visible in its parent; for example,
     * 0.7 passes and 0.6 does not.
     */
    @Override
    public boolean wantsToPlay() {
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.65;
    }

    @Override
    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Without a helper it falls back to PlaybackInfo.SCRAP.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : PlaybackInfo.SCRAP;
    }

    /**
     * The adapter position is the order that the dispatcher stores in the shared index.
     */
    @Override
    public int getPlayerOrder() {
        return this.getAdapterPosition();
    }

    @Override
    public void pause() {

        // Restores the thumbnail and the idle animation even when no helper exists.
        imageView.setVisibility(View.VISIBLE);
        cameraAnimation.setVisibility(View.VISIBLE);
        cameraAnimation.stopAnimating();
        if (playerHelper != null) {
            playerHelper.pause();
        }
    }

    @Override

    public void play() {
        if (playerHelper != null) {
            playerHelper.play();
        }
    }

    private class MyVideoGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final PostModel post;

        MyVideoGestureListener(final PostModel post) {
            this.post = post;
        }

        /**
         * Consuming the down event lets the detector see the later taps of the gesture.
         */
        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

        /**
         * Fires only after the double-tap timeout passes with no second tap. The flag is static,
         * so the next showSoundIconBriefly call in any holder reads the new value.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            MainActivity.pagingDisabled = !MainActivity.pagingDisabled;
            // The icon and volume are refreshed only when the view has a player attached.
            if (playerView.getPlayer() != null)
                showSoundIconBriefly();
            return true;
        }
    }


    /**
     * Applies the volume chosen by the paging flag and shows the sound icon for 2000 ms. For
     * example, flag true gives a selected icon at volume 1, and false gives an unselected icon,
     * muted at 0.
     */
    private void showSoundIconBriefly() {
        // Disposing the previous timer keeps an earlier call from hiding the icon before this
        // call's two seconds are up.
        if (disposable != null)
            disposable.dispose();
        disposable = new io.reactivex.disposables.CompositeDisposable();
        if (MainActivity.pagingDisabled) {
            soundImage.setSelected(true);
            playerHelper.setVolumeInfo(unmutedConfig);
        } else {
            soundImage.setSelected(false);
            playerHelper.setVolumeInfo(mutedConfig);
        }
        soundImage.setVisibility(View.VISIBLE);
        // The timer waits off the main thread but reports on the main thread, where the view may
        // be changed.
        Single.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so that the next call can cancel this timer.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        soundImage.setVisibility(View.GONE);
                    }


                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
