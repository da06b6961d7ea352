/*
 * Singleton Encoder for NodeEncodeTarget items. Its static block builds encoder field settings
 * from a NodePoolInterface annotation map, using config 1 and the default int encoding.
 */
package unnamed;

import java.io.IOException;

public final class SchemaEncoderRegistrar implements Encoder {
    public static final SchemaEncoderRegistrar DEFAULT_INSTANCE = new SchemaEncoderRegistrar();

    static {
        Class<NodePoolInterface> annotationType = NodePoolInterface.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        EncoderFields.of(AnnotationMaps.of(annotationType, new ConfigFactory(1, encoding)));
    }

    @Override
    public final void encode(Object item, Object encoderCore) throws IOException {
        // The cast runs first, so an item of any other type fails with ClassCastException before
        // reaching the throw.
        NodeEncodeTarget nodePool = (NodeEncodeTarget) item;
        // always fails with a NullPointerException
        throw null;
    }
}
