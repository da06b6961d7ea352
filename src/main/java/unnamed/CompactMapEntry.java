/*
 * Map entry tied to one key of a CompactMap that caches the array slot where that key was found.
 * When the map has a delegate, reads and writes go straight to it; otherwise refreshIndex checks
 * the cached slot before the value array is touched.
 */
package unnamed;

import java.util.Map;

public final class CompactMapEntry extends MapEntryBase {
    public final Object key;
    public final CompactMap map;
    public int index;

    public CompactMapEntry(CompactMap compactMap, int i) {
        this.map = compactMap;
        // i must be a valid slot here, because the key is read from it once and never changes
        // afterwards.
        this.key = compactMap.keyArray()[i];
        this.index = i;
    }

    // Re-resolves the cached index when the backing arrays have changed.
    public final void refreshIndex() {
        int i = this.index;
        Object key = this.key;
        CompactMap compactMap = this.map;
        // Size is checked before the array read so that a stale slot past the end is never
        // indexed; a slot that now holds a different key also forces a new indexOfKey lookup,
        // which may return -1.
        if (i == -1 || i >= compactMap.size() || !ObjectEquality.equal(key, compactMap.keyArray()[this.index])) {
            this.index = compactMap.indexOfKey(key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateMap();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return compactMap.valueArray()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateMap();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, obj);
        }
        refreshIndex();
        int i = this.index;
        // The key is no longer in the map, so the write re-inserts it and reports no previous
        // value.
        if (i == -1) {
            compactMap.put(key, obj);
            return null;
        }
        Object oldValue = compactMap.valueArray()[i];
        compactMap.valueArray()[this.index] = obj;
        return oldValue;
    }
}
