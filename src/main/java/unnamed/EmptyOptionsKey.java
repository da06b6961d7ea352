/*
 * Key that holds no state. equals accepts any EmptyOptionsKey, and its outcome never depends on
 * the compared instance. hashCode hashes a fixed array of constants, so every instance has the
 * same hash. DEFAULT is a shared ready instance.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyOptionsKey implements KeyHolder.Key2 {

    public static final EmptyOptionsKey DEFAULT = new EmptyOptionsKey(0);

    public EmptyOptionsKey() {}

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EmptyOptionsKey)) return false;
        return (NullSafeEquals.areEqual(null, null)) && 
            (NullSafeEquals.areEqual(null, null)) && 
            (NullSafeEquals.areEqual(null, null)) && 
            (NullSafeEquals.areEqual(null, null)) && 
            (NullSafeEquals.areEqual(null, null));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
            false, false, null, false, false, null, null, null, null
        });
    }

    /**
     * The int argument is ignored.
     */
    public EmptyOptionsKey(int i) {}

}
