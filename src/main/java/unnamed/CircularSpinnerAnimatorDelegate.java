/*
 * Drives an indeterminate circular spinner through two ObjectAnimators, both created lazily by
 * startAnimator. The first repeats forever on a linear 5400 ms cycle. On each update it converts
 * its fraction to play time, recomputes the first segment's start and end in turns and its colour,
 * then invalidates the drawable. The second runs for 333 ms with the decelerate-accelerate
 * interpolator and moves completeEndFraction, which pulls the segment start toward its end.
 * restartIfVisible acts only after startAnimator has built the animators.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;

import com.google.android.material.progressindicator.BaseProgressIndicator$c;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularSpinnerAnimatorDelegate extends IndeterminateAnimatorBase<ObjectAnimator> {

    public int indicatorIndex = 0;
    public ObjectAnimator rotationAnimator;
    public final CircularProgressIndicatorSpec spec;
    public final DecelerateAccelerateInterpolator interpolator;

    public float animationFraction;
    public float completeEndFraction;
    public ObjectAnimator completeEndAnimator;
    public BaseProgressIndicator$c animationCallback = null;

    private static final int DIVIDER_COUNT = 4;
    private static final int ROTATION_DURATION = 5400;
    private static final int COMPLETE_END_DURATION = 333;
    private static final int COLOR_CHANGE_DURATION = 333;

    /**
     * Start times, in ms of the 5400 ms cycle, for the four head, tail and colour phases; each
     * array steps by 1350 ms, a quarter of the cycle.
     */
    public static final int[] headOffsets = new int[]{0, 1350, 2700, 4050};
    public static final int[] tailOffsets = new int[]{667, 2017, 3367, 4717};
    public static final int[] endOffsets = new int[]{1000, 2350, 3700, 5050};

    public static final Property<CircularSpinnerAnimatorDelegate, Float> ANIMATION_FRACTION =
            new Property<CircularSpinnerAnimatorDelegate, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(CircularSpinnerAnimatorDelegate object) {
                    return object.animationFraction;
                }

                @Override
                public void set(
                        CircularSpinnerAnimatorDelegate object, Float value) {
                    object.animationFraction = value;
                    // Storing the value first matters, because shiftSegmentRotationAndSpan reads
                    // the animationFraction field rather than the argument.
                    object.setAnimationFraction(value);
                }
            };

    public static final Property<CircularSpinnerAnimatorDelegate, Float> COMPLETE_END_FRACTION =
            new Property<CircularSpinnerAnimatorDelegate, Float>(Float.class, "completeEndFraction") {
                @Override
                public Float get(CircularSpinnerAnimatorDelegate object) {
                    return object.completeEndFraction;
                }

                @Override
                public void set(CircularSpinnerAnimatorDelegate object, Float value) {
                    // The value is only stored; it takes effect when the next rotation update runs
                    // shiftSegmentRotationAndSpan.
                    object.completeEndFraction = value;
                }
            };

    public CircularSpinnerAnimatorDelegate(CircularProgressIndicatorSpec spec) {
        super(1);
        this.spec = spec;
        interpolator = new DecelerateAccelerateInterpolator();
    }

    @Override
    public final void cancelAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public final void resetAnimatorState() {
        indicatorIndex = 0;
        // startIndex holds a colour value here, in the same slot that shiftSegmentInterpolation
        // fills with a blended colour.
        segments.get(0).startIndex = spec.indicatorColors[0];
        completeEndFraction = 0.0f;
    }

    @Override
    public final void registerAnimationCallback(BaseProgressIndicator$c animationCallback) {
        this.animationCallback = animationCallback;
    }

    @Override
    public final void restartIfVisible() {
        // Does nothing before startAnimator creates this animator, or while it is still running;
        // when the drawable is hidden, the rotation is cancelled instead.
        if (completeEndAnimator != null && !completeEndAnimator.isRunning()) {
            if (drawable.isVisible()) {
                completeEndAnimator.start();
            } else {
                cancelAnimation();
            }
        }
    }

    @Override
    public final void startAnimator() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
            rotationAnimator.setDuration(ROTATION_DURATION);
            // A null interpolator gives linear timing, so play time grows evenly with the
            // fraction.
            rotationAnimator.setInterpolator(null);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.addListener(new RepeatAnimationListener(this));
        }
        if (completeEndAnimator == null) {
            completeEndAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0f, 1f);
            completeEndAnimator.setDuration(COMPLETE_END_DURATION);
            completeEndAnimator.setInterpolator(interpolator);
            completeEndAnimator.addListener(new AnimatorEndListener2(this));
        }
        // Resetting before the start makes each run begin from the first colour with no collapse
        // applied.
        resetAnimatorState();
        rotationAnimator.start();
    }

    @Override
    public final void unregisterAnimationCallback() {
        animationCallback = null;
    }

    private void setAnimationFraction(float animationFraction) {
        // Example: fraction 0.5 gives a play time of 2700 ms, the start of the third quarter.
        int playtime = (int) (animationFraction * ROTATION_DURATION);
        shiftSegmentRotationAndSpan(playtime);
        shiftSegmentInterpolation(playtime);
        drawable.invalidateSelf();
    }

    private void shiftSegmentRotationAndSpan(int playtime) {
        IndicatorDrawer3.Segment head = segments.get(0);

        // Base rotation is 1520 degrees per cycle, with the start trailing the end by 20; at
        // fraction 0 the arc spans -20 to 0.
        head.start = 1520f * animationFraction - 20;
        head.end = 1520 * animationFraction;
        for (int i = 0; i < DIVIDER_COUNT; i++) {
            // Each quarter adds 250 degrees times its interpolated head fraction to the end, and
            // 250 times its tail fraction to the start; both use tailOffsets[0], 667, as the range
            // length.
            float headFraction = getFractionInRange(playtime, headOffsets[i], tailOffsets[0]);
            head.end += 250 * interpolator.getInterpolation(headFraction);
            float tailFraction = getFractionInRange(playtime, tailOffsets[i], tailOffsets[0]);
            head.start += 250 * interpolator.getInterpolation(tailFraction);
        }
        // Moves the start toward the end by completeEndFraction: start 100, end 200 and fraction
        // 0.5 give 150, and at 1 the arc has zero length.
        head.start = (head.end - head.start) * completeEndFraction + head.start;
        head.start /= 360f;
        head.end /= 360f;
    }

    private void shiftSegmentInterpolation(int playtime) {
        for (int i = 0; i < DIVIDER_COUNT; i++) {
            float fraction = getFractionInRange(playtime, endOffsets[i],
                    COLOR_CHANGE_DURATION);
            // Only the first quarter whose 333 ms colour window yields a fraction in [0, 1] blends
            // and writes a colour; outside every window the colour stays as it was.
            if (fraction >= 0.0f && fraction <= 1.0f) {
                int colorIndex = i + indicatorIndex;
                int[] indicatorColors = spec.indicatorColors;
                // Wraps through the palette: with 3 colours, i 2 and indicatorIndex 2, colorIndex
                // is 4, so the blend runs from colour 1 toward colour 2.
                int currentColorIndex = colorIndex % indicatorColors.length;
                int nextColorIndex = (currentColorIndex + 1) % indicatorColors.length;
                int color = ColorBlender.blend(interpolator.getInterpolation(fraction),
                        indicatorColors[currentColorIndex], indicatorColors[nextColorIndex]);
                segments.get(0).startIndex = color;
                return;
            }
        }
    }
}
