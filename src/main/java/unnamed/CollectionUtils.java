/*
 * Static helpers for sets. hashSum adds up the hash codes of the elements. removeAll removes from
 * a CollectionSet every element found in another collection, and chooses which side to iterate
 * from the argument's type and size.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CollectionUtils {
    /**
     * Null elements add 0, and the sum wraps on int overflow. For example, hashes 3 and 5 give 8,
     * and an empty set gives 0.
     */
    public static int hashSum(Set<?> set) {
        int i = 0;
        for (Object next : set) {
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    public static boolean removeAll(CollectionSet collectionSet, Collection<?> collection) {
        // Throws NullPointerException at once when collection is null.
        collection.getClass();
        if (collection instanceof DelegatingCollection) {
            collection = ((DelegatingCollection) collection).delegate();
        }
        // Lists, other non-sets, and sets no larger than ours are walked, with each element
        // removed in turn. For example, a 100-element List against 3 elements still takes this
        // path, so contains is only ever asked of a larger Set.
        if (!(collection instanceof Set) || collection.size() <= collectionSet.size()) {
            boolean changed = false;
            for (Object element : collection) {
                // Uses |= instead of ||, so remove is still called for every element after the
                // first one that was found.
                changed |= collectionSet.remove(element);
            }
            return changed;
        }
        // The other collection is a larger set: walk our own elements instead.
        Iterator<?> it = collectionSet.iterator();
        collection.getClass();
        boolean removed = false;
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
