/*
 * Singleton value encoder whose class initialisation registers five field descriptors for
 * EventMessage, numbered 1 through 5, each using the default encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class SchemaRegistrar implements ValueEncoder {
    public static final SchemaRegistrar instance = new SchemaRegistrar();

    static {
        EncoderRegistry.register(AnnotationMaps.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(AnnotationMaps.singletonMap(EventMessage.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void writeTo(Object obj, Object obj2) throws IOException {
        ClientEvent event = (ClientEvent) obj;
        throw null;
    }
}
