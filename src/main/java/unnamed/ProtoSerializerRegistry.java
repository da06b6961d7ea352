/*
 * Singleton Encoder. Class setup registers three Marker entries with EncoderRegistry, built with
 * the numbers 1, 2 and 3 and the default int encoding.
 */
package unnamed;

import java.io.IOException;

public final class ProtoSerializerRegistry implements Encoder {
    public static final ProtoSerializerRegistry INSTANCE = new ProtoSerializerRegistry();

    static {
        // The static block runs once, when the class is first initialized, for example on first
        // access to INSTANCE.
        EncoderRegistry.add(AppendHelper.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.add(AppendHelper.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.add(AppendHelper.of(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Message message = (Message) obj;
        throw null;
    }
}
