/*
 * Animates a comment list: rows added at positions not yet animated slide up from below the
 * screen, and a change carrying the like payload pops the like button from 20% to full size with
 * an overshoot. recordPreLayoutInformation turns the first String payload of a change into a
 * LikeChangeInfo, and animateChange reads it back. pendingAnimations tracks the running like
 * animation per holder so a new change, endAnimation or endAnimations can cancel it.
 */
package co.brivedex.synapps.adapters.commentAdapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.synapps.core.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CommentItemAnimator extends DefaultItemAnimator {
    /**
     * Tension 4 makes the scale swing past 1 before settling, giving the pop.
     */
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
    private Map<RecyclerView.ViewHolder, AnimatorSet> pendingAnimations = new HashMap<>();
    /**
     * Highest position the entrance animation has covered; animateAdd compares against it.
     */
    private int lastAnimatedPosition = -2;

    private void animateLike(BaseCommentViewHolder baseVh) {
        AnimatorSet likeAnimation = new AnimatorSet();
        ObjectAnimator likeAnimatorX = ObjectAnimator.ofFloat(baseVh.likeButton, "scaleX",
                0.2f,
                1f);
        likeAnimatorX.setDuration(300);
        likeAnimatorX.setInterpolator(overshootInterpolator);

        ObjectAnimator likeAnimatorY = ObjectAnimator.ofFloat(baseVh.likeButton, "scaleY",
                0.2f,
                1f);
        likeAnimatorY.setDuration(300);
        likeAnimatorY.setInterpolator(overshootInterpolator);

        // One listener on the Y animator suffices since both share duration and start. On end the
        // entry is removed first, so dispatchLikeFinished then finds no pending animation and
        // reports the holder finished.
        likeAnimatorY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pendingAnimations.remove(baseVh);
                dispatchLikeFinished(baseVh);
            }

            @Override
            public void onAnimationStart(Animator animation) {


            }
        });

        likeAnimation.play(likeAnimatorX).with(likeAnimatorY);
        likeAnimation.start();

        pendingAnimations.put(baseVh, likeAnimation);
    }

    /**
     * Reports the change finished only when no like animation is still recorded for the holder.
     */
    private void dispatchLikeFinished(BaseCommentViewHolder baseVh) {
        if (pendingAnimations.containsKey(baseVh)) {
            return;
        }
        dispatchAnimationFinished(baseVh);
    }

    private void animateEntrance(BaseCommentViewHolder caVh) {
        // Starting one screen height below its slot makes the row enter from past the bottom edge,
        // then decelerate into place over 700 ms.
        int height = ScreenUtils.getScreenHeight(caVh.itemView.getContext());
        caVh.itemView.setTranslationY(height);
        caVh.itemView.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3f))
                .setDuration(700)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dispatchAddFinished(caVh);
                    }
                })
                .start();
    }

    private void cancelAnimation(RecyclerView.ViewHolder viewHolder) {
        if (pendingAnimations.containsKey(viewHolder)) {
            Objects.requireNonNull(pendingAnimations.get(viewHolder)).cancel();
        }
    }

    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state,
            RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        // Only FLAG_CHANGED updates are inspected; the first String payload, such as the one
        // BaseCommentViewHolder sends on a like tap, is carried in a LikeChangeInfo. Other changes
        // keep the default info.
        if (changeFlags == FLAG_CHANGED) {
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new LikeChangeInfo((String) payload);
                }
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Returning true keeps the same holder for a change, so the like animation runs on the row
        // already on screen.
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo,
            RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        // Any running like animation on this holder is stopped before the new outcome is chosen.
        cancelAnimation(newHolder);
        if (preLayoutInfo instanceof LikeChangeInfo) {
            switch (((LikeChangeInfo) preLayoutInfo).payload) {
                case "action_like_button_clicked":
                    animateLike((BaseCommentViewHolder) newHolder);
                    break;
                default:
                    dispatchAnimationFinished(newHolder);
                    break;
            }
        } else {
            dispatchAnimationFinished(newHolder);
        }
        // False means no runPendingAnimations pass is needed; the animations started here run on
        // their own.
        return false;
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
        // A copy is iterated so entries removed by end listeners during cancellation cannot
        // disturb the loop.
        for (AnimatorSet animatorSet : new ArrayList<>(pendingAnimations.values())) {
            animatorSet.cancel();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        cancelAnimation(item);
    }

    /**
     * A row slides in only when getLayoutPosition() is above lastAnimatedPosition, and the mark
     * then rises by one. From -2, two holders whose getLayoutPosition() is 0 both animate, leaving
     * the mark at 0.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder caVh) {
        if (caVh.getLayoutPosition() > lastAnimatedPosition) {
            lastAnimatedPosition++;
            if (caVh instanceof BaseCommentViewHolder) {
                animateEntrance((BaseCommentViewHolder) caVh);
            }
        } else {
            dispatchAddFinished(caVh);
        }
        return false;
    }

    /**
     * Carries the change payload from pre-layout recording to animateChange.
     */
    public static class LikeChangeInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {
        String payload;

        LikeChangeInfo(String payload) {
            this.payload = payload;
        }
    }
}
