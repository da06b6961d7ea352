/*
 * Makes immutable set views follow the Set equality rule: another Set is equal when it has the
 * same size and this view contains all of its elements. Hashing is left to
 * CollectionUtils.hashSum.
 */
package unnamed;

import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractSetView extends ImmutableCollectionBase implements Set {
    /**
     * Nullable and transient, so it is skipped by Java serialization and may be null until
     * assigned.
     */
    @CheckForNull
    public transient ImmutableListBase asList;

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        // Equal sizes plus containsAll mean both sets hold the same elements, so {1,2} equals
        // {2,1}.
        boolean result = true;
        if (this != object) {
            if (object instanceof Set) {
                Set set = (Set) object;
                // containsAll can throw when the other set holds null or an element type this set
                // rejects, and either case counts as unequal.
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return result;
                    }
                } catch (NullPointerException | ClassCastException unused) {
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return CollectionUtils.hashSum(this);
    }
}
