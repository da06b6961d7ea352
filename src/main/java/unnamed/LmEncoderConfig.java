/*
 * Singleton encoder for LmEvent objects. Its static block registers four Marker configurations,
 * numbered 1 to 4, each with default int encoding, through EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class LmEncoderConfig implements Encoder {
    public static final LmEncoderConfig INSTANCE = new LmEncoderConfig();

    static {
        // Runs once at class initialization, after INSTANCE has been created, because static
        // initializers execute in textual order.
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(4, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object event, Object target) throws IOException {
        LmEvent LmEvent = (LmEvent) event;
        throw null;
    }
}
