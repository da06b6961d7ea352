/*
 * Mapping function that turns a SerializableMessage into a byte array sized exactly to its
 * computed serialized length.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Logger;

public final class ProtoToByteArrayFunction implements ValueMapper {

    @Override
    public final Object apply(Object object) {
        SerializableMessage message = (SerializableMessage) object;
        // getClass() forces a NullPointerException for a null input before any sizing.
        message.getClass();
        try {
            int size = message.computeSerializedSize(null);
            byte[] arr = new byte[size];
            Logger logger = CodedOutput.logger;
            CodedOutput.ArrayEncoder encoder = new CodedOutput.ArrayEncoder(arr, size);
            message.writeTo(encoder);
            // Leftover space means fewer bytes were written than computed, so the array would end
            // in unwritten zeros.
            if (encoder.spaceLeft() != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return arr;
        } catch (IOException e) {
            throw new RuntimeException(message.serializingExceptionMessage("byte array"), e);
        }
    }
}
