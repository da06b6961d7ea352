/*
 * Holds no members, and being final it cannot be subclassed.
 */
package unnamed;

public final class ReservedUtils {
}
