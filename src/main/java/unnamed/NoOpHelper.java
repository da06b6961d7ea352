/*
 * Offers one static method whose empty body does nothing when called.
 */
package unnamed;

public final class NoOpHelper {
  public static void doNothing() {
  }
}
