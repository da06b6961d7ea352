/*
 * Encoder singleton for EncodedMetrics values. Its static block builds six protobuf field
 * descriptors, numbered 1 through 6 with default encoding, and keeps none of them.
 */
package unnamed;

import java.io.IOException;

public final class MetricsEncoder implements Encoder {
    public static final MetricsEncoder INSTANCE = new MetricsEncoder();

    static {
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(1, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(2, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(3, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(4, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(5, FieldEncoding.DEFAULT)));
        FieldDescriptors.create(PropertyMaps.of(ProtobufField.class, new ProtobufFieldValue(6, FieldEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast runs first, so a value of another type fails with ClassCastException before the
        // throw below is reached.
        EncodedMetrics metrics = (EncodedMetrics) value;
        // Always fails with a NullPointerException.
        throw null;
    }
}
