/*
 * Encoder singleton whose static initializer passes EncoderRegistry.build a map from EventMessage
 * to a FieldTag numbered 1 with the default strategy; encode casts its value to EncodedEvent.
 */
package unnamed;

import java.io.IOException;

public final class PolicyEncoder implements Encoder {
    public static final PolicyEncoder INSTANCE = new PolicyEncoder();

    static {
        Class<EventMessage> type = EventMessage.class;
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        EncoderRegistry.build(ClassMapFactory.singletonMap(type, new FieldTag(1, strategy)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodedEvent event = (EncodedEvent) value;
        throw null;
    }
}
