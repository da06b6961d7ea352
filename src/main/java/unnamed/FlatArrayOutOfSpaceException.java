/*
 * IOException for a CodedOutputStream that overflows a flat byte array, keeping the
 * IndexOutOfBoundsException as its cause.
 */
package unnamed;

import java.io.IOException;

public final class FlatArrayOutOfSpaceException extends IOException {
    public FlatArrayOutOfSpaceException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        // The detail text is appended after the fixed message's trailing colon and space.
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str), indexOutOfBoundsException);
    }

    public FlatArrayOutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
