/*
 * Encoder singleton for PayloadMessage values. Loading the class registers three ProtoTag field
 * descriptors, numbered 1 to 3 with default encoding, in EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class PayloadMessageCodec implements Encoder {
    public static final PayloadMessageCodec INSTANCE = new PayloadMessageCodec();

    static {
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be a PayloadMessage, or the cast throws.
        PayloadMessage payloadMessage = (PayloadMessage) value;
        throw null;
    }
}
