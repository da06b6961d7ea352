/*
 * Encoder for LessonEvent, exposed as a single shared INSTANCE. Its class initializer registers
 * four single-entry maps keyed by EventMessage.class, holding EventMessageValue numbers 1 to 4
 * with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class LessonEventRegistrar implements EventEncoder {
    public static final LessonEventRegistrar INSTANCE = new LessonEventRegistrar();

    static {
        // These registrations run once, when the class is first initialized, for example on the
        // first access to INSTANCE.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(4, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LessonEvent event = (LessonEvent) obj;
        // Encoding this event type always fails.
        throw null;
    }
}
