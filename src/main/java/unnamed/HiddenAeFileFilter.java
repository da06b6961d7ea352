/*
 * Accepts only file names that begin with ".ae", whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class HiddenAeFileFilter implements FilenameFilter {

   @Override
   public final boolean accept(File directory, String name) {
      return name.startsWith(".ae");
   }
}
