/*
 * Presents an ImmutableMap's entries as an indexed list. Entry i is read from the map's flat
 * array, with the key at 2*i and the value at 2*i+1. Each pair is wrapped in a new immutable
 * entry, and a null key or value throws NullPointerException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends IndexedImmutableList {
    public final ImmutableMap map;

    public MapEntryList(ImmutableMap map2) {
        this.map = map2;
    }

    @Override
    public final Object get(int i) {
        ImmutableMap immutableMap = this.map;
        IndexChecks.checkElementIndex(i, immutableMap.length);
        // keys and values are stored alternately
        int keyIndex = i + i;
        Object[] entries = immutableMap.values;
        Object key = entries[keyIndex];
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.map.length;
    }
}
