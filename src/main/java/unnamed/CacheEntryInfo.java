/*
 * Abstract description of a cache entry: its key, backing file and metadata.
 */
package unnamed;

import java.io.File;

public abstract class CacheEntryInfo {
   public abstract String getKey();

   public abstract File getFile();

   public abstract ListingModel getMetadata();
}
