/*
 * BaseRuntimeException subtype built from a message, a cause, or both.
 */
package unnamed;

public final class WrappedException3 extends BaseRuntimeException {
   public WrappedException3(String message) {
      super(message);
   }

   public WrappedException3(String message, Throwable cause) {
      super(message, cause);
   }

   public WrappedException3(Throwable cause) {
      super(cause);
   }
}
