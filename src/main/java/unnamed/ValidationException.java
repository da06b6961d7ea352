/*
 * Unchecked exception that carries a message and, when given, a cause.
 */
package unnamed;

public final class ValidationException extends RuntimeException {
   public ValidationException(String message) {
      super(message);
   }

   public ValidationException(String message, Throwable cause) {
      super(message, cause);
   }
}
