/*
 * Singleton encoder for ProtoModel values. Loading the class registers one Marker-keyed config,
 * built from 1 and the default number encoding, with the encoder config registry.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder2 implements Encoder {

    public static final ProtoEncoder2 INSTANCE = new ProtoEncoder2();

    static {
        Class<Marker> marker = Marker.class;
        NumberEncoding ex = NumberEncoding.DEFAULT;
        ConfigFactory cf = new ConfigFactory(1, ex);
        EncoderConfigRegistry.register(AppendHelper.of(marker, cf));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtoModel model = (ProtoModel) value;
        throw null;
    }
}
