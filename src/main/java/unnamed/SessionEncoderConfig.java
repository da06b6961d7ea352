/*
 * Singleton encoder for SessionEvent objects. Its static block registers three Marker
 * configurations, numbered 1 to 3, with default int encoding through EncoderRegistry. This runs
 * once at class initialization, after INSTANCE is set.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoderConfig implements Encoder {
    public static final SessionEncoderConfig INSTANCE = new SessionEncoderConfig();

    static {
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
        EncoderRegistry.register(
            AppendHelper.build(
                Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object event, Object target) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) event;
        throw null;
    }
}
