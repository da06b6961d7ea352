/*
 * Singleton encoder whose static initializer runs once, when the class loads. It registers four
 * Marker annotation configurations, numbered 1 to 4 with IntEncoding.DEFAULT, in EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class ProtoRegistrar2 implements ValueEncoder {
    public static final ProtoRegistrar2 INSTANCE = new ProtoRegistrar2();

    static {
        Class<Marker> cls = Marker.class;
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        // Each registration builds a Marker annotation from a ConfigFactory that pairs one number
        // with the encoding; the four calls differ only in that number.
        EncoderRegistry.register(AnnotationBuilder.build(cls, new ConfigFactory(1, intEncoding)));
        EncoderRegistry.register(AnnotationBuilder.build(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AnnotationBuilder.build(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AnnotationBuilder.build(Marker.class, new ConfigFactory(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }
}
