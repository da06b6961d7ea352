/*
 * Exception with an optional message, plus an ErrorReason enum with three values: BAD_CONFIG,
 * UNAVAILABLE and TOO_MANY_REQUESTS.
 */
package unnamed;

public final class ServiceException extends DetailedException {
   public ServiceException() {
   }

   public ServiceException(String message) {
      super(message);
   }

   public static enum ErrorReason {
      BAD_CONFIG,
      UNAVAILABLE,
      TOO_MANY_REQUESTS;
   }
}
