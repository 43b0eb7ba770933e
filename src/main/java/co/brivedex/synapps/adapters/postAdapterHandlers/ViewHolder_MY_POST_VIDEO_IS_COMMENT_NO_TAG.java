/*
 * Binds one video post row in a feed and acts as a ToroPlayer, so the list container decides when
 * its clip plays. bindExtras stores the video URI, loads the thumbnail and wires taps and buttons.
 * initialize needs that URI to build the CachedVideoPlayerHelper, so it must run after bindExtras.
 * Player events switch the row between a thumbnail with a camera animation and the running video.
 * Each buffering event reapplies sound or silence from the static MainActivity.pagingDisabled
 * flag, which a single tap toggles, while an AtomicInteger passed to the constructor records which
 * row last paused.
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
 * Video post row with a comments counter. As a ToroPlayer it holds at most one
 * CachedVideoPlayerHelper, built lazily in initialize and dropped in release().
 */
public class ViewHolder_MY_POST_VIDEO_IS_COMMENT_NO_TAG extends BaseViewHolder implements ToroPlayer {

    /**
     * The same view as videoView, held final so the control dispatcher and the ToroPlayer methods
     * use the view found at construction.
     */
    private final PlayerView playerView;
    /**
     * Null before the first initialize and after release(); isPlaying, play, pause and
     * getCurrentPlaybackInfo treat null as no playback.
     */
    private CachedVideoPlayerHelper playerHelper;
    /**
     * Set by bindExtras; initialize throws IllegalStateException while it is still null.
     */
    private Uri videoUri;
    /**
     * Holds the pending timer that hides the sound icon; showSoundIndicator replaces it on each
     * call.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Full volume, applied while MainActivity.pagingDisabled is true; silentConfig mutes at zero
     * and is applied while the flag is false.
     */
    private VolumeInfo soundConfig;
    private VolumeInfo silentConfig;
    /**
     * These views are filled in by the ButterKnife binding class, looked up by resource id.
     */
    PlayerView videoView;
    AppCompatImageView imageView;
    CameraAnimation cameraAnimation;
    AppCompatImageView soundImage;
    AppCompatImageView commentButton;
    AppCompatTextView commentsNumber;
    AppCompatImageView more;


    /**
     * The AtomicInteger is shared with other rows: this row writes its adapter position into it on
     * pause and resets it to -1 on resume.
     */
    ViewHolder_MY_POST_VIDEO_IS_COMMENT_NO_TAG(ViewGroup parent, LayoutInflater inflater, int layoutId
            , PostActionListener postActionListener
            , PostAdapter postNavigator
            , final AtomicInteger playingPosition) {
        super(parent, inflater, layoutId);
        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;
        // videoView must already be bound when super returns, or the next line throws
        // NullPointerException.
        this.playerView = videoView;
        // No on-screen controls are shown; playback is started and stopped through the ToroPlayer
        // methods and the dispatcher below.
        playerView.setUseController(false);
        playerView.setResizeMode(4);

        //  Set up players config
        silentConfig = new VolumeInfo(/* muted= */ true, 0);
        soundConfig = new VolumeInfo(false, 1.0F);

        // Every playWhenReady change goes through dispatchSetPlayWhenReady(), which keeps the
        // shared playingPosition in step across rows.
        playerView.setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                // Seeks are applied directly to the player and reported as handled.
                player.seekTo(windowIndex, positionMs);
                return true;
            }

            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                // Repeat mode and shuffle changes are not passed to the player; returning false
                // reports them as not dispatched.
                return false;
            }

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }

            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                // With no helper there is nothing to start or stop, so the request is reported as
                // not handled.
                if (playerHelper == null) return false;

                if (!playWhenReady) {
                    playerHelper.pause();
                    // Example: pausing the row at adapter position 3 stores 3.
                    playingPosition.set(getPlayerOrder());
                } else {
                    playerHelper.play();
                    // Resuming a row other than the stored one leaves the value alone; resuming
                    // row 3 while 3 is stored resets it to -1.
                    if (playingPosition.get() != getPlayerOrder()) return true;
                    playingPosition.set(-1);
                }

                return true;
            }
        });

    }


    @Override
    public void release() {
        // Dropping the reference makes the next initialize build a fresh helper from the current
        // videoUri.
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindExtras(PostModel model, RequestManager requestManager, RequestOptions requestOptions, RequestOptions thumbOptions) {

        // The base class binds the common post fields before the video-specific parts are set.
        bindPost(model, requestManager, requestOptions);

        //Load the media
        videoUri = Uri.parse(UrlHelper.toPublicUrl(model.getContents()));
        // The thumbnail stays visible over the player until the helper reports onPlaying.
        requestManager.load(UrlHelper.toPublicUrl(model.getThumbnail()))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .apply(thumbOptions)
                .into(imageView);


        GestureDetector gestureDetector = new GestureDetector(itemView.getContext(), new PostGestureListener(model));
        // PostGestureListener.onDown returns true, so the detector claims ACTION_DOWN and this
        // listener consumes the whole gesture, including its later events.
        squareFrameLayout.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        // The count is shortened by CountFormatter and inserted into the commentText string
        // resource.
        commentsNumber.setText(itemView.getContext().getResources().getString(R.string.commentText
                , CountFormatter.format(model.getComments_count())));


        // The counter and the comment button both open the post through the navigator.
        commentsNumber.setOnClickListener(view -> postNavigator.showPost(model));

        // Comment
        commentButton.setOnClickListener(view -> postNavigator.showPost(model));

        // Promote
        promote.setSelected(model.isIs_promoted());
        // A click acts only on a post that is not yet promoted; for a promoted post it does
        // nothing.
        promote.setOnClickListener(view -> {
            if (!model.isIs_promoted())
                postNavigator.showMessageResId(model.getId());
        });

        // More
        more.setOnClickListener(view -> postNavigator.showPostSheetAlt(model));

    }


    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        // bindExtras must run first so that videoUri is set.
        if (videoUri == null) throw new IllegalStateException("Video is null.");
        // The helper is built only on the first call after construction or after release(). Later
        // calls reuse it.
        if (playerHelper == null) {
            playerHelper = new CachedVideoPlayerHelper(this, videoUri);
            // The listener mirrors player state in the overlay: the thumbnail and camera animation
            // show while paused or buffering and hide while playing.
            playerHelper.addPlayerEventListener(new ToroPlayer.EventListener() {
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
                public void onBuffering() {
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.startAnimating();
                    // Each buffering event reapplies the volume chosen by
                    // MainActivity.pagingDisabled and briefly shows the sound icon.
                    showSoundIndicator();
                }

                @Override
                public void onFirstFrameRendered() {
                }

                @Override
                public void onCompleted() {
                }
            });
        }
        // Runs for a new or a reused helper alike, passing the container and the saved playback
        // state.
        playerHelper.initialize(container, playbackInfo);
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public boolean wantsToPlay() {
        // Example: a row with 70% of its area visible gives 0.70 and wants to play; at 50% it does
        // not.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.65;
    }

    @Override
    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper, PlaybackInfo.SCRAP is returned instead of a real playback position.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : PlaybackInfo.SCRAP;
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position is the same value the control dispatcher writes into the shared
        // playingPosition.
        return getAdapterPosition();
    }

    @Override
    public void pause() {
        // The overlay is reset before the helper check, so it is restored whether or not a helper
        // exists.
        imageView.setVisibility(View.VISIBLE);
        cameraAnimation.setVisibility(View.VISIBLE);
        cameraAnimation.stopAnimating();
        if (playerHelper != null)
            playerHelper.pause();
    }

    @Override
    public void play() {
        // Does nothing until initialize has created the helper.
        if (playerHelper != null)
            playerHelper.play();
    }


    /**
     * Requires a non-null playerHelper; it is called from onBuffering, or after a single tap once
     * the player view is checked for an attached player.
     */
    private void showSoundIndicator() {
        // Disposing the earlier timer restarts the 2-second countdown, so a quick second call does
        // not hide the icon early.
        if (disposables != null) {
            disposables.dispose();
        }

        disposables = new io.reactivex.disposables.CompositeDisposable();

        // Set audio attributes
        if (MainActivity.pagingDisabled) {
            // The icon is selected when sound is on and unselected when muted.
            soundImage.setSelected(true);
            playerHelper.setVolumeInfo(soundConfig);
        } else {
            soundImage.setSelected(false);
            playerHelper.setVolumeInfo(silentConfig);
        }

        soundImage.setVisibility(View.VISIBLE);
        // The timer waits off the main thread and delivers its result on it, so the icon is hidden
        // from the UI thread after 2000 ms.
        Single
                .timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the next call cancel this timer.
                        disposables.add(d);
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


    /**
     * Holds the PostModel of one bind; bindExtras creates a new listener and detector on each
     * call.
     */
    private class PostGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel model;

        PostGestureListener(PostModel model) {
            this.model = model;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event is what lets the detector go on to report single and double
            // taps.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap passes the row's adapter position and the post id to the action
            // listener.
            postActionListener.onCommentAdded(getAdapterPosition(), model.getId());
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // GestureDetector calls this only after ruling out a double tap; it flips the shared
            // sound flag for all rows.
            MainActivity.pagingDisabled = !MainActivity.pagingDisabled;
            // A row whose view has no attached player picks up the new flag at its next buffering
            // event.
            if (playerView.getPlayer() != null)
                showSoundIndicator();
            return true;
        }
    }


}
