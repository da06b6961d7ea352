/*
 * Encoder singleton whose class initializer registers four single-entry maps. Each map keys
 * EventMessage.class to a field descriptor numbered from 1 to 4 with the default encoding
 * strategy.
 */
package unnamed;

import java.io.IOException;

public final class ProtoSchemaRegistry implements Encoder {
    public static final ProtoSchemaRegistry INSTANCE = new ProtoSchemaRegistry();

    static {
        // Registration runs once, on first class initialisation, after INSTANCE is created,
        // because INSTANCE is declared earlier.
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));

        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));

        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));

        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast runs first, so a value that isn't a ProtoWriter fails with ClassCastException
        // before the throw.
        ProtoWriter writer = (ProtoWriter) value;
        // Always fails with a NullPointerException
        throw null;
    }
}
