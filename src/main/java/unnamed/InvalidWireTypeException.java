/*
 * Archive exception carrying a fixed message about a tag's invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException extends ArchiveException {

    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.", 0);
    }
}
