/*
 * Holds framework attribute-id arrays for transition and path-motion settings. Each array lists
 * ids in a fixed order, so when an array is passed to obtainStyledAttributes, an attribute's
 * position in it is the index used to read that attribute from the resulting TypedArray.
 */
package unnamed;

import android.annotation.SuppressLint;

/**
 * Lets newer framework attribute constants be referenced without lint reporting them.
 */
@SuppressLint({"InlinedApi"})
public final class AnimatorAttrs {
   public static final int[] interpolatorAttrs;
   public static final int[] resizeClipAttrs;
   public static final int[] transitionVisibilityAttrs;
   public static final int[] fadingModeAttrs;
   public static final int[] reparentAttrs;
   public static final int[] slideEdgeAttrs;
   public static final int[] transitionOrderingAttrs;
   public static final int[] pathMotionAttrs;
   public static final int[] patternPathDataAttrs;

   static {
      // Order matters: interpolator is index 0, duration 1, startDelay 2 and matchOrder 3.
      interpolatorAttrs = new int[]{android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay, android.R.attr.matchOrder};
      resizeClipAttrs = new int[]{android.R.attr.resizeClip};
      transitionVisibilityAttrs = new int[]{android.R.attr.transitionVisibilityMode};
      fadingModeAttrs = new int[]{android.R.attr.fadingMode};
      reparentAttrs = new int[]{android.R.attr.reparent, android.R.attr.reparentWithOverlay};
      slideEdgeAttrs = new int[]{android.R.attr.slideEdge};
      transitionOrderingAttrs = new int[]{android.R.attr.transitionOrdering};
      // The three angle limits sit at indexes 0 to 2 in this order.
      pathMotionAttrs = new int[]{android.R.attr.minimumHorizontalAngle, android.R.attr.minimumVerticalAngle, android.R.attr.maximumAngle};
      patternPathDataAttrs = new int[]{android.R.attr.patternPathData};
   }
}
