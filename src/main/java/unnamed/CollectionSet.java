/*
 * Abstract set that sends removeAll to CollectionUtils and rejects a null argument to retainAll
 * before using the inherited behavior.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class CollectionSet<E> extends AbstractSet<E> {
    @Override
    public boolean removeAll(Collection<?> collection) {
        return CollectionUtils.removeAll(this, collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        // getClass throws NullPointerException on a null collection before the superclass runs.
        collection.getClass();
        return super.retainAll((Collection) collection);
    }
}
