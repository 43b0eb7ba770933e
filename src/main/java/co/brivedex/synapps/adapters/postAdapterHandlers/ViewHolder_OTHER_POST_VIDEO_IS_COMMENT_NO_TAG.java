/*
 * Plays one post's video in a scrolling feed under Toro's control, and wires the post's tap,
 * comment and options actions. bindExtras stores the video Uri and loads the thumbnail. initialize
 * lazily builds a CachedVideoPlayerHelper for that Uri, and release drops it. play, pause and the
 * PlayerView's control dispatcher all forward to that helper and do nothing while it is absent.
 * Player events swap the thumbnail and a loading animation in and out, and a single tap flips the
 * static MainActivity.pagingDisabled flag that picks muted or full volume. Pauses record this
 * holder's adapter position in an AtomicInteger passed to the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CachedVideoPlayerHelper;
import co.brivedex.synapps.core.utils.CameraAnimation;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.models.PostModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.widget.Container;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Feed item that plays a post's video inside a Toro container, with a comment counter and an
 * options button. Video state lives in videoHelper, which exists only between initialize and
 * release().
 */
public class ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG extends BaseViewHolder implements ToroPlayer {

    PlayerView videoView;
    AppCompatImageView imageView;
    CameraAnimation cameraAnimation;
    AppCompatImageView soundImage;
    AppCompatImageView commentButton;
    AppCompatTextView commentsNumber;
    AppCompatImageView more;
    /**
     * Same object as videoView, captured once in the constructor; unlike videoView it is final, so
     * unbind does not null it.
     */
    private final PlayerView playerView;

    private CachedVideoPlayerHelper videoHelper;
    private Uri videoUri;

    /**
     * Both volume objects are built once in the constructor and reused by every call to
     * showSoundIndicator.
     */
    private im.ene.toro.media.VolumeInfo mutedVolume;
    private im.ene.toro.media.VolumeInfo unmutedVolume;
    /**
     * Holds the pending two-second timer that hides soundImage; it is replaced on each
     * showSoundIndicator call.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * videoView is read right after super(...), so the superclass constructor must already have
     * bound the views; if videoView were null here, setUseController would throw
     * NullPointerException. The indexHolder reference itself is kept by the dispatcher, so any
     * other holder given the same AtomicInteger sees the same value.
     */
    ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG(ViewGroup parent, LayoutInflater inflater, int layoutId,
                                                  PostActionListener listener, PostAdapter postNavigator,
                                                  final AtomicInteger indexHolder) {
        super(parent, inflater, layoutId);

        postActionListener = listener;
        this.postNavigator = postNavigator;
        // PlayerView
        playerView = videoView;
        // The built-in controller is switched off, and RESIZE_MODE_ZOOM fills the view by cropping
        // while keeping the video's aspect ratio.
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        // Volume settings
        mutedVolume = new im.ene.toro.media.VolumeInfo(true, 0f);
        unmutedVolume = new im.ene.toro.media.VolumeInfo(false, 1f);

        // Custom ControlDispatcher
        playerView.setControlDispatcher(new DefaultControlDispatcher() {
            // -1 in this shared integer means no paused holder is recorded.
            final AtomicInteger playbackIndex = indexHolder;

            // With playWhenReady true, play() runs. The shared index is cleared to -1 only if it
            // equals this holder's getPlayerOrder(); otherwise it is left for whoever set it. With
            // false, pause() runs and this holder's getPlayerOrder() is recorded. Before initialize
            // or after release(), this returns false and does nothing.
            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                if (videoHelper == null) return false;
                if (playWhenReady) {
                    videoHelper.play();
                    // Example: the holder at position 4 pauses, so the index becomes 4; on resume
                    // 4 equals getPlayerOrder(), so it drops to -1. If holder 7 paused in between,
                    // the index is 7, and holder 4's resume leaves it at 7.
                    if (playbackIndex.get() != getPlayerOrder()) return true;
                    playbackIndex.set(-1);
                } else {
                    videoHelper.pause();
                    // If getAdapterPosition() returns RecyclerView.NO_POSITION (-1), the stored
                    // value is the same as the cleared marker.
                    playbackIndex.set(getPlayerOrder());
                }
                return true;
            }

            // Returning false reports the change as not dispatched, so the repeat mode stays as it
            // is; shuffle is handled the same way below.
            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                return false;
            }

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }

            // Seeks go straight to the player rather than through videoHelper, and they work even
            // when no helper exists.
            @Override
            public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                player.seekTo(windowIndex, positionMs);
                return true;
            }
        });
    }

    /**
     * Nulling after videoHelper.release() makes the next initialize build a new helper. Repeated
     * calls do nothing.
     */
    @Override
    public void release() {
        if (null != videoHelper) {
            videoHelper.release();
            videoHelper = null;
        }
    }

    /**
     * Must run before initialize, because it sets videoUri. Each setOn...Listener call replaces
     * the previous listener, so after a rebind every action refers to the newest model.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindExtras(final PostModel model, final RequestManager requestManager, RequestOptions avatarOptions, RequestOptions mediaOptions) {
        bindPost(model, requestManager, avatarOptions);
        // Only the Uri is stored here; the player for it is built later, in initialize.
        videoUri = Uri.parse(UrlHelper.toPublicUrl(model.getContents()));

        // The thumbnail stays visible in imageView as a cover until onPlaying hides it.
        requestManager.load(UrlHelper.toPublicUrl(model.getThumbnail()))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(mediaOptions)
                .into(imageView);

        // A new detector is built on each bind with this model, so taps act on the post currently
        // shown.
        GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), new GestureListener(model));
        // Returning the detector's result marks the touch as consumed; because onDown returns
        // true, the frame keeps receiving the rest of each gesture.
        squareFrameLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // The comment count is formatted by CountFormatter before it fills the commentText
        // resource's placeholder.
        commentsNumber.setText(itemView.getContext().getResources().getString(R.string.commentText, CountFormatter.format(model.getComments_count())));
        // The count text and the comment button open the same post view.
        commentsNumber.setOnClickListener(v -> postNavigator.showPost(model));
        commentButton.setOnClickListener(v -> postNavigator.showPost(model));

        more.setOnClickListener(v -> {
            postNavigator.showPostSheet(model);
        });
    }

    /**
     * Throws IllegalStateException if bindExtras has not yet set videoUri. The helper and its
     * event listener are made once between releases; later calls only re-run
     * videoHelper.initialize with the new container and playback info.
     */
    @Override
    public void initialize(Container container, im.ene.toro.media.PlaybackInfo playerParams) {
        if (videoUri == null) {
            throw new IllegalStateException("Video is null.");
        }
        if (videoHelper == null) {
            videoHelper = new CachedVideoPlayerHelper(this, videoUri);
            videoHelper.addPlayerEventListener(new ToroPlayer.EventListener() {
                @Override
                public void onFirstFrameRendered() {

                }

                // While loading, the cover and a running animation come back, and the volume is
                // reapplied from the current flag, which also flashes the sound icon.
                @Override
                public void onBuffering() {
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.startAnimating();
                    showSoundIndicator();
                }

                // Frames are showing, so the thumbnail cover and the loading animation are
                // removed.
                @Override
                public void onPlaying() {
                    imageView.setVisibility(View.GONE);
                    cameraAnimation.setVisibility(View.GONE);
                    cameraAnimation.stopAnimating();
                }

                // On pause the thumbnail covers the player again, with the animation visible but
                // stopped.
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
        videoHelper.initialize(container, playerParams);
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    /**
     * Example: with 60% of the item on screen, 0.6 is below 0.65, so this player does not ask to
     * play; at 70% it does.
     */
    @Override
    public boolean wantsToPlay() {
        return im.ene.toro.ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.65;
    }

    @Override
    public boolean isPlaying() {
        return videoHelper != null && videoHelper.isPlaying();
    }

    /**
     * Without a helper this returns PlaybackInfo.SCRAP rather than null.
     */
    @Override
    public im.ene.toro.media.PlaybackInfo getCurrentPlaybackInfo() {
        return videoHelper != null ? videoHelper.getLatestPlaybackInfo() : im.ene.toro.media.PlaybackInfo.SCRAP;
    }

    /**
     * Toro orders players by this value, and the dispatcher uses it as the key stored in the
     * shared index.
     */
    @Override
    public int getPlayerOrder() {
        return getAdapterPosition();
    }

    /**
     * The cover and the stopped animation are restored even when no helper exists.
     */
    @Override
    public void pause() {
        imageView.setVisibility(View.VISIBLE);
        cameraAnimation.setVisibility(View.VISIBLE);
        cameraAnimation.stopAnimating();
        if (videoHelper != null) {
            videoHelper.pause();
        }
    }

    /**
     * Does nothing before initialize or after release().
     */
    @Override
    public void play() {
        if (videoHelper != null) {
            videoHelper.play();
        }
    }

    // Applies the current mute state and shows the sound icon for two seconds.
    private void showSoundIndicator() {
        // Disposing the previous timer keeps an older countdown from hiding the icon early. A
        // fresh composite is needed because a disposed CompositeDisposable immediately disposes
        // anything later added to it.
        if (disposables != null) disposables.dispose();
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // pagingDisabled is a static flag read by every holder: true selects the icon and plays
        // with sound, false plays muted.
        if (MainActivity.pagingDisabled) {
            soundImage.setSelected(true);
            // videoHelper must exist here; callers reach this either from the helper's own
            // buffering event or after checking that the PlayerView has a player.
            videoHelper.setVolumeInfo(unmutedVolume);

        } else {
            soundImage.setSelected(false);
            videoHelper.setVolumeInfo(mutedVolume);
        }
        soundImage.setVisibility(View.VISIBLE);

        // The wait runs on an io thread and its result is delivered on the main thread, where
        // views may be changed. Example: taps at 0 s and 1.5 s keep the icon visible until 3.5 s,
        // because the first timer is disposed.
        Single.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the subscription lets the next call cancel this timer.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Long second) {
                        soundImage.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Keeps the model that was bound when it was created; bindExtras makes a new listener on each
     * bind.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel model;

        GestureListener(PostModel model) {
            this.model = model;
        }

        /**
         * Returning true claims the gesture; without it the later tap and double-tap callbacks
         * would not fire.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * Runs only once a double tap is ruled out. Flipping the static flag changes the volume
         * choice for any holder that reads it next, while here the volume is reapplied only if a
         * player is attached.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            MainActivity.pagingDisabled = !MainActivity.pagingDisabled;
            if (playerView.getPlayer() != null) showSoundIndicator();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap passes this holder's getAdapterPosition() and the post id to
            // onCommentAdded.
            postActionListener.onCommentAdded(ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_NO_TAG.this.getAdapterPosition(), model.getId());
            return true;
        }
    }

}
