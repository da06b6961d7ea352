/*
 * Calls flush() on each value in the given TransformPipeline's currentOutput map, reading the map
 * when run() executes rather than at construction; a null map makes the run do nothing.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;

public final class CacheFlushTask implements Runnable {
    public final TransformPipeline cache;

    public CacheFlushTask(TransformPipeline videoCache) {
        this.cache = videoCache;
    }

    @Override
    public final void run() {
        AbstractMap abstractMap = this.cache.currentOutput;
        if (abstractMap != null) {
            for (EntryValue entryValue : (Collection<EntryValue>) abstractMap.values()) {
                entryValue.flush();
            }
        }
    }
}
