/*
 * Encoder singleton for MessagePayload values; loading the class registers three annotation maps
 * keyed by EventMessage, for field numbers 1 to 3 with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class MessagePayloadEncoderRegistrar implements Encoder {
    public static final MessagePayloadEncoderRegistrar INSTANCE = new MessagePayloadEncoderRegistrar();

    static {
        // Runs once at class initialization, before INSTANCE is assigned, not on each encode call.
        EncoderRegistry.register(AnnotationMaps.of(EventMessage.class,
                new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.of(EventMessage.class,
                new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.of(EventMessage.class,
                new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessagePayload messagePayload = (MessagePayload) obj;
        throw null;
    }
}
