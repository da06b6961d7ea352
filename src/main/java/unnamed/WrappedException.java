/*
 * Checked exception that wraps a throwable as its cause; Exception derives the message from that
 * cause.
 */
package unnamed;

public final class WrappedException extends Exception {
   public WrappedException(Throwable cause) {
      super(cause);
   }
}
