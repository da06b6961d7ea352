/*
 * Shared encoder instance whose class initializer registers two field descriptors for
 * EventMessage, numbered 1 and 2, each with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class EncoderRegistrar7 implements Encoder {

    public static final EncoderRegistrar7 INSTANCE = new EncoderRegistrar7();

    static {
        FieldDescriptor2 of = new FieldDescriptor2(1, EncodingStrategy.DEFAULT);
        // Each registration wraps its descriptor in a single-entry map keyed by EventMessage.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, of));
        FieldDescriptor2 of2 = new FieldDescriptor2(2, EncodingStrategy.DEFAULT);
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, of2));
    }

    @Override // unnamed.Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        throw null;
    }
}
