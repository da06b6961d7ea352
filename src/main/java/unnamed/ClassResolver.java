/*
 * Maps a class to its ClassWrapper and reports whether a class is supported.
 */
package unnamed;

public interface ClassResolver {
    ClassWrapper getWrapper(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
