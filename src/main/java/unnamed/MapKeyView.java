/*
 * Read-only set view of a map's keys. Membership asks the map, iteration and copying go through a
 * separate key list, and size comes from the map's size field.
 */
package unnamed;

import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class MapKeyView extends ImmutableSetBase {
    public final transient MapStorage map;
    public final transient ImmutableArrayList keyList;

    public MapKeyView(MapStorage mapStorage, ImmutableArrayList immutableArrayList) {
        this.map = mapStorage;
        this.keyList = immutableArrayList;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.keyList.copyInto(objArr);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        // A key counts as present only when map.get returns non-null for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is taken from the map, not from keyList, so both must hold the same keys for size
        // and iteration to agree.
        return this.map.size;
    }
}
