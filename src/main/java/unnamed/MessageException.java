/*
 * Unchecked exception that carries a message and, optionally, an underlying cause.
 */
package unnamed;

public final class MessageException extends BaseRuntimeException {

   public MessageException(String message) {
      super(message);
   }

   public MessageException(String message, Throwable cause) {
      super(message, cause);
   }
}
