/*
 * Encoder singleton whose static initializer calls EncoderRegistry.build three times. Each call
 * gets a one-entry map from EventMessage to a FieldTag numbered 1, 2 and 3 in turn, all with the
 * default strategy. Its encode method casts the value to EncodedRecord.
 */
package unnamed;

import java.io.IOException;

public final class PolicyEncoderRegistrar implements Encoder {
    public static final PolicyEncoderRegistrar INSTANCE = new PolicyEncoderRegistrar();

    static {
        Class<EventMessage> type = EventMessage.class;
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        EncoderRegistry.build(ClassMapFactory.singletonMap(type, new FieldTag(1, strategy)));
        Class<EventMessage> type2 = EventMessage.class;
        EncodingStrategy strategy2 = EncodingStrategy.DEFAULT;
        EncoderRegistry.build(ClassMapFactory.singletonMap(type2, new FieldTag(2, strategy2)));
        Class<EventMessage> type3 = EventMessage.class;
        EncodingStrategy strategy3 = EncodingStrategy.DEFAULT;
        EncoderRegistry.build(ClassMapFactory.singletonMap(type3, new FieldTag(3, strategy3)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncodedRecord record = (EncodedRecord) value;
        throw null;
    }
}
