/*
 * BaseException subtype that carries only a message string.
 */
package unnamed;

public final class MessageError extends BaseException {
    public MessageError(String errorMessage) {
        super(errorMessage);
    }
}
