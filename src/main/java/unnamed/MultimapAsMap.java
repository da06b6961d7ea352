/*
 * Map view of a list multimap's key-to-values mapping, backed by a BackingMap of collections
 * shared with the owning multimap, so writes through the view change the owner. Lookups wrap the
 * stored list in a WrappedList or RandomAccessWrappedList tied to the owner and key. Removal
 * returns a copy and empties the stored collection. clear takes a bulk path when this view's map
 * is the owner's whole map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class MultimapAsMap extends ViewCachingAbstractMap {
    public final AbstractListMultimap owner;
    public final transient BackingMap backingMap;

    public MultimapAsMap(AbstractListMultimap owner, BackingMap backingMap) {
        super();
        this.owner = owner;
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        AbstractListMultimap abstractListMultimap = this.owner;
        // When the view covers the owner's entire map, each value collection is cleared before the
        // map, so anyone still holding those collection objects sees them empty. Otherwise each
        // entry is dropped through AsMapIterator.remove, so only this view's entries go.
        if (this.backingMap == abstractListMultimap.backingMap) {
            BackingMap ownerMap = abstractListMultimap.backingMap;
            for (Collection collection : (Collection<Collection>) ownerMap.values()) {
                collection.clear();
            }
            ownerMap.clear();
            return;
        }
        AsMapIterator asMapIterator = new AsMapIterator(this);
        while (asMapIterator.hasNext()) {
            asMapIterator.next();
            asMapIterator.remove();
        }
    }

    @Override
    public final boolean containsKey(@CheckForNull Object key) {
        BackingMap map = this.backingMap;
        // getClass() throws NullPointerException for a null backing map before the guarded lookup.
        map.getClass();
        // A ClassCastException or NullPointerException from the backing map, such as for a wrong
        // key type or a null key, is reported as absent instead of thrown.
        try {
            return map.containsKey(key);
        } catch (ClassCastException | NullPointerException ignored) {
            return false;
        }
    }

    @Override
    public final boolean equals(@CheckForNull Object other) {
        // Equality and hashCode follow the backing map.
        return this == other || this.backingMap.equals(other);
    }

    @Override
    @CheckForNull
    public final Object get(@CheckForNull Object key) {
        BackingMap map = this.backingMap;
        map.getClass();
        Object value = null;
        try {
            value = map.get(key);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        Collection collection = (Collection) value;
        if (collection != null) {
            // The owner must be a WrappingListMultimap here, or the cast throws.
            WrappingListMultimap wrappingListMultimap = (WrappingListMultimap) this.owner;
            List list = (List) collection;
            // A RandomAccess list gets the RandomAccess wrapper, so the returned list keeps that
            // marker.
            return list instanceof RandomAccess ? new RandomAccessWrappedList(wrappingListMultimap, key, list, null) : new WrappedList(wrappingListMultimap, key, list, null);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final Set keySet() {
        // Keys come from owner.createKeySet rather than directly from the backing map.
        return this.owner.createKeySet();
    }

    @Override
    @CheckForNull
    public final Object remove(@CheckForNull Object key) {
        Collection collection = (Collection) this.backingMap.remove(key);
        if (collection == null) {
            return null;
        }
        // The values are copied into a new ArrayList with initial capacity 3, and then the removed
        // collection is cleared. Removing a key holding [a, b] returns a new list [a, b] and
        // leaves the old one empty.
        ArrayList arrayList = new ArrayList(3);
        arrayList.addAll(collection);
        collection.size();
        collection.clear();
        return arrayList;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }
}
