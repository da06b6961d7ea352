/*
 * Encoder for ThreeFieldRecord values, used through its shared INSTANCE; class loading registers
 * three Marker.class entries with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class ThreeFieldRecordEncoder implements Encoder {
    public static final ThreeFieldRecordEncoder INSTANCE = new ThreeFieldRecordEncoder();

    @Override
    public void encode(Object object, Object context) throws IOException {
        // A non-ThreeFieldRecord argument fails here with ClassCastException before the throw
        // below.
        final ThreeFieldRecord entity = (ThreeFieldRecord) object;
        // Always fails once the type is checked.
        throw null;
    }

    static {
        // Tags 1 to 3 in order, each with IntEncoding.DEFAULT, wrapped by AppendHelper.of.
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
    }
}
