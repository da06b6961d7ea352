/*
 * Holds one shared ComponentRegistry, created when the class is first initialized.
 */
package unnamed;

public final class SharedInstances {
    public static final ComponentRegistry instance = new ComponentRegistry();

    static {
        new ObjectMapStore<>();
        new IntKeyedStore<>(0);
    }
}
