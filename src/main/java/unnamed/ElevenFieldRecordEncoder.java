/*
 * Encoder for ElevenFieldRecord values, reached through its shared INSTANCE; initializing the
 * class registers eleven Marker.class entries with EncoderRegistry, one per tag.
 */
package unnamed;

import java.io.IOException;

public final class ElevenFieldRecordEncoder implements Encoder {
    public static final ElevenFieldRecordEncoder INSTANCE = new ElevenFieldRecordEncoder();

    @Override
    public void encode(Object object, Object context) throws IOException {
        // Any object that is not an ElevenFieldRecord makes this cast throw ClassCastException, so
        // the caller sees that exception instead of a NullPointerException.
        final ElevenFieldRecord entity = (ElevenFieldRecord) object;
        // Always fails once the type is checked.
        throw null;
    }

    static {
        // Tags run from 1 to 11 in registration order. Each is built by ConfigFactory with
        // IntEncoding.DEFAULT and wrapped by AppendHelper.of, so adding a tag means adding one
        // more line of the same form.
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(4, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(5, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(6, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(7, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(8, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(9, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(10, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.of(Marker.class, new ConfigFactory(11, IntEncoding.DEFAULT)));
    }
}
