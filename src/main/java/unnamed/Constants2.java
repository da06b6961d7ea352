/*
 * Holds one integer constant, set to zero when the class loads.
 */
package unnamed;

import java.util.HashMap;

public final class Constants2 {
   public static final int INITIAL_VALUE;

   static {
      INITIAL_VALUE = 0;
      new HashMap<>();
   }
}
