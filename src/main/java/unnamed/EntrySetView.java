/*
 * Entry-set view over a MultimapAsMap. Lookups go to the backing map's entry set, and iteration is
 * done by AsMapIterator. Removal deletes the entry's key from the owner's map and empties the
 * collection that was stored under it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class EntrySetView extends EntrySetBase {
    public final MultimapAsMap backingMap;

    public EntrySetView(MultimapAsMap multimapAsMap) {
        backingMap = multimapAsMap;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        Collection collection = backingMap.backingMap.entrySet();
        boolean contained = false;
        try {
            contained = collection.contains(obj);
        } catch (ClassCastException | NullPointerException ignored) {
            // objects of an unsupported type are treated as not contained
        }
        return contained;
    }

    @Override
    public final Iterator iterator() {
        return new AsMapIterator(backingMap);
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        // Returns false without touching the map when the object is not a present entry; otherwise
        // only the entry's key is used, not its value.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        Object key = entry.getKey();
        CollectionMap map = backingMap.owner.backingMap;
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        // The removed value is the key's collection and is cleared after removal; a null result,
        // from a missing key or a caught exception, skips the clear.
        Collection collection = (Collection) removed;
        if (collection != null) {
            collection.size();
            collection.clear();
        }
        return true;
    }
}
