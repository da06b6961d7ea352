/*
 * Reports whether a motion event's source includes every bit of the given mask.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventUtil {

   public static boolean hasSource(MotionEvent event, int source) {
      return (event.getSource() & source) == source;
   }
}
