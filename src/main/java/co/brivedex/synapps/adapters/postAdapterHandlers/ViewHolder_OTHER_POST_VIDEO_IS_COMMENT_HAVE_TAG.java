/*
 * Shows a video post with a comment counter and a tag row, and acts as a Toro player so the list
 * container decides when its video plays. bindExtras records the video address and draws the
 * thumbnail. The container later calls initialize, which lazily builds a CachedVideoPlayerHelper
 * for that address, and then play, pause and release act on that helper. Player events swap the
 * thumbnail and camera animation in and out, and a static flag in MainActivity also serves as the
 * mute switch that single taps toggle. Pause and resume requests coming from the player view
 * record positions in an AtomicInteger passed to the constructor.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG extends BaseViewHolder implements ToroPlayer {

    /**
     * The fields from videoView through viewTags are filled by the view binding; the fields below
     * are owned by this holder.
     */
    PlayerView videoView;
    AppCompatImageView imageView;
    CameraAnimation cameraAnimation;
    AppCompatImageView soundImage;
    AppCompatImageView commentButton;
    AppCompatTextView commentsNumber;
    AppCompatImageView more;
    LinearLayout viewTags;

    private final PlayerView playerView;
    /**
     * This is null until the first initialize and again after release, so play, pause and the
     * state queries check it first.
     */
    private CachedVideoPlayerHelper playerHelper;
    /**
     * These are the two volume settings applied by showSoundIconBriefly: muted at level 0, or
     * unmuted at full level 1.
     */
    private VolumeInfo mutedParameters;
    private VolumeInfo unmutedParameters;
    private Uri videoUri;
    /**
     * Holds the pending two-second hide timer so that the next call can cancel it.
     */
    private CompositeDisposable disposable;


    ViewHolder_OTHER_POST_VIDEO_IS_COMMENT_HAVE_TAG(ViewGroup parent, LayoutInflater inflater, int layoutId,
                                                    PostActionListener postActionListener,
                                                    PostAdapter postNavigator,
                                                    AtomicInteger playerIndex) {
        super(parent, inflater, layoutId);
        this.postActionListener = postActionListener;
        this.postNavigator = postNavigator;

        // videoView must already be bound when super returns, or these calls fail with a
        // NullPointerException. Playback controls are not shown, so taps on the frame go only to
        // the gesture detector set in bindExtras, and zoom mode fills the frame by cropping the
        // video.
        playerView = videoView;
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

        mutedParameters = new VolumeInfo(true, 0);
        unmutedParameters = new VolumeInfo(false, 1);

        // The dispatcher routes play and pause through the helper rather than straight to the
        // ExoPlayer, and it refuses repeat and shuffle changes by returning false.
        playerView.setControlDispatcher(new DefaultControlDispatcher() {
            @Override
            public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                player.seekTo(windowIndex, positionMs);
                return true;
            }

            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
                // Without a helper nothing can play or pause, so the request is reported as not
                // dispatched.
                if (playerHelper == null)
                    return false;
                // Remember which player was paused so only that one clears the shared index on resume
                if (!playWhenReady) {
                    playerHelper.pause();
                    playerIndex.set(getPlayerOrder());
                } else {
                    playerHelper.play();
                    // For example, if the holder at position 3 paused, the index holds 3. A resume
                    // from position 5 leaves it at 3, and only a resume from position 3 resets it
                    // to -1.
                    if (playerIndex.get() != getPlayerOrder())
                        return true;
                    playerIndex.set(-1);
                }
                return true;
            }

            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                return false;
            }

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }
        });
    }

    // Applies the current sound setting and shows the sound icon for two seconds
    private void showSoundIconBriefly() {
        // Disposing the previous timer makes repeated taps restart the two-second window, rather
        // than letting an earlier timer hide the icon too soon.
        if (disposable != null)
            disposable.dispose();
        disposable = new CompositeDisposable();
        // The static flag is read as the sound switch: true selects the icon and unmutes, false
        // deselects it and mutes.
        if (MainActivity.pagingDisabled) {
            soundImage.setSelected(true);
            playerHelper.setVolumeInfo(unmutedParameters);
        } else {
            soundImage.setSelected(false);
            playerHelper.setVolumeInfo(mutedParameters);
        }
        soundImage.setVisibility(View.VISIBLE);
        // The timer runs on the io scheduler but its result is observed on the main thread, where
        // setVisibility has to be called. An error is ignored and leaves the icon shown.
        Single.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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


    @Override
    public void release() {
        // Nulling the helper makes the next initialize build a fresh one for the current videoUri.
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindExtras(PostModel post,
                           RequestManager glide,
                           RequestOptions options,
                           RequestOptions imageOptions) {
        bindPost(post, glide, options);
        // videoUri must be set here before the container calls initialize, which throws while it
        // is still null.
        videoUri = Uri.parse(UrlHelper.toPublicUrl(post.getContents()));
        glide.load(UrlHelper.toPublicUrl(post.getThumbnail())).transition(DrawableTransitionOptions.withCrossFade()).apply(imageOptions).into(imageView);

        GestureDetector detector = new GestureDetector(itemView.getContext(), new VideoGestureListener(post));
        // Touches on the frame go to the gesture detector: a single tap toggles sound and a double
        // tap calls onCommentAdded.
        squareFrameLayout.setOnTouchListener((view, event) -> detector.onTouchEvent(event));
        // The count is formatted by CountFormatter and put into the commentText string resource;
        // the number and the comment icon both open the post.
        commentsNumber.setText(itemView.getContext().getResources().getString(R.string.commentText, CountFormatter.format(post.getComments_count())));
        commentsNumber.setOnClickListener(view -> postNavigator.showPost(post));
        commentButton.setOnClickListener(view -> postNavigator.showPost(post));
        more.setOnClickListener(view -> postNavigator.showPostSheet(post));
        viewTags.setOnClickListener(view -> postNavigator.showPeoples(post.getPeoples()));

    }

    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (videoUri == null)
            throw new IllegalStateException("Video is null.");
        // The helper and its listener are created once per helper lifetime. Later initialize calls
        // reuse the helper and only pass it the new container and playback info.
        if (playerHelper == null) {
            playerHelper = new CachedVideoPlayerHelper(this, videoUri);
            playerHelper.addPlayerEventListener(new ToroPlayer.EventListener() {
                @Override
                public void onBuffering() {
                    // Buffering shows the thumbnail with a running camera animation and reapplies
                    // the sound setting, so each buffering phase follows the current mute flag.
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.startAnimating();
                    showSoundIconBriefly();
                }

                @Override
                public void onPlaying() {
                    imageView.setVisibility(View.GONE);
                    cameraAnimation.setVisibility(View.GONE);
                    cameraAnimation.stopAnimating();
                }

                @Override
                public void onPaused() {
                    // When paused, the thumbnail and animation stay visible, but the animation is
                    // stopped.
                    imageView.setVisibility(View.VISIBLE);
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.stopAnimating();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onFirstFrameRendered() {
                }
            });
        }
        playerHelper.initialize(container, playbackInfo);
    }

    @Override
    public View getPlayerView() {
        return playerView;
    }

    @Override
    public boolean wantsToPlay() {
        // The holder asks to play only when the visible fraction that ToroUtil reports is at least
        // 0.65; for example, 0.7 passes and 0.6 does not.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.65;
    }

    @Override
    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper, the container gets PlaybackInfo.SCRAP instead of a position.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : PlaybackInfo.SCRAP;
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position is also the value stored in the pause index by the control
        // dispatcher, so both sides compare the same numbering.
        return getAdapterPosition();
    }

    @Override
    public void pause() {
        // The thumbnail is restored even when no helper exists, so a paused holder shows the still
        // image over the player view.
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

    private class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final PostModel post;

        VideoGestureListener(PostModel post) {
            this.post = post;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            MainActivity.pagingDisabled = !MainActivity.pagingDisabled;
            if (playerView.getPlayer() != null) {
                showSoundIconBriefly();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap does the same as in the image holders: the adapter position and post id
            // go to onCommentAdded.
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }
    }

}
