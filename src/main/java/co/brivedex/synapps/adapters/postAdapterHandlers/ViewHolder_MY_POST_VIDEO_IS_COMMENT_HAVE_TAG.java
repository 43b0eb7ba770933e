/*
 * Plays a video post owned by the current user inside a Toro-managed list, and also binds the
 * comments, tags, promote and more controls. bindExtras stores the video Uri and shows the
 * thumbnail. Toro later calls initialize, which needs that Uri and creates a
 * CachedVideoPlayerHelper, and play, pause and release then drive that helper. Player events swap
 * the thumbnail and camera animation in and out. A single tap flips the static
 * MainActivity.pagingDisabled flag, which chooses between full and muted volume. A control
 * dispatcher on the player view forwards play and pause to the helper and uses a shared
 * AtomicInteger to track which player order last paused.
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

public class ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG extends BaseViewHolder implements ToroPlayer {
    PlayerView videoView;
    AppCompatImageView imageView;
    CameraAnimation cameraAnimation;
    AppCompatImageView soundImage;
    AppCompatImageView commentButton;
    AppCompatTextView commentsNumber;
    AppCompatImageView more;
    LinearLayout viewTags;

    /**
     * Created lazily in initialize and nulled by release, which is why each player-facing method
     * checks it for null first.
     */
    private CachedVideoPlayerHelper playerHelper;

    private final PlayerView playerView;

    private Uri videoUri;
    private VolumeInfo muteVolume;

    private VolumeInfo fullVolume;

    //Handle Sound Image
    private CompositeDisposable disposables;

    ViewHolder_MY_POST_VIDEO_IS_COMMENT_HAVE_TAG(ViewGroup parent, LayoutInflater inflater, int layout,
                                                 PostActionListener postActionListener, PostAdapter postAdapterListener, AtomicInteger order) {
        super(parent, inflater, layout);
        this.postActionListener = postActionListener;
        this.postNavigator = postAdapterListener;
        // videoView must already be bound by the super constructor; otherwise playerView is null
        // and the calls below throw.
        playerView = videoView;
        // The video has no built-in controls and is zoomed to fill the frame.
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        // Muted means the muted flag plus volume 0; full means unmuted at volume 1.
        muteVolume = new VolumeInfo(true, 0.0f);
        fullVolume = new VolumeInfo(false, 1.0f);

        playerView.setControlDispatcher(new DefaultControlDispatcher() {
            // This is the AtomicInteger handed to the constructor, so every holder built with the
            // same instance shares it.
            final AtomicInteger playerOrder = order;

            @Override
            public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
                // Seeks go straight to the player and are reported as handled.
                player.seekTo(windowIndex, positionMs);

                return true;
            }

            @Override
            public boolean dispatchSetPlayWhenReady(Player player, boolean playWhen) {
                // Without a helper there is nothing to play or pause, so the request is reported
                // as not dispatched.
                if (playerHelper == null) {
                    return false;
                }

                if (!playWhen) {
                    playerHelper.pause();
                    // Records this holder's order as the last one paused; for example, the holder
                    // at adapter position 3 stores 3.
                    playerOrder.set(getPlayerOrder());
                } else {
                    playerHelper.play();
                    // Resuming leaves the record alone unless it belongs to this holder. With 3
                    // stored, play on position 5 keeps 3, while play on position 3 clears it to
                    // -1.
                    if (playerOrder.get() != getPlayerOrder()) {
                        return true;
                    }
                    playerOrder.set(-1);
                }

                return true;
            }

            @Override
            public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
                // Repeat and shuffle requests are refused.
                return false;
            }

            @Override
            public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
                return false;
            }

        });
    }

    private void updateSoundState() {
        // Disposing the earlier container cancels a hide timer from a previous call, so it cannot
        // hide the icon shown by this one.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
        // The static flag decides the sound: true selects the icon and plays at full volume, and
        // false mutes. playerHelper must be non-null here.
        if (MainActivity.pagingDisabled) {
            soundImage.setSelected(true);
            playerHelper.setVolumeInfo(fullVolume);
        } else {
            soundImage.setSelected(false);
            playerHelper.setVolumeInfo(muteVolume);

        }
        soundImage.setVisibility(View.VISIBLE);

        // The icon stays visible for 2000 ms and is then hidden on the main thread; timer errors
        // are ignored.
        Single.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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


    @Override
    public void release() {
        // Nulling the helper makes the next initialize build a fresh one.
        if (playerHelper != null) {
            playerHelper.release();
            playerHelper = null;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindExtras(PostModel item, RequestManager gilde, RequestOptions optionsSmall, RequestOptions optionsMedium) {

        bindPost(item, gilde, optionsSmall);

        // Stored for initialize, which throws while it is still null.
        videoUri = Uri.parse(UrlHelper.toPublicUrl(item.getContents()));

        // The thumbnail sits under the video and is shown again whenever playback buffers or
        // pauses.
        gilde
                .load(UrlHelper.toPublicUrl(item.getThumbnail()))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(optionsMedium)
                .into(imageView);

        GestureDetector gestureDetector =
                new GestureDetector(itemView.getContext(), new VideoGestureListener(item));
        squareFrameLayout.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));

        int commentsCount = item.getComments_count();
        // The formatted count is inserted into the commentText string resource; both the label and
        // the comment button open the full post.
        String commentsMessage =
                itemView
                        .getContext()
                        .getResources()
                        .getString(R.string.commentText, CountFormatter.format(commentsCount));
        commentsNumber.setText(commentsMessage);
        commentsNumber.setOnClickListener(v -> postNavigator.showPost(item));
        commentButton.setOnClickListener(v -> postNavigator.showPost(item));

        promote.setSelected(item.isIs_promoted());
        promote.setOnClickListener(view -> {
            if (!item.isIs_promoted())
                postNavigator.showMessageResId(item.getId());
        });
        more.setOnClickListener(view -> postNavigator.showPostSheetAlt(item));

        viewTags.setOnClickListener(view -> postNavigator.showPeoples(item.getPeoples()));

    }

    @Override
    public void initialize(Container container, PlaybackInfo playbackInfo) {
        if (videoUri == null) {
            throw new IllegalStateException("Video is null.");
        }

        // An existing helper is reused as is, so a Uri set by a later bind only takes effect after
        // release has nulled the helper.
        if (playerHelper == null) {
            playerHelper = new CachedVideoPlayerHelper(this, videoUri);
            playerHelper.addPlayerEventListener(new EventListener() {
                @Override
                public void onFirstFrameRendered() {
                }

                @Override
                public void onPlaying() {
                    // Once frames play, the thumbnail and camera animation are hidden.
                    imageView.setVisibility(View.GONE);
                    //Animation
                    cameraAnimation.setVisibility(View.GONE);
                    cameraAnimation.stopAnimating();

                }

                @Override
                public void onBuffering() {
                    // Buffering shows the thumbnail with the animation running, and it reapplies
                    // the volume, which also flashes the sound icon.
                    imageView.setVisibility(View.VISIBLE);
                    //Animation
                    cameraAnimation.setVisibility(View.VISIBLE);
                    cameraAnimation.startAnimating();
                    updateSoundState();
                }

                @Override
                public void onPaused() {
                    // When paused, the thumbnail is shown and the animation stays visible but
                    // stopped.
                    imageView.setVisibility(View.VISIBLE);
                    //Animation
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

    @Override
    public boolean wantsToPlay() {
        // Playback is wanted only when at least 65% of the holder is visible; for example, 0.7
        // plays and 0.5 does not.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.65;
    }

    @Override
    public boolean isPlaying() {
        return playerHelper != null && playerHelper.isPlaying();
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // With no helper there is no position to report, so PlaybackInfo.SCRAP is returned.
        return playerHelper != null ? playerHelper.getLatestPlaybackInfo() : PlaybackInfo.SCRAP;
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position also serves as the value the control dispatcher stores in the
        // shared order.
        return getAdapterPosition();
    }

    @Override
    public void pause() {
        // The thumbnail and the stopped animation are shown even when no helper exists yet.
        imageView.setVisibility(View.VISIBLE);
        //Animation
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
        public boolean onDoubleTap(MotionEvent e) {
            postActionListener.onCommentAdded(getAdapterPosition(), post.getId());
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // GestureDetector does not call this for a double tap, so a tap toggles sound without
            // clashing with the double-tap action. The flag is static, so other holders see the
            // new choice on their next updateSoundState.
            MainActivity.pagingDisabled = !MainActivity.pagingDisabled;
            // The volume is reapplied only when a player is attached to the view.
            if (playerView.getPlayer() != null) {
                updateSoundState();
            }
            return true;
        }
    }
}
