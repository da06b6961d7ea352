/*
 * Manages the drawables behind a MaterialCardView: a background shape built from style attributes,
 * a foreground shape, and a cached layer stack made of a ripple, the foreground shape and the
 * checked icon. One ShapeAppearanceModel reaches every shape through setShapeAppearance.
 * Compat-padding insets and content padding come from the card's max elevation plus a per-corner
 * compensation. The checked icon sits in layer 2, where setCheckedIcon swaps it by id,
 * updateLayerInsets places it by gravity and animateCheckedIcon fades it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

public final class CardViewHelper {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    /**
     * Takes the place of a null checked icon on API 28 and lower. On newer versions it is null, so
     * the icon layer then holds null.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE;
    public boolean checkable;
    public final TimeInterpolator checkInterpolator;
    public ValueAnimator checkAnimator;
    public final int checkDurationIn;
    public final int checkDurationOut;
    public Drawable checkedIconDrawable;
    public ColorStateList checkedIconTint;
    public Drawable foregroundDrawable;
    public final ShapeDrawable backgroundShape;
    public final MaterialCardView cardView;
    /**
     * Bitmask tested against Gravity.END (8388613) and Gravity.BOTTOM (80) to choose the corner
     * for the checked icon.
     */
    public int gravity;
    public final ShapeDrawable foregroundShape;
    public ColorStateList rippleColor;
    public LayerDrawable layerDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public ShapeDrawable rippleShape;
    public RippleDrawable rippleDrawable;
    /**
     * In updateLayerInsets, insetLeft is the gap from the chosen edges and insetRight is
     * subtracted as the layer's extent, so the icon layer ends up insetRight pixels square.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ColorStateList strokeColor;
    /**
     * Padding requested by the caller; updateContentPadding adds the corner inset to each side
     * before passing it to the card.
     */
    public final Rect contentPadding;
    /**
     * When true, updateBackground leaves the card's background alone and only rewraps the
     * foreground.
     */
    public boolean preventBackground;
    /**
     * Visibility of the checked icon from 0 to 1. It is snapped when animateCheckedIcon runs
     * without force and is the animator's start value with force.
     */
    public float checkedProgress;

    static {
        TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    }

    /**
     * Order matters here. foregroundShape is created before setShapeAppearance so that it receives
     * the same appearance. A cardCornerRadius attribute, when present, overrides every corner, and
     * theme durations fall back to 300 ms.
     */
    public CardViewHelper(MaterialCardView cardView, AttributeSet attributeSet, int defStyleAttr) {
        int defStyleRes = MaterialCardView.DEF_STYLE_RES;
        this.contentPadding = new Rect();
        this.preventBackground = false;
        this.checkedProgress = 0f;
        this.cardView = cardView;
        this.backgroundShape = new ShapeDrawable(cardView.getContext(), attributeSet, defStyleAttr, defStyleRes);
        this.backgroundShape.initializeElevationOverlay(cardView.getContext());
        this.backgroundShape.initializeShadow();
        ShapeAppearanceModel.Builder builder = this.backgroundShape.drawableState.shapeAppearanceModel.toBuilder();
        TypedArray typedArray = cardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, defStyleAttr, R.style.CardView);
        if (typedArray.hasValue(R.styleable.CardView_cardCornerRadius)) {
            builder.setAllCornerSizes(typedArray.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f));
        }
        this.foregroundShape = new ShapeDrawable();
        setShapeAppearance(builder.build());
        this.checkInterpolator = MotionUtils.resolveThemeInterpolator(cardView.getContext(), R.attr.motionEasingLinearInterpolator, FloatInterpolator.linearInterpolator);
        this.checkDurationIn = MotionUtils.resolveThemeDuration(cardView.getContext(), R.attr.motionDurationShort2, 300);
        this.checkDurationOut = MotionUtils.resolveThemeDuration(cardView.getContext(), R.attr.motionDurationShort1, 300);
        typedArray.recycle();
    }

    /**
     * Rounded corners give offset*(1-COS_45), so offset 8 gives about 2.34. Cut corners give half
     * the offset, 4 for the same input, and any other treatment gives 0.
     */
    public static float getEdgeCompensation(EdgeTreatment edge, float offset) {
        if (edge instanceof RoundedEdge) {
            return (float) ((double) offset * (1.0d - CardViewHelper.COS_45));
        }
        if (edge instanceof CutEdge) {
            return offset / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Takes the largest compensation over the four corners, each sized against the background's
     * current bounds, so the result follows those bounds. For example, rounded corners of 8, 8, 8
     * and 12 give about 3.5.
     */
    public final float getMaxCornerInset() {
        return Math.max(Math.max(CardViewHelper.getEdgeCompensation(shapeAppearance.topLeftCorner, backgroundShape.getTopLeftCornerResolvedSize()), CardViewHelper.getEdgeCompensation(shapeAppearance.topRightCorner, backgroundShape.drawableState.shapeAppearanceModel.topRightCornerSize.getCornerSize(backgroundShape.getBoundsAsRectF()))), Math.max(CardViewHelper.getEdgeCompensation(shapeAppearance.bottomRightCorner, backgroundShape.drawableState.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(backgroundShape.getBoundsAsRectF())), CardViewHelper.getEdgeCompensation(shapeAppearance.bottomLeftCorner, backgroundShape.drawableState.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(backgroundShape.getBoundsAsRectF()))));
    }

    /**
     * Built once and cached. The ripple keeps the rippleColor present at the first call and uses
     * rippleShape as its mask. Index 2 gets the id that setCheckedIcon uses to swap the icon.
     */
    public final LayerDrawable getCheckedLayer() {
        if (rippleDrawable == null) {
            rippleShape = new ShapeDrawable(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, null, rippleShape);
        }
        if (layerDrawable == null) {
            layerDrawable = new LayerDrawable(new Drawable[]{rippleDrawable, foregroundShape, checkedIconDrawable});
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return layerDrawable;
    }

    /**
     * With compat padding the horizontal inset is ceil(maxElevation + corner inset) and the
     * vertical inset is ceil(1.5*maxElevation + corner inset). Elevation 4 without compensation
     * gives 4 and 6; without compat padding every inset is 0.
     */
    public final InsetDrawableNoMinimum wrapForeground(Drawable drawable) {
        int i;
        int i3;
        if (cardView.getUseCompatPadding()) {
            i3 = (int) Math.ceil((double) (cardView.getMaxCardElevation() * 1.5f + (shouldCompensateCorners() ? getMaxCornerInset() : 0f)));
            i = (int) Math.ceil((double) (cardView.getMaxCardElevation() + (shouldCompensateCorners() ? getMaxCornerInset() : 0f)));
        } else {
            i = 0;
            i3 = 0;
        }
        return new InsetDrawableNoMinimum(drawable, i, i3, i, i3);
    }

    /**
     * Does nothing until getCheckedLayer has built the stack. The compat-padding totals are
     * doubled because wrapForeground insets both sides.
     */
    public final void updateLayerInsets(int width, int height) {
        if (layerDrawable != null) {
            int compatPaddingVertical = 0;
            if (cardView.getUseCompatPadding()) {
                compatPaddingVertical = (int) Math.ceil((double) ((cardView.getMaxCardElevation() * 1.5f + (shouldCompensateCorners() ? getMaxCornerInset() : 0f)) * 2.0f));
            }

            int horizontalInset = 0;
            if (cardView.getUseCompatPadding()) {
                horizontalInset = (int) Math.ceil((double) ((cardView.getMaxCardElevation() + (shouldCompensateCorners() ? getMaxCornerInset() : 0f)) * 2.0f));
            }

            // Example: width 200, insetLeft 16, insetRight 24 and no compat padding. With END
            // gravity, left is 160 and right is 16, so a 24-wide layer sits against the right
            // edge; otherwise left is 16 and right is 160.
            int left = (gravity & 8388613) == 8388613 ? (width - insetLeft - insetRight - horizontalInset) : insetLeft;
            int bottom = (gravity & 80) == 80 ? insetLeft : (height - insetLeft - insetRight - compatPaddingVertical);
            int right = (gravity & 8388613) == 8388613 ? insetLeft : (width - insetLeft - insetRight - horizontalInset);
            int top = (gravity & 80) == 80 ? (height - insetLeft - insetRight - compatPaddingVertical) : insetLeft;
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.viewPropertyAnimatorMap;

            // in RTL the horizontal insets swap sides
            int start = left;
            int end = right;
            if (cardView.getLayoutDirection() == 1) {
                start = right;
                end = left;
            }

            // setLayerInset takes left, top, right, bottom, so after the RTL swap an END-aligned
            // icon moves to the left side.
            layerDrawable.setLayerInset(2, start, top, end, bottom);
        }
    }

    /**
     * Without force, the icon snaps to alpha 255 or 0. With force, a running animator is cancelled
     * and a new one runs from the current progress, with duration scaled by the distance left:
     * checking at 0.25 with 300 ms takes 225 ms.
     */
    public final void animateCheckedIcon(boolean checked, boolean force) {
        Drawable drawable2 = checkedIconDrawable;
        if (drawable2 != null) {
            if (!force) {
                drawable2.setAlpha(checked ? 255 : 0);
                checkedProgress = checked ? 1f : 0f;
            } else {
                float f3 = checked ? 1f : 0f;
                float f2 = checked ? 1f - checkedProgress : checkedProgress;
                ValueAnimator valueAnimator = checkAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    checkAnimator = null;
                }

                checkAnimator = ValueAnimator.ofFloat(new float[]{checkedProgress, f3});
                checkAnimator.addUpdateListener(new CheckedIconAnimationListener(this));
                checkAnimator.setInterpolator(checkInterpolator);
                checkAnimator.setDuration((long) ((checked ? checkDurationIn : checkDurationOut) * f2));
                checkAnimator.start();
            }
        }
    }

    /**
     * mutate() keeps the tint and alpha changes off other users of the same drawable, and the icon
     * then snaps to the card's checked state. If the stack already exists, its icon layer is
     * replaced by id; otherwise getCheckedLayer picks up the new icon later.
     */
    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            this.checkedIconDrawable = checkedIcon.mutate();
            this.checkedIconDrawable.setTintList(this.checkedIconTint);
            boolean checked = cardView.checked;
            animateCheckedIcon(checked, false);
        } else {
            this.checkedIconDrawable = TRANSPARENT_DRAWABLE;
        }
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIconDrawable);
        }
    }

    /**
     * Shadow bitmaps are drawn only for shapes that aren't plain rounded rectangles. rippleShape
     * stays null until getCheckedLayer runs.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shape) {
        shapeAppearance = shape;
        backgroundShape.setShapeAppearanceModel(shape);
        backgroundShape.shadowBitmapDrawingEnabled = !backgroundShape.isRoundRect();
        ShapeDrawable shapeAppearanceModel3 = foregroundShape;
        if (shapeAppearanceModel3 != null) {
            shapeAppearanceModel3.setShapeAppearanceModel(shape);
        }
        ShapeDrawable shapeAppearanceModel2 = rippleShape;
        if (shapeAppearanceModel2 != null) {
            shapeAppearanceModel2.setShapeAppearanceModel(shape);
        }
    }

    /**
     * Compensation needs all three conditions: preventCornerOverlap, a rounded-rect background and
     * compat padding.
     */
    public final boolean shouldCompensateCorners() {
        return (cardView.getPreventCornerOverlap() && backgroundShape.isRoundRect()) && cardView.getUseCompatPadding();
    }

    /**
     * Climbs while the view duplicates its parent's state, then reports the clickability of the
     * topmost view reached. Intermediate ancestors are not checked.
     */
    public final boolean isClickableInHierarchy() {
        View cardView2 = cardView;
        if (cardView2.isClickable()) {
            return true;
        }
        while (cardView2.isDuplicateParentStateEnabled() && cardView2.getParent() instanceof View) {
            cardView2 = (View) cardView2.getParent();
        }
        return cardView2.isClickable();
    }

    /**
     * A clickable hierarchy gets the ripple and checked layer; otherwise the plain foreground
     * shape is used. An existing InsetDrawable keeps its insets and only receives the new inner
     * drawable.
     */
    public final void updateForeground() {
        Drawable drawable = foregroundDrawable;
        Drawable checkedLayer;
        if (isClickableInHierarchy()) {
            checkedLayer = getCheckedLayer();
        } else {
            checkedLayer = foregroundShape;
        }
        foregroundDrawable = checkedLayer;
        if (drawable != checkedLayer) {
            if (cardView.getForeground() instanceof InsetDrawable) {
                InsetDrawable foreground = (InsetDrawable) cardView.getForeground();
                foreground.setDrawable(checkedLayer);
            } else {
                cardView.setForeground(wrapForeground(checkedLayer));
            }
        }
    }

    /**
     * Adds the corner inset, minus (1-COS_45)*radius when overlap prevention and compat padding
     * are both on, truncated toward zero. With overlap prevention, cut corners of 8 and no compat
     * padding give 4 px per side.
     */
    public final void updateContentPadding() {
        float f = 0.0f;
        if ((cardView.getPreventCornerOverlap() && !backgroundShape.isRoundRect()) || shouldCompensateCorners()) {
            f = getMaxCornerInset();
        }
        float f2 = cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
                ? (float) ((1.0d - COS_45) * cardView.getCardViewRadius()) : 0.0f;
        int i = (int) (f - f2);
        cardView.setAncestorContentPadding(this.contentPadding.left + i, this.contentPadding.top + i,
                this.contentPadding.right + i, this.contentPadding.bottom + i);
    }

    /**
     * Wraps the background with the same compat-padding insets as the foreground unless
     * preventBackground is set.
     */
    public final void updateBackground() {
        if (!preventBackground) {
            Drawable drawable = wrapForeground(backgroundShape);
            cardView.setBackgroundInternal(drawable);
        }
        cardView.setForeground(wrapForeground(this.foregroundDrawable));
    }
}
