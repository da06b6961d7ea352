/*
 * Message contract: parser access, serialized size, writing to a CU stream, builder creation.
 */
package unnamed;

import java.io.IOException;

public interface SerializableMessage extends Provider4 {
    Parsers.Parser getParser();

    void writeTo(CU stream) throws IOException;

    int getSerializedSize();

    kZ0.a newBuilderForType();

    kZ0.a toBuilder();
}
