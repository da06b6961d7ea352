/*
 * Holds one shared, stateless instance in INSTANCE and defines nothing else.
 */
package unnamed;

public final class DefaultHolder {
   public static final DefaultHolder INSTANCE = new DefaultHolder();
}
