/*
 * Key-set view of a map from keys to collections, backed directly by that map. containsAll, equals
 * and hashCode delegate to the map's own key set, and iteration wraps the map's entry iterator.
 * Removals go through the map, so the view and the map stay in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import javax.annotation.CheckForNull;

public final class MultimapKeySet extends KeySetBase {
    @Override
    public final void clear() {
        // Removes keys one at a time through the iterator, so every removal runs through
        // KeySetIterator.remove.
        Iterator it = iterator();
        while (true) {
            KeySetIterator keySetIterator = (KeySetIterator) it;
            if (keySetIterator.hasNext()) {
                keySetIterator.next();
                keySetIterator.remove();
            } else {
                return;
            }
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        return new KeySetIterator(this, entries);
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        // Removes the key's collection and clears it. It returns true only when the collection
        // held elements, so a key mapped to an empty collection is dropped yet reports false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    public MultimapKeySet(CollectionMap map) {
        super(map);
    }
}
