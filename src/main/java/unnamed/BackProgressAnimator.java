/*
 * Moves a side container in response to back-gesture progress, using the backEvent, duration,
 * minDuration, maxDuration and interpolator it shares with the helper base. updateBackProgress
 * scales the view, and counter-scales its children, as progress changes. startSwipeAnimation
 * slides the view fully off the edge named by its gravity. resetScale animates the scale back to
 * 1, but only while a stored back event exists.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public final class BackProgressAnimator extends BackAnimationHelper<View> {

    /**
     * Maximum scale distances in pixels, read once from Material dimension resources. They are
     * later divided by the view's width or height to turn distances into scale fractions.
     */
    public final float growMaxScaleX;
    public final float shrinkMaxScaleX;
    public final float maxScaleY;

    public BackProgressAnimator(View view) {
        super(view);

        Resources res = view.getResources();
        this.shrinkMaxScaleX =
                res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growMaxScaleX =
                res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleY =
                res.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void resetScale() {
        BackEventSnapshot evt = this.backEvent;
        // The event is taken and cleared first, so a second call without a new event finds null
        // and does nothing.
        this.backEvent = null;
        if (evt == null) {
            return;
        }

        View v = this.view;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(v, View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(v, View.SCALE_Y, 1.0f));

        // For a ViewGroup, each child's vertical scale is animated back to 1 in the same set; the
        // children's horizontal scale is not part of this animation.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                set.playTogether(ObjectAnimator.ofFloat(vg.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }

        set.setDuration(this.duration);
        set.start();
    }

    public final void startSwipeAnimation(
            BackEventSnapshot evt,
            int gravityEdge,
            AnimatorListenerAdapter extraListener,
            ValueAnimator.AnimatorUpdateListener extraUpdate) {

        boolean isEdge = evt.swipeEdge == 0;
        /* 1. Direction detection. */
        int absoluteGravity =
                Gravity.getAbsoluteGravity(gravityEdge, this.view.getLayoutDirection());
        boolean isLeft = (absoluteGravity & Gravity.LEFT) == Gravity.LEFT;

        /* 2. Size & distance calculations. */
        float scaleDistance = (float) this.view.getWidth() * this.view.getScaleX();
        ViewGroup.LayoutParams lp = this.view.getLayoutParams();
        int marginOffset = 0;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            marginOffset = isLeft ? mlp.leftMargin : mlp.rightMargin;
        }

        // The travel distance is the view's on-screen width plus the margin on the side it leaves
        // by. For example, width 300 at scaleX 0.95 with leftMargin 16 gives 285 + 16 = 301, so a
        // left-gravity view moves to translationX -301 and a right-gravity one to +301.
        scaleDistance += (float) marginOffset;

        /* 3. Animator creation. */
        ObjectAnimator anim;
        if (isLeft) {
            anim = ObjectAnimator.ofFloat(
                    this.view, View.TRANSLATION_X, -scaleDistance);
        } else {
            anim = ObjectAnimator.ofFloat(
                    this.view, View.TRANSLATION_X, scaleDistance);
        }

        /* 4. Listener attachments. */
        if (extraUpdate != null) {
            anim.addUpdateListener(extraUpdate);
        }
        anim.setInterpolator(new DecelerateAccelerateInterpolator());
        // Duration is derived from the event's progress together with the minDuration and
        // maxDuration bounds.
        anim.setDuration(
                Interpolators.lerpInt(evt.progress, this.minDuration, this.maxDuration));
        anim.addListener(new BackAnimatorListener(this, isEdge, gravityEdge));
        anim.addListener(extraListener);

        /* 5. Start. */
        anim.start();
    }

    public final void updateBackProgress(int gravityEdge, float progressRaw, boolean shrink) {
        float p = this.interpolator.getInterpolation(progressRaw);
        View v = this.view;

        int dir = Gravity.getAbsoluteGravity(gravityEdge, v.getLayoutDirection());
        boolean isLeft = (dir & Gravity.LEFT) == Gravity.LEFT;
        boolean sameSide = (shrink == isLeft);

        int width = v.getWidth();
        int height = v.getHeight();

        // A view that has not been laid out yet has zero width or height; returning early avoids
        // dividing by zero below.
        if ((float) width <= 0.0F || (float) height <= 0.0F) {
            return;
        }

        // The fraction is positive when shrink matches the left-side test and negative otherwise.
        // With width 400 and a grow dimension of 24 px, scaleAdj is 24 / 400 = 0.06.
        float scaleAdj = sameSide ? (growMaxScaleX / (float) width)
                : -(shrinkMaxScaleX / (float) width);
        float scaleYDistance = maxScaleY / (float) height;

        // The pivot sits on the gravity edge, so the view keeps that edge fixed while it scales.
        v.setPivotX(isLeft ? 0.0F : (float) width);
        float scaleXDelta = Interpolators.lerp(0.0F, scaleAdj, p);
        float scaleX = scaleXDelta + 1.0F;
        v.setScaleX(scaleX);
        float scaleY = 1.0F - Interpolators.lerp(0.0F, scaleYDistance, p);
        v.setScaleY(scaleY);

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                // Child pivots are placed, in child coordinates, at the parent's opposite edge and
                // top. For left gravity, width - getRight() + getWidth() equals width - getLeft(),
                // which is the parent's right edge.
                float pivotX = isLeft
                        ? (float) (width - child.getRight() + child.getWidth())
                        : (float) (-child.getLeft());
                child.setPivotX(pivotX);
                child.setPivotY((float) (-child.getTop()));

                float childXScale = sameSide ? (1.0F - scaleXDelta) : 1.0F;
                // When sameSide is true, the child's X scale is 1 - scaleXDelta and its Y scale is
                // scaleX / scaleY times that, which works against the parent's scaling. A zero
                // scaleY falls back to 1 to avoid dividing by zero.
                float childYScale = scaleY == 0.0F ? 1.0F : (scaleX / scaleY) * childXScale;

                child.setScaleX(childXScale);
                child.setScaleY(childYScale);
            }
        }
    }
}
