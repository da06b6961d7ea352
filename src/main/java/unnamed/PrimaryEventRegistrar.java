/*
 * Encoder for PrimaryEvent, exposed as a single shared INSTANCE. Its class initializer registers
 * three single-entry maps keyed by EventMessage.class, holding EventMessageValue numbers 1 to 3
 * with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class PrimaryEventRegistrar implements EventEncoder {
    public static final PrimaryEventRegistrar INSTANCE = new PrimaryEventRegistrar();

    static {
        // Runs once, at class initialization, which finishes before outside code can read
        // INSTANCE.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new EventMessageValue(3, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        PrimaryEvent event = (PrimaryEvent) obj;
        // Encoding this event type always fails.
        throw null;
    }
}
