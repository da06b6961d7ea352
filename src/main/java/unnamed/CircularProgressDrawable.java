/*
 * Draws a spinning arc, optionally with an arrow at its end, and animates it with a repeating
 * ValueAnimator. The nested Ring holds all drawing state. start() copies the arc's current trims
 * and rotation into its starting fields, applyTransformation turns an animation fraction into the
 * "current" trim, rotation and color fields, and draw() paints from those fields. Trims and ring
 * rotation are fractions of a turn, converted to degrees only in draw(), while the drawable's own
 * rotation field is already in degrees.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {
   public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
   public static final DecelerateAccelerateInterpolator MATERIAL_INTERPOLATOR = new DecelerateAccelerateInterpolator();
   /**
    * A single color, so the blend in updateRingColor goes from this color back to itself.
    */
   public static final int[] DEFAULT_COLORS = new int[]{-16777216};
   public final ValueAnimator animator;
   /**
    * Degrees by which draw() turns the whole canvas about the bounds' center; set by the main
    * branch of applyTransformation and zeroed by stop().
    */
   public float rotation;
   public final Ring ring;
   public final Resources resources;
   /**
    * Set by start() when the arc still has length; it selects the branch of applyTransformation
    * that shrinks the arc and turns it on to the next whole turn.
    */
   public boolean restarting;
   public float rotationOffset;

   public CircularProgressDrawable(Context context) {
      this.resources = context.getResources();
      this.ring = new Ring();
      this.ring.colors = DEFAULT_COLORS;
      this.ring.setColorIndex(0);
      this.ring.strokeWidth = 2.5F;
      this.ring.arcPaint.setStrokeWidth(2.5F);
      this.invalidateSelf();
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.addUpdateListener(new DrawableUpdateListener(this, this.ring));
      // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each cycle runs from 0 to 1 again
      // without reversing.
      animator.setRepeatCount(-1);
      animator.setRepeatMode(1);
      animator.setInterpolator(LINEAR_INTERPOLATOR);
      animator.addListener(new DrawableAnimatorListener(this, this.ring));
      this.animator = animator;
   }

   /**
    * Uses the color at colorIndex for fractions up to 0.75, then blends each channel linearly
    * towards the next color.
    */
   public static void updateRingColor(float interpolatedTime, CircularProgressDrawable.Ring ring) {
      if (interpolatedTime > 0.75F) {
         // blend each ARGB channel towards the next color during the last quarter
         float fraction = (interpolatedTime - 0.75F) / 0.25F;
         int[] colors = ring.colors;
         int colorIndex = ring.colorIndex;
         int startColor = colors[colorIndex];
         // The modulo wraps past the last entry, so with one color the target equals the start and
         // the color never changes.
         int endColor = colors[(colorIndex + 1) % colors.length];
         int startA = startColor >> 24 & 0xff;
         int startR = startColor >> 16 & 0xff;
         int startG = startColor >> 8 & 0xff;
         int startB = startColor & 0xff;
         // Addition binds tighter than the shift, so each channel's start plus scaled difference
         // is shifted as a whole; e.g. interpolatedTime 0.875 gives fraction 0.5, and a channel
         // going from 0 to 200 becomes 100.
         ring.currentColor = startA + (int) (((endColor >> 24 & 0xff) - startA) * fraction) << 24 | startR + (int) (((endColor >> 16 & 0xff) - startR) * fraction) << 16
               | startG + (int) (((endColor >> 8 & 0xff) - startG) * fraction) << 8 | startB + (int) (fraction * ((endColor & 0xff) - startB));
      } else {
         ring.currentColor = ring.colors[ring.colorIndex];
      }

   }

   /**
    * While restarting, pulls startTrim up to 0.01 short of endTrim and moves the rotation towards
    * the next whole turn; otherwise runs the grow-then-shrink cycle and also sets the canvas
    * rotation.
    */
   public final void applyTransformation(float interpolatedTime, CircularProgressDrawable.Ring ring, boolean lastFrame) {
      if (this.restarting) {
         updateRingColor(interpolatedTime, ring);
         // Next whole step above the rotation divided by 0.8, e.g. rotation 0.5 gives floor(0.625)
         // + 1 = 1.0.
         float targetRotation = (float) (Math.floor(ring.rotation / 0.8F) + 1.0);
         float startTrim = ring.startTrim;
         float endTrim = ring.endTrim;
         ring.startTrimCurrent = (endTrim - 0.01F - startTrim) * interpolatedTime + startTrim;
         ring.endTrimCurrent = endTrim;
         float startingRotation = ring.rotation;
         ring.rotationCurrent = MathHelper.lerp(targetRotation, startingRotation, interpolatedTime, startingRotation);
      } else if (interpolatedTime != 1.0F || lastFrame) {
         float startingRotation = ring.rotation;
         DecelerateAccelerateInterpolator interpolator = MATERIAL_INTERPOLATOR;
         float startTrim;
         float endTrim;
         if (interpolatedTime < 0.5F) {
            startTrim = ring.startTrim;
            // First half: the tail holds still and the head grows, so an interpolated value v
            // gives an arc 0.79v + 0.01 of a turn long.
            endTrim = interpolator.getInterpolation(interpolatedTime / 0.5F) * 0.79F + 0.01F + startTrim;
         } else {
            // Second half: the head is pinned 0.79 past startTrim and the tail catches up, so the
            // arc shrinks to 0.79(1 - v) + 0.01.
            endTrim = ring.startTrim + 0.79F;
            startTrim = endTrim - ((1.0F - interpolator.getInterpolation((interpolatedTime - 0.5F) / 0.5F)) * 0.79F + 0.01F);
         }

         float rotationCurrent = 0.20999998F * interpolatedTime + startingRotation;
         // Degrees, e.g. fraction 0.5 with offset 0 gives 108.
         float groupRotation = (interpolatedTime + this.rotationOffset) * 216.0F;
         ring.startTrimCurrent = startTrim;
         ring.endTrimCurrent = endTrim;
         ring.rotationCurrent = rotationCurrent;
         this.rotation = groupRotation;
      }
   }

   /**
    * Converts dp to pixels with the display density, e.g. stroke 3 at density 2 becomes 6 px;
    * arrow sizes are truncated to whole pixels. It also resets the color to index 0 and does not
    * invalidate.
    */
   public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
      float density = this.resources.getDisplayMetrics().density;
      float scaledStrokeWidth = strokeWidth * density;
      CircularProgressDrawable.Ring ring = this.ring;
      ring.strokeWidth = scaledStrokeWidth;
      ring.arcPaint.setStrokeWidth(scaledStrokeWidth);
      ring.centerRadius = centerRadius * density;
      ring.setColorIndex(0);
      ring.arrowWidth = (int) (arrowWidth * density);
      ring.arrowHeight = (int) (arrowHeight * density);
   }

   public final void setStrokeStyle(int style) {
      // Style 0 picks the larger sizes; any other value picks the smaller ones.
      if (style == 0) {
         this.setSizeParameters(11.0F, 3.0F, 12.0F, 6.0F);
      } else {
         this.setSizeParameters(7.5F, 2.5F, 10.0F, 5.0F);
      }

      this.invalidateSelf();
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT.
      return -3;
   }

   @Override
   public final boolean isRunning() {
      return this.animator.isRunning();
   }

   @Override
   public final void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      canvas.save();
      canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
      CircularProgressDrawable.Ring ring = this.ring;
      RectF arcBounds = ring.arcBounds;
      float centerRadius = ring.centerRadius;
      float arcRadius = ring.strokeWidth / 2.0F + centerRadius;
      if (centerRadius <= 0.0F) {
         // With no positive centerRadius the arc fills the bounds, leaving room for half the wider
         // of arrow and stroke; e.g. bounds 100 by 80, stroke 4, arrow 10 at scale 1 gives 40 - 5
         // = 35.
         arcRadius = Math.min(bounds.width(), bounds.height()) / 2.0F - Math.max(ring.arrowWidth * ring.arrowScale / 2.0F, ring.strokeWidth / 2.0F);
      }

      arcBounds.set(bounds.centerX() - arcRadius, bounds.centerY() - arcRadius, bounds.centerX() + arcRadius, bounds.centerY() + arcRadius);
      // Fractions of a turn become degrees; e.g. startTrim 0.1 plus rotation 0.25 gives 126.
      float startAngle = (ring.startTrimCurrent + ring.rotationCurrent) * 360.0F;
      float sweepAngle = (ring.endTrimCurrent + ring.rotationCurrent) * 360.0F - startAngle;
      Paint arcPaint = ring.arcPaint;
      arcPaint.setColor(ring.currentColor);
      arcPaint.setAlpha(ring.alpha);
      float inset = ring.strokeWidth / 2.0F;
      // Shrinks by half a stroke so the background circle stays inside the stroke; the next inset
      // restores the bounds before the arc is drawn.
      arcBounds.inset(inset, inset);
      canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0F, ring.circlePaint);
      float outset = -inset;
      arcBounds.inset(outset, outset);
      canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
      if (ring.showArrow) {
         Path arrowPath = ring.arrowPath;
         // Created once and reset on later frames, so no new Path is made after the first arrow.
         if (arrowPath == null) {
            arrowPath = new Path();
            arrowPath.setFillType(Path.FillType.EVEN_ODD);
            ring.arrowPath = arrowPath;
         } else {
            arrowPath.reset();
         }

         float halfSize = Math.min(arcBounds.width(), arcBounds.height()) / 2.0F;
         float halfArrowWidth = ring.arrowWidth * ring.arrowScale / 2.0F;
         arrowPath.moveTo(0.0F, 0.0F);
         arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0.0F);
         arrowPath.lineTo(ring.arrowWidth * ring.arrowScale / 2.0F, ring.arrowHeight * ring.arrowScale);
         // Centers the triangle on the arc's rightmost point, with its flat edge half a stroke
         // below the center line and its tip pointing down.
         float offsetX = arcBounds.centerX() + halfSize - halfArrowWidth;
         float centerY = arcBounds.centerY();
         arrowPath.offset(offsetX, ring.strokeWidth / 2.0F + centerY);
         arrowPath.close();
         Paint arrowPaint = ring.arrowPaint;
         arrowPaint.setColor(ring.currentColor);
         arrowPaint.setAlpha(ring.alpha);
         canvas.save();
         // Turns the arrow from three o'clock to the arc's end angle.
         canvas.rotate(startAngle + sweepAngle, arcBounds.centerX(), arcBounds.centerY());
         canvas.drawPath(arrowPath, arrowPaint);
         canvas.restore();
      }

      canvas.restore();
   }

   @Override
   public final int getAlpha() {
      return this.ring.alpha;
   }

   @Override
   public final void setAlpha(int alpha) {
      this.ring.alpha = alpha;
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter colorFilter) {
      // Only the arc paint gets the filter; the arrow and circle paints do not.
      this.ring.arcPaint.setColorFilter(colorFilter);
      this.invalidateSelf();
   }

   @Override
   public final void start() {
      this.animator.cancel();
      CircularProgressDrawable.Ring ring = this.ring;
      // The last drawn values become the start of the next animation.
      ring.startTrim = ring.startTrimCurrent;
      ring.endTrim = ring.endTrimCurrent;
      ring.rotation = ring.rotationCurrent;
      ValueAnimator animator = this.animator;
      // A visible arc first gets a 666 ms shrinking pass with restarting set; an empty arc resets
      // all state and starts the 1332 ms cycle at once.
      if (ring.endTrim != ring.startTrim) {
         this.restarting = true;
         animator.setDuration(666L);
         animator.start();
      } else {
         ring.setColorIndex(0);
         ring.startTrim = 0.0F;
         ring.endTrim = 0.0F;
         ring.rotation = 0.0F;
         ring.startTrimCurrent = 0.0F;
         ring.endTrimCurrent = 0.0F;
         ring.rotationCurrent = 0.0F;
         animator.setDuration(1332L);
         animator.start();
      }

   }

   @Override
   public final void stop() {
      this.animator.cancel();
      this.rotation = 0.0F;
      CircularProgressDrawable.Ring ring = this.ring;
      if (ring.showArrow) {
         ring.showArrow = false;
      }

      ring.setColorIndex(0);
      ring.startTrim = 0.0F;
      ring.endTrim = 0.0F;
      ring.rotation = 0.0F;
      ring.startTrimCurrent = 0.0F;
      ring.endTrimCurrent = 0.0F;
      ring.rotationCurrent = 0.0F;
      this.invalidateSelf();
   }


   /**
    * Paints, geometry and animation state of the one arc; the Current fields are what draw()
    * renders, and startTrim, endTrim and rotation are where the running animation began.
    */
   public static final class Ring {
      public int alpha;
      public Path arrowPath;
      public final RectF arcBounds = new RectF();
      public final Paint arcPaint;
      public final Paint arrowPaint;
      public final Paint circlePaint;
      public int arrowHeight;
      public float endTrimCurrent;
      public float startTrimCurrent;
      public float rotationCurrent;
      public float rotation;
      public int currentColor;
      public int[] colors;
      public int colorIndex;
      public float strokeWidth;
      public float startTrim;
      public float endTrim;
      public float arrowScale;
      public int arrowWidth;
      public boolean showArrow;
      public float centerRadius;

      public Ring() {
         Paint paint = new Paint();
         paint.setStrokeCap(Paint.Cap.SQUARE);
         paint.setAntiAlias(true);
         paint.setStyle(Paint.Style.STROKE);
         this.arcPaint = paint;
         paint = new Paint();
         paint.setStyle(Paint.Style.FILL);
         paint.setAntiAlias(true);
         this.arrowPaint = paint;
         this.circlePaint = new Paint();
         this.startTrimCurrent = 0.0F;
         this.endTrimCurrent = 0.0F;
         this.rotationCurrent = 0.0F;
         this.strokeWidth = 5.0F;
         this.arrowScale = 1.0F;
         this.alpha = 255;
         paint = this.circlePaint;
         paint.setColor(0);
      }

      /**
       * colors must be set first, since this reads colors[colorIndex].
       */
      public final void setColorIndex(int colorIndex) {
         this.colorIndex = colorIndex;
         this.currentColor = this.colors[colorIndex];
      }
   }
}
