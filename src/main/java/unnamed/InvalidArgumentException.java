/*
 * Checked exception carrying a message and an integer code; the message is passed to
 * Preconditions.checkNotEmpty after being stored by the superclass.
 */
package unnamed;

public final class InvalidArgumentException extends Exception {
    public final int code;

    public InvalidArgumentException(String message, int underlyingCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.code = underlyingCode;
    }

    public InvalidArgumentException(Exception underlyingException, String message) {
        super(message, underlyingException);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        // When an exception is wrapped, the code is always set to 13 and the wrapped exception
        // becomes the cause.
        this.code = 13;
    }
}
