/*
 * Encoder singleton. Its class initializer registers four EventMessage field descriptors, numbered
 * 1 to 4, with the DEFAULT strategy. encode accepts only a SessionEvent and then throws.
 */
package unnamed;

import java.io.IOException;

public final class SettingsRegistrar implements Encoder {
    public static final SettingsRegistrar INSTANCE = new SettingsRegistrar();

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // INSTANCE. The values returned by register are not kept, and descriptor 4 is the one the
        // other two registrars lack.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1,
                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2,
                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3,
                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4,
                EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) throws IOException {
        // A non-SessionEvent object throws ClassCastException here. null passes the cast and
        // reaches the NullPointerException below.
        SessionEvent sessionEvent = (SessionEvent) object;
        // Always fails after the type check.
        throw null;
    }
}
