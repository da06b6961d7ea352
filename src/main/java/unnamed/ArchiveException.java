package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} with a detail message and an optional cause.
 */
public class ArchiveException extends IOException {

    /**
     * Constructs the exception with the given detail message.
     *
     * @param message
     *        the String containing a further description of the exception.
     */
    public ArchiveException(String message) {
        // No cause is set, so initCause can still attach one once.
        super(message);
    }

    /**
     * Constructs the exception with the given detail message; the int argument is not used.
     */
    public ArchiveException(String message, int ignored) {
        super(message);
    }

    /**
     * Constructs the exception with the given detail message and cause.
     *
     * @param message
     *        the String containing a further description of the exception.
     * @param cause
     *        the cause (which is saved for later retrieval by the
     *        {@link Throwable#getCause()} method). A null value indicates
     *        the cause is nonexistent or unknown.
     */
    public ArchiveException(String message, Throwable cause) {
        // The cause counts as set even when null, so initCause cannot be called afterwards.
        super(message, cause);
    }
}
