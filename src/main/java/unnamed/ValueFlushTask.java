/*
 * Runnable that calls flush on every entry value in the cache's map when it runs.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

public final class ValueFlushTask implements Runnable {
    public final FlushableCache cache;

    public ValueFlushTask(FlushableCache flushableCache) {
        this.cache = flushableCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractMap abstractMap = this.cache.entries;
        // A null map means there is nothing to flush, so the task simply returns.
        if (abstractMap != null) {
            Iterator it = abstractMap.values().iterator();
            while (it.hasNext()) {
                ((EntryValue) it.next()).flush();
            }
        }
    }
}
