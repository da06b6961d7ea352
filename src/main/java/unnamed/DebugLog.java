/*
 * Builds tags by prefixing names with TRuntime., for example TRuntime.Upload. It formats a
 * one-argument message only when that tag is loggable at DEBUG level, 3.
 */
package unnamed;

import android.util.Log;

public final class DebugLog {
   public static String tagFor(String name) {
      return "TRuntime.".concat(name);
   }

   public static void logIfLoggable(Object arg, String name, String format) {
      if (Log.isLoggable(tagFor(name), 3)) {
         String.format(format, new Object[]{arg});
      }

   }
}
