/*
 * Drives a view's back-gesture animation. The constructor reads two Material dimension resources
 * for the minimum edge gap and the maximum vertical travel. createResetAnimator returns the
 * superclass's view to scale 1 and zero translation, and makes a second view visible when it ends.
 * getCornerRadius reports the largest display corner radius, but only for a view at the top of the
 * screen. The radius is computed once and then read from cachedCornerRadius, so it reflects where
 * the view was at the first call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import com.google.android.material.R$dimen;

import java.util.ArrayList;

public final class BackAnimationHelper2 extends HT1<View> {
   public final float maxTranslationY;
   public final float minEdgeGap;
   public float progress;
   public Integer cachedCornerRadius;
   public Rect initialBounds;
   public Rect currentBounds;

   public BackAnimationHelper2(View view) {
      super(view);
      Resources resources = view.getResources();
      this.minEdgeGap = resources.getDimension(R$dimen.m3_back_progress_main_container_min_edge_gap);
      this.maxTranslationY = resources.getDimension(R$dimen.m3_back_progress_main_container_max_translation_y);
   }

   /**
    * Builds four ObjectAnimators on the superclass's view that run in parallel. The passed view,
    * which may be null, only gets the listener that makes it visible when the set ends. The caller
    * must start the returned set.
    */
   public final AnimatorSet createResetAnimator(View view) {
      AnimatorSet set = new AnimatorSet();
      ArrayList animators = new ArrayList();
      Animator animator = ObjectAnimator.ofFloat(this.b, (Property)View.SCALE_X, new float[]{1.0F});
      animators.add(animator);
      animator = ObjectAnimator.ofFloat(this.b, (Property)View.SCALE_Y, new float[]{1.0F});
      animators.add(animator);
      animator = ObjectAnimator.ofFloat(this.b, (Property)View.TRANSLATION_X, new float[]{0.0F});
      animators.add(animator);
      animator = ObjectAnimator.ofFloat(this.b, (Property)View.TRANSLATION_Y, new float[]{0.0F});
      animators.add(animator);
      set.playTogether(animators);
      set.addListener(new VisibilityResetListener(view));
      return set;
   }

   public final int getCornerRadius() {
      // A null cache means the radius has not been computed yet. Once it is set, even a zero
      // radius is kept, so the location and version test below runs only on the first call.
      if (this.cachedCornerRadius == null) {
         int[] location = new int[2];
         View view = (View)this.b;
         view.getLocationOnScreen(location);
         int radius;
         // only a view at the very top of the screen follows the display's rounded corners
         if (location[1] == 0 && Build.VERSION.SDK_INT >= 31) {
            WindowInsets insets = view.getRootWindowInsets();
            if (insets != null) {
               RoundedCorner corner = insets.getRoundedCorner(0);
               int topRadius;
               if (corner != null) {
                  topRadius = corner.getRadius();
               } else {
                  topRadius = 0;
               }

               corner = insets.getRoundedCorner(1);
               if (corner != null) {
                  radius = corner.getRadius();
               } else {
                  radius = 0;
               }

               topRadius = Math.max(topRadius, radius);
               corner = insets.getRoundedCorner(3);
               if (corner != null) {
                  radius = corner.getRadius();
               } else {
                  radius = 0;
               }

               corner = insets.getRoundedCorner(2);
               int bottomRadius = 0;
               if (corner != null) {
                  bottomRadius = corner.getRadius();
               }

               radius = Math.max(radius, bottomRadius);
               // The result is the largest of the four corner radii, with absent corners counted
               // as 0. For example, top-left 40, top-right 40, bottom-left 30 and a missing
               // bottom-right give 40.
               radius = Math.max(topRadius, radius);
            } else {
               radius = 0;
            }
         } else {
            radius = 0;
         }

         this.cachedCornerRadius = Integer.valueOf(radius);
      }

      return this.cachedCornerRadius.intValue();
   }
}
