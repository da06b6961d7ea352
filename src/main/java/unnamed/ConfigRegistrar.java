/*
 * Encoder singleton. Its class initializer registers three EventMessage field descriptors,
 * numbered 1 to 3, with the DEFAULT strategy. encode accepts only an EventData and then throws.
 */
package unnamed;

import java.io.IOException;

public final class ConfigRegistrar implements Encoder {
    public static final ConfigRegistrar INSTANCE = new ConfigRegistrar();

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // INSTANCE. The values returned by register are not kept.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1,
                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2,
                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3,
                EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        // A non-EventData object throws ClassCastException here. null passes the cast and reaches
        // the NullPointerException below.
        EventData eventData = (EventData) object;
        // Always fails after the type check.
        throw null;
    }
}
