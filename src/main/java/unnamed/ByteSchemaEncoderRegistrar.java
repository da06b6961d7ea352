/*
 * Singleton Encoder for ConstantsHolder items. Its static block builds encoder field settings from
 * a NodePoolInterface annotation map, using config 1 and the default int encoding.
 */
package unnamed;

import java.io.IOException;

public final class ByteSchemaEncoderRegistrar implements Encoder {
    public static final ByteSchemaEncoderRegistrar DEFAULT_INSTANCE = new ByteSchemaEncoderRegistrar();

    static {
        Class<NodePoolInterface> annotationType = NodePoolInterface.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        EncoderFields.of(AnnotationMaps.of(annotationType, new ConfigFactory(1, encoding)));
    }

    @Override
    public final void encode(Object item, Object encoderCore) throws IOException {
        // The cast runs first, so an item of any other type fails with ClassCastException before
        // reaching the throw.
        ConstantsHolder container = (ConstantsHolder) item;
        // always fails with a NullPointerException
        throw null;
    }
}
