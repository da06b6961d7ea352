/*
 * Holds a zero constant and compiles a ${name} placeholder pattern when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PlaceholderPattern {

   public static final int DEFAULT_VALUE;


   static {
      DEFAULT_VALUE = 0;
      Pattern.compile("\\$\\{(.*?)\\}");
   }
}
