/*
 * Encoder singleton for event records. Loading the class registers two field descriptors keyed by
 * EventMessage, numbered 1 and 2, both with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistration implements ValueEncoder {

    public static final EncoderRegistration INSTANCE = new EncoderRegistration();

    static {
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The value must be an EventRecord; any other type fails this cast with a
        // ClassCastException.
        EventRecord event = (EventRecord) value;
        throw null;
    }
}
