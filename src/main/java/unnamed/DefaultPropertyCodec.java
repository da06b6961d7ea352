/*
 * Encoder singleton for EventMessage values. Loading the class registers five ProtoTag field
 * descriptors, numbered 1 to 5 with default encoding, in EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class DefaultPropertyCodec implements Encoder {
    public static final DefaultPropertyCodec INSTANCE = new DefaultPropertyCodec();

    static {
        // This runs once, at class initialization, for example on first access to INSTANCE.
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(PropertyMaps.of(ProtoTag.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be an EventMessage, or the cast throws.
        EventMessage eventMessage = (EventMessage) value;
        throw null;
    }
}
