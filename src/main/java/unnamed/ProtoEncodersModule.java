/*
 * Singleton encoder whose class initializer registers four descriptors for EventMessage, numbered
 * 1 to 4 and all using the default encoding strategy. Registration runs once, when the class is
 * first initialized, for example on first access to INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncodersModule implements Encoder {
    public static final ProtoEncodersModule INSTANCE = new ProtoEncodersModule();

    static {
        // Each call wraps one descriptor in its own single-entry map keyed by EventMessage.
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EventPayload message = (EventPayload) obj;
        throw null;
    }
}
