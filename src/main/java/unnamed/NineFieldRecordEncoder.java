package unnamed;

import java.io.IOException;

public final class NineFieldRecordEncoder implements Encoder {
    public static final NineFieldRecordEncoder INSTANCE = new NineFieldRecordEncoder();

    @Override
    public void encode(Object object, Object context) throws IOException {
        final NineFieldRecord entity = (NineFieldRecord) object;
        // Always fails once the type is checked.
        throw null;
    }

    static {
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(4, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(5, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(6, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(7, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(8, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(9, IntEncoding.DEFAULT)));
    }
}
