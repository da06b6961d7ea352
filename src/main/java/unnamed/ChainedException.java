/*
 * Exception that passes its message and its cause, which may be null, straight to ItemDetail.
 */
package unnamed;

public final class ChainedException extends ItemDetail {
    public ChainedException(String msg, Throwable cause) {
        super(
                msg,
                cause == null ? null : cause
        );
    }
}
