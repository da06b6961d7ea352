/*
 * Looks up a SessionState adapter by class and reports whether a class is supported.
 */
package unnamed;

public interface TypeAdapterRegistry {

    SessionState findAdapter(Class<?> type);

    boolean supportsType(Class<?> type);
}
