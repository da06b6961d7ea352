/*
 * Sends transition-related view writes through one ViewPropertyAccessor, chosen at class load: the
 * API 29 variant on SDK 29 and up, the base one otherwise. Two Property objects expose transition
 * alpha and clip bounds for property animation. Alpha goes through the accessor, while clip bounds
 * call View directly.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class TransitionViewUtils {
   /**
    * Mutable static that the static block sets, and every helper below reads it on each call.
    */
   public static ViewPropertyAccessor accessor;
   /**
    * This initializer runs before the static block, but get and set read accessor only when
    * invoked, by which time it has been assigned.
    */
   public static final Property TRANSITION_ALPHA = new Property(Float.class, "translationAlpha") {
      public final Object get(Object view) {
         return TransitionViewUtils.accessor.getTransitionAlpha((View)view);
      }
      public final void set(Object view, Object alpha) {
         TransitionViewUtils.setTransitionAlpha((View)view, ((Float)alpha).floatValue());
      }
   };
   /**
    * Final, but assigned in the static block after accessor.
    */
   public static final Property CLIP_BOUNDS;

   static {
      if (Build.VERSION.SDK_INT >= 29) {
         accessor = new ViewPropertyAccessorApi29();
      } else {
         accessor = new ViewPropertyAccessor();
      }

      CLIP_BOUNDS = new Property(Rect.class, "clipBounds") {
         public final Object get(Object view) {
            return ((View)view).getClipBounds();
         }
         public final void set(Object view, Object bounds) {
            ((View)view).setClipBounds((Rect)bounds);
         }
      };
   }

   public static void setTransitionAlpha(View view, float alpha) {
      accessor.setTransitionAlpha(view, alpha);
   }

   public static void setTransitionVisibility(View view, int visibility) {
      accessor.setTransitionVisibility(view, visibility);
   }

   /**
    * Sets all four edges through a single accessor call.
    */
   public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      accessor.setLeftTopRightBottom(view, left, top, right, bottom);
   }
}
