/*
 * Encoder for TwoFieldRecord values, used through its shared INSTANCE; class loading registers two
 * Marker.class entries with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class TwoFieldRecordEncoder implements Encoder {
    public static final TwoFieldRecordEncoder INSTANCE = new TwoFieldRecordEncoder();

    @Override
    public void encode(Object object, Object context) throws IOException {
        final TwoFieldRecord entity = (TwoFieldRecord) object;
        // Always fails once the type is checked.
        throw null;
    }

    static {
        // Tags 1 and 2 in order, both with IntEncoding.DEFAULT, wrapped by AppendHelper.of.
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
    }
}
