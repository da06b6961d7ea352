package unnamed;

/* Returns true if (x, y) lies within the bounds; all edges count as inside.
 */
public final class RectUtils {
   public static final boolean containsPoint(BoundsRect bounds, float x, float y) {
      float left = bounds.left;
      boolean contains;
      if (x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y) {
         contains = true;
      } else {
         contains = false;
      }

      return contains;
   }
}
