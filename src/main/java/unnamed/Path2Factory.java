/*
 * Returns a new Path2 constructed with 0 on each call.
 */
package unnamed;

public final class Path2Factory {
    public static final Path2 create() {
        return new Path2(0);
    }
}
