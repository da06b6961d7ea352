/*
 * Singleton encoder for ProtoModel2 values. Loading the class registers two Marker-keyed configs
 * with the encoder config registry, built from 1 and then from 2, each with the default number
 * encoding.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoderAlt implements Encoder {

    public static final ProtoEncoderAlt INSTANCE = new ProtoEncoderAlt();

    static {
        Class<Marker> marker1 = Marker.class;
        NumberEncoding ex2 = NumberEncoding.DEFAULT;
        ConfigFactory cf1 = new ConfigFactory(1, ex2);
        EncoderConfigRegistry.register(AppendHelper.of(marker1, cf1));
        Class<Marker> marker = Marker.class;
        NumberEncoding ex1 = NumberEncoding.DEFAULT;
        ConfigFactory cf = new ConfigFactory(2, ex1);
        EncoderConfigRegistry.register(AppendHelper.of(marker, cf));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtoModel2 model = (ProtoModel2) value;
        throw null;
    }
}
