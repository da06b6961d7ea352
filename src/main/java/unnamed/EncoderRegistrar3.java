/*
 * Singleton Encoder whose static block makes four calls to EncoderRegistry.register. Each call
 * passes a one-entry map from EventMessage.class to a FieldDescriptor2 numbered 1 to 4, all with
 * the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar3 implements Encoder {

    /**
     * Reading INSTANCE initialises the class, which also runs the registrations in the static
     * block.
     */
    public static final EncoderRegistrar3 INSTANCE = new EncoderRegistrar3();


    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a StubValue2, or the cast throws ClassCastException.
        StubValue2 value = (StubValue2) obj;

        throw null;
    }

    static {
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
    }
}
