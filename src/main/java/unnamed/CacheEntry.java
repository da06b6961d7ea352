/*
 * Mutable holder of a string key, an integer count and an untyped map of values.
 */
package unnamed;

import java.util.HashMap;

public final class CacheEntry {
    public HashMap values;
    public String key;
    public int count;

    public CacheEntry(String id, int factor) {
        this.key = id;
        this.count = factor;
    }

    public CacheEntry() {
    }
}
