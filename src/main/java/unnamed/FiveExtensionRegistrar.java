/*
 * Encoder whose static initializer registers five single-entry maps with EncoderRegistry, each
 * keying EventMessage.class to a FieldDescriptor2 numbered 1 through 5 with
 * EncodingStrategy.DEFAULT. writeTo casts its first argument to FiveFieldEvent.
 */
package unnamed;

import java.io.IOException;

public final class FiveExtensionRegistrar implements Encoder {
    /**
     * Created by this field's initializer, which runs before the registrations below because
     * static initializers run in source order.
     */
    public static final FiveExtensionRegistrar instance = new FiveExtensionRegistrar();

    static {
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void writeTo(Object obj, Object obj2) throws IOException {
        FiveFieldEvent event = (FiveFieldEvent) obj;
        throw null;
    }
}
