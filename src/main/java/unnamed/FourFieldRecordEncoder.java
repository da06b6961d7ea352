/*
 * Encoder for FourFieldRecord values, used through its shared INSTANCE; class loading registers
 * four Marker.class entries with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class FourFieldRecordEncoder implements Encoder {
    public static final FourFieldRecordEncoder INSTANCE = new FourFieldRecordEncoder();

    @Override
    public void encode(Object object, Object context) throws IOException {
        // A non-FourFieldRecord argument fails here with ClassCastException rather than reaching
        // the throw below.
        final FourFieldRecord entity = (FourFieldRecord) object;
        // Always fails once the type is checked.
        throw null;
    }

    static {
        // Tags 1 to 4 in order, each with IntEncoding.DEFAULT, wrapped by AppendHelper.of.
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(4, IntEncoding.DEFAULT)));
    }
}
