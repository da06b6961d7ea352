/*
 * Shared encoder instance; loading the class applies EncoderSetup to the result of
 * AppendHelper.create for Marker.class, with a ConfigFactory built from 1 and IntEncoding.DEFAULT.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEncoder3 implements Encoder {
    public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EncodedMessage message = (EncodedMessage) obj;
        throw null;
    }

    static {
        Class<Marker> markerClass = Marker.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        EncoderSetup.apply(AppendHelper.create(markerClass, new ConfigFactory(1, encoding)));
    }
}
