/*
 * Singleton Encoder whose static block makes three calls to EncoderRegistry.register. Each passes
 * a one-entry map from EventMessage.class to a FieldDescriptor2 numbered 1, 2 or 3, with the
 * default strategy.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar6 implements Encoder {

    /**
     * Reading INSTANCE initialises the class, which runs the registrations below.
     */
    public static final EncoderRegistrar6 INSTANCE = new EncoderRegistrar6();


    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be an EncodedWriter, or the cast throws ClassCastException.
        EncodedWriter encodedWriter = (EncodedWriter) obj;
        throw null;
    }

    static {
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }
}
