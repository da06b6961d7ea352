/*
 * Keeps one shared encoder instance for MessagePayload values. Loading the class registers three
 * EventMessage field descriptors, numbered 1 to 3, each with the default encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class EncoderConfig2 implements Encoder {
    public static final EncoderConfig2 INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        MessagePayload messagePayload = (MessagePayload) value;
        throw null;
    }

    static {
        INSTANCE = new EncoderConfig2();
        // These registrations run once, during class initialization, so reading INSTANCE is enough
        // to make them happen.
        EncoderRegistry.register(ClassMapFactory.of(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.of(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.of(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }
}
