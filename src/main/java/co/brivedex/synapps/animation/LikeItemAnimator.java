/*
 * Animates RecyclerView items: rows slide up from below the screen as they are added, and change
 * notifications that carry a String payload play a like, like-button or bookmark animation on the
 * row. recordPreLayoutInformation wraps that payload in an ActionPayload, and animateChange reads
 * it to choose the animation. Each running AnimatorSet is kept in one of three maps keyed by
 * holder. An end listener removes its entry, and dispatchAnimationFinished fires only once none of
 * the maps holds the holder. cancelAnimations, endAnimation and endAnimations cancel the stored
 * sets.
 */
package co.brivedex.synapps.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.synapps.adapters.postAdapterHandlers.BaseViewHolder;
import co.brivedex.synapps.core.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LikeItemAnimator extends DefaultItemAnimator {

    /**
     * Interpolators hold no per-run state, so one static instance serves every animator; a tension
     * of 4 makes the scale animations overshoot 1 before they settle.
     */
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Running sets per holder, one map for each animation kind; an entry lives from start until
     * that animation's end listener removes it, and animateIfNotRunning checks all three.
     */
    private Map<RecyclerView.ViewHolder, AnimatorSet> bgLikeAnimations = new HashMap<>();
    private Map<RecyclerView.ViewHolder, AnimatorSet> likeButtonAnimations = new HashMap<>();
    private Map<RecyclerView.ViewHolder, AnimatorSet> bookmarkAnimations = new HashMap<>();
    /**
     * Counter used by animateAdd; starting at -2 means the first add at position 0 or above slides
     * in.
     */
    private int lastAnimatedPosition = -2;

    /**
     * The info returned here comes back to animateChange as preLayoutInfo, which is the only way
     * the payload string reaches it.
     */
    @Override
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder,
                                int changeFlags, List<Object> payloads) {

        // 2 marks an item change
        if (changeFlags == 2) {
            // Only the first String payload becomes the action; other payload types are skipped,
            // and if none is a String the default info from super is returned.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new ActionPayload((String) payload);
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    /**
     * Returning true makes RecyclerView rebind the same holder instead of creating a second one,
     * so animateChange works on the row's existing views.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preLayoutInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        // Stops any set still running on this holder before new ones start, so two sets never
        // drive the same view properties at once.
        cancelAnimations(newHolder);

        // Info without an action, and any unknown action, finish at once so RecyclerView is not
        // left waiting on this holder.
        if (preLayoutInfo instanceof ActionPayload) {
            switch (((ActionPayload) preLayoutInfo).action) {
                case "action_like_clicked":
                    // Both animations start here; the like overlay runs longest (image grows 300
                    // ms, then waits 300 ms and shrinks 300 ms, about 900 ms against 600 ms for
                    // the button), so its end listener is the one that reaches
                    // dispatchAnimationFinished.
                    animateLikeButton((BaseViewHolder) newHolder);
                    animateLike((BaseViewHolder) newHolder);
                    break;
                case "action_like_button_clicked":
                    animateLikeButton((BaseViewHolder) newHolder);
                    break;
                case "action_bookmark_clicked":
                    animateBookmark((BaseViewHolder) newHolder);
                    break;
                default:
                    dispatchAnimationFinished(newHolder);
                    break;
            }
        } else {
            dispatchAnimationFinished(newHolder);
        }

        // false because every animation here has already started, leaving nothing for
        // runPendingAnimations.
        return false;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // Example: the counter starts at -2, so a row at position 0 slides in and the counter
        // becomes -1; position 1 then passes (1 > -1) and the counter becomes 0.
        int position = viewHolder.getLayoutPosition();
        // Only positions above the counter slide in; any other holder goes straight to
        // dispatchAddFinished(viewHolder).
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition++;
            if (viewHolder instanceof BaseViewHolder) {
                slideIn((BaseViewHolder) viewHolder);
            } else {
                dispatchAddFinished(viewHolder);
            }
            return false;
        } else {
            dispatchAddFinished(viewHolder);
            return false;
        }
    }


    /**
     * Pops the bookmark button from 20% to full size over 300 ms; only scaleY has the end
     * listener, which is enough because both axes run together with the same duration.
     */
    private void animateBookmark(BaseViewHolder holder) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(holder.bookMarkButton, "scaleX", 0.2f, 1f);
        scaleXAnimator.setDuration(300);
        scaleXAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(holder.bookMarkButton, "scaleY", 0.2f, 1f);
        scaleYAnimator.setDuration(300);
        scaleYAnimator.setInterpolator(overshootInterpolator);
        scaleYAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bookmarkAnimations.remove(holder);
                animateIfNotRunning(holder);
            }
        });

        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
        bookmarkAnimations.put(holder, animatorSet);
    }

    /**
     * Spins the like button one full turn in 300 ms, then pops it from 20% to full scale in 300
     * ms, 600 ms in all; the listener is on scaleY, which ends last.
     */
    private void animateLikeButton(BaseViewHolder holder) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(holder.likeButton, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(holder.likeButton, "scaleX", 0.2f, 1f);
        scaleXAnimator.setDuration(300);
        scaleXAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(holder.likeButton, "scaleY", 0.2f, 1f);
        scaleYAnimator.setDuration(300);
        scaleYAnimator.setInterpolator(overshootInterpolator);
        scaleYAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                likeButtonAnimations.remove(holder);
                animateIfNotRunning(holder);
            }
        });

        animatorSet.play(scaleXAnimator).with(scaleYAnimator).after(rotationAnim);
        animatorSet.start();

        likeButtonAnimations.put(holder, animatorSet);
    }

    /**
     * Plays the like overlay: a background that grows and fades, and an icon that grows and then
     * shrinks away. Both views are hidden again when the set ends.
     */
    private void animateLike(BaseViewHolder holder) {
        holder.BgLike.setVisibility(View.VISIBLE);
        holder.ivLike.setVisibility(View.VISIBLE);

        // The previous run left the background at alpha 0 and the icon at scale 0, so the start
        // values are reset before the views show.
        holder.BgLike.setScaleY(0.1f);
        holder.BgLike.setScaleX(0.1f);
        holder.BgLike.setAlpha(1f);
        holder.ivLike.setScaleY(0.1f);
        holder.ivLike.setScaleX(0.1f);

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bgScaleYAnimator = ObjectAnimator.ofFloat(holder.BgLike, "scaleY", 0.1f, 1f);
        bgScaleYAnimator.setDuration(200);
        bgScaleYAnimator.setInterpolator(decelerateInterpolator);
        ObjectAnimator bgScaleXAnimator = ObjectAnimator.ofFloat(holder.BgLike, "scaleX", 0.1f, 1f);
        bgScaleXAnimator.setDuration(200);
        bgScaleXAnimator.setInterpolator(decelerateInterpolator);
        // The background grows over 0 to 200 ms while fading over 150 to 350 ms, so the fade
        // overlaps the end of the growth.
        ObjectAnimator bgAlphaAnimator = ObjectAnimator.ofFloat(holder.BgLike, "alpha", 1f, 0f);
        bgAlphaAnimator.setDuration(200);
        bgAlphaAnimator.setStartDelay(150);
        bgAlphaAnimator.setInterpolator(decelerateInterpolator);

        ObjectAnimator imgScaleUpYAnimator = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 0.1f, 1f);
        imgScaleUpYAnimator.setDuration(300);
        imgScaleUpYAnimator.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleUpXAnimator = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 0.1f, 1f);
        imgScaleUpXAnimator.setDuration(300);
        imgScaleUpXAnimator.setInterpolator(decelerateInterpolator);
        ObjectAnimator imgScaleDownYAnimator = ObjectAnimator.ofFloat(holder.ivLike, "scaleY", 1f, 0f);
        imgScaleDownYAnimator.setDuration(300);
        imgScaleDownYAnimator.setStartDelay(300);
        imgScaleDownYAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator imgScaleDownXAnimator = ObjectAnimator.ofFloat(holder.ivLike, "scaleX", 1f, 0f);
        imgScaleDownXAnimator.setDuration(300);
        imgScaleDownXAnimator.setStartDelay(300);
        imgScaleDownXAnimator.setInterpolator(accelerateInterpolator);

        animatorSet.playTogether(
                bgScaleYAnimator,
                bgScaleXAnimator,
                bgAlphaAnimator,
                imgScaleUpYAnimator,
                imgScaleUpXAnimator
        );
        // The shrink waits for imgScaleUpYAnimator to finish and then for its own 300 ms delay, so
        // the icon holds at full size briefly before scaling to 0.
        animatorSet.play(imgScaleDownYAnimator).with(imgScaleDownXAnimator).after(imgScaleUpYAnimator);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bgLikeAnimations.remove(holder);
                // Hiding after the set ends keeps the overlay views out of the row until the next
                // like.
                hideLikeViews(holder);
                animateIfNotRunning(holder);
            }
        });

        animatorSet.start();
        bgLikeAnimations.put(holder, animatorSet);
    }

    /**
     * dispatchAnimationFinished(holder) is reached only when none of the three maps holds the holder; each end listener
     * removes its own entry before calling this.
     */
    private void animateIfNotRunning(BaseViewHolder holder) {
        if (bgLikeAnimations.containsKey(holder) ||
                likeButtonAnimations.containsKey(holder) ||
                bookmarkAnimations.containsKey(holder)) {
            return;
        }

        dispatchAnimationFinished(holder);
    }

    private void hideLikeViews(BaseViewHolder holder) {
        holder.BgLike.setVisibility(View.INVISIBLE);
        holder.ivLike.setVisibility(View.INVISIBLE);
    }

    private void slideIn(BaseViewHolder holder) {
        // Offsetting by the screen height starts the row fully below the screen; it eases up to 0
        // over 700 ms, and only then is the add reported as finished.
        int y = ScreenUtils.getScreenHeight(holder.itemView.getContext());
        holder.itemView.setTranslationY(y);
        holder.itemView.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .setDuration(700)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dispatchAddFinished(holder);
                    }
                })
                .start();
    }

    /**
     * Map values are only ever started sets, so requireNonNull just satisfies the nullable
     * Map.get; this method removes nothing from the maps itself.
     */
    private void cancelAnimations(RecyclerView.ViewHolder holder) {
        if (bgLikeAnimations.containsKey(holder)) {
            Objects.requireNonNull(bgLikeAnimations.get(holder)).cancel();
        }
        if (likeButtonAnimations.containsKey(holder)) {
            Objects.requireNonNull(likeButtonAnimations.get(holder)).cancel();
        }
        if (bookmarkAnimations.containsKey(holder)) {
            Objects.requireNonNull(bookmarkAnimations.get(holder)).cancel();
        }
    }

    @Override
    public void endAnimations() {
        super.endAnimations();
        // Cancelling can run end listeners that remove entries from these maps, so each loop runs
        // over a copy of the values.
        for (AnimatorSet animatorSet : new ArrayList<>(bgLikeAnimations.values())) {
            animatorSet.cancel();
        }
        for (AnimatorSet animatorSet : new ArrayList<>(likeButtonAnimations.values())) {
            animatorSet.cancel();
        }
        for (AnimatorSet animatorSet : new ArrayList<>(bookmarkAnimations.values())) {
            animatorSet.cancel();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // The default animator's work for the item ends first, then this class's own like and
        // bookmark sets are cancelled.
        super.endAnimation(item);
        cancelAnimations(item);
    }


    /**
     * ItemHolderInfo that carries the change payload's action string from pre-layout to
     * animateChange.
     */
    public static class ActionPayload extends RecyclerView.ItemAnimator.ItemHolderInfo {
        String action;

        ActionPayload(String action) {
            this.action = action;
        }
    }
}
