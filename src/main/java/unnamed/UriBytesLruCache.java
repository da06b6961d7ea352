/*
 * Map from Uri to bytes that keeps at most four entries.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UriBytesLruCache extends LinkedHashMap<Uri, byte[]> {
    @Override
    public final boolean removeEldestEntry(Map.Entry<Uri, byte[]> eldestEntry) {
        // Checked after each insertion: adding a fifth entry removes the eldest, which is the
        // least recently used when access order is true.
        return size() > 4;
    }

    /**
     * The arguments go straight to LinkedHashMap as initial capacity, load factor and access
     * order.
     */
    public UriBytesLruCache(int i, float f, boolean z) {
        super(i, f, z);
    }
}
