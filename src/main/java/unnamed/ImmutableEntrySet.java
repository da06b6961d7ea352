/*
 * Read-only entry set over a backing map and a values array, whose iteration and copying go
 * through a MapEntryList kept in the cachedList field. copyInto and iterator both create that list
 * on first use and reuse it afterwards, while contains queries the map directly rather than
 * scanning entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableEntrySet extends EntrySetBase {

    public final transient BackingMap map;

    public final transient Object[] values;

    public final transient int length;

    public ImmutableEntrySet(BackingMap map, Object[] values, int length) {
        super();
        this.map = map;
        this.values = values;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        IndexedList listImpl = this.cachedList;
        if (listImpl == null) {
            listImpl = new MapEntryList(this);
            this.cachedList = listImpl;
        }
        return listImpl.copyInto(objArr);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        if (obj instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) obj;
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            // An entry with a null value never matches; an entry (k, v) matches only when
            // map.get(k) equals v, so a key present with a different value returns false.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        IndexedList listImpl = this.cachedList;
        if (listImpl == null) {
            listImpl = new MapEntryList(this);
            this.cachedList = listImpl;
        }

        final int loopIndexA = 0;
        return listImpl.listIterator(loopIndexA);
    }

    @Override
    public final int size() {
        // Size comes from the stored length, not from the map.
        return this.length;
    }
}
