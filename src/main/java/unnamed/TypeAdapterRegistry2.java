/*
 * Declares an adapter lookup by class, returning GY1, and a matching presence check.
 */
package unnamed;

public interface TypeAdapterRegistry2 {
    GY1 getAdapter(Class<?> cls);

    boolean hasAdapter(Class<?> cls);
}
