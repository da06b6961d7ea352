/*
 * Encoder singleton for EncodedEvent values. Its static block builds three protobuf field
 * descriptors, numbered 1 to 3 with default encoding, and keeps none of them.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder2 implements Encoder {
    public static final EventEncoder2 INSTANCE = new EventEncoder2();

    static {
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(1, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(2, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(3, FieldEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of another type fails here with ClassCastException.
        EncodedEvent event = (EncodedEvent) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
