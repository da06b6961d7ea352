/*
 * Immutable holder for a byte array with a content type and a name; the array reference is stored
 * as given.
 */
package unnamed;

public final class EncodedPayload {
    public final byte[] data;
    public final String contentType;
    public final String name;

    public EncodedPayload(byte[] data, String contentType, String name) {
        this.data = data;
        this.contentType = contentType;
        this.name = name;
    }
}
