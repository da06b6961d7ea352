/*
 * Immutable integer insets with four sides that convert to and from the platform Insets class. The
 * of factories return the shared NONE for all-zero input, and one of them merges two insets side
 * by side. Equality and hashing use all four sides.
 */
package unnamed;

import android.graphics.Insets;

public final class Insets2 {
   /**
    * Shared all-zero instance that of returns whenever every side is 0.
    */
   public static final Insets2 NONE = new Insets2(0, 0, 0, 0);
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public Insets2(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * An all-zero input gives the shared NONE, and any nonzero side gives a new object, so insets
    * must be compared with equals rather than ==.
    */
   public static Insets2 of(int left, int top, int right, int bottom) {
      if (left == 0 && top == 0 && right == 0 && bottom == 0) {
         return NONE;
      } else {
         Insets2 insets = new Insets2(left, top, right, bottom);
         return insets;
      }
   }

   /**
    * Copies the four fields of the platform object. A null argument throws a NullPointerException.
    */
   public static Insets2 of(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   // Takes the larger value of each side.
   public static Insets2 of(Insets2 first, Insets2 second) {
      // For example, (1,5,0,2) merged with (3,0,0,4) gives (3,5,0,4), and two all-zero inputs give
      // NONE.
      return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && Insets2.class == other.getClass()) {
         Insets2 insets = (Insets2)other;
         if (this.bottom != insets.bottom) {
            return false;
         } else if (this.left != insets.left) {
            return false;
         } else if (this.right != insets.right) {
            return false;
         } else {
            return this.top == insets.top;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the sides in the order left, top, right, bottom with the multiplier 31, so equal
      // insets hash equally. For example, (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Insets{left=");
      builder.append(this.left);
      builder.append(", top=");
      builder.append(this.top);
      builder.append(", right=");
      builder.append(this.right);
      builder.append(", bottom=");
      return StringBuilderFormatter.appendAndClose(builder, this.bottom, '}');
   }

   /**
    * Converts back through the nested helper, which calls the platform Insets.of with the same
    * four values.
    */
   public final Insets toPlatform() {
      return PlatformInsetsApi.of(this.left, this.top, this.right, this.bottom);
   }

   public static final class PlatformInsetsApi {
      public static Insets of(int left, int top, int right, int bottom) {
         return Insets.of(left, top, right, bottom);
      }
   }
}
