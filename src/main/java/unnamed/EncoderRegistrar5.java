/*
 * Singleton Encoder whose static block passes EncoderRegistry.register one map from
 * EventMessage.class to FieldDescriptor2 number 1, with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar5 implements Encoder {

    public static final EncoderRegistrar5 INSTANCE = new EncoderRegistrar5();


    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyHolder value = (EmptyHolder) obj;
        throw null;
    }

    static {
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
    }
}
