/*
 * A singleton oc2 whose class initialization registers EventMessage field descriptors with
 * EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class CodecRegistry implements oc2 {

    public final static CodecRegistry INSTANCE = new CodecRegistry();

    static {
        // Registers five separate single-entry maps, each mapping EventMessage.class to a
        // descriptor with tag 1 through 5 and default encoding. They run once, when the class is
        // first initialized, for example on the first read of INSTANCE.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void a(Object event, Object objectEncoderContext) throws IOException {
        EmptyMarker evt = (EmptyMarker) event;
        throw null;
    }
}
