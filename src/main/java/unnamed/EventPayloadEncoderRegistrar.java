/*
 * Encoder singleton whose class initialization registers three EventMessage annotation maps, for
 * field numbers 1, 2 and 3, each with the default encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class EventPayloadEncoderRegistrar implements Encoder {
    public static final EventPayloadEncoderRegistrar INSTANCE = new EventPayloadEncoderRegistrar();

    static {
        // Runs once, at class initialization, so all three registrations happen before INSTANCE
        // exists.
        EncoderRegistry.register(AnnotationMaps.of(EventMessage.class,
                new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.of(EventMessage.class,
                new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.of(EventMessage.class,
                new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventPayload eventPayload = (EventPayload) obj;
        throw null;
    }
}
