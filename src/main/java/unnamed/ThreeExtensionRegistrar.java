/*
 * Encoder whose static initializer creates the shared instance and then registers three
 * single-entry maps with EncoderRegistry. Each map keys EventMessage.class to a FieldDescriptor2
 * numbered 1 to 3 with EncodingStrategy.DEFAULT. writeTo casts its first argument to
 * ThreeFieldEvent.
 */
package unnamed;

import java.io.IOException;

public final class ThreeExtensionRegistrar implements Encoder {
    public static final ThreeExtensionRegistrar instance;

    static {
        final ThreeExtensionRegistrar instance2 = new ThreeExtensionRegistrar();
        instance = instance2;
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void writeTo(Object obj, Object obj2) throws IOException {
        ThreeFieldEvent event = (ThreeFieldEvent) obj;
        throw null;
    }
}
