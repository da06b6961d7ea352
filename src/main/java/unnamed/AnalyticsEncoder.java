package unnamed;

import java.io.IOException;

/**
 * Encodes AnalyticsPayload objects through the Encoder interface, and a single shared instance is
 * exposed as INSTANCE. While the class loads, the static block registers two FieldTag
 * configurations with EncoderRegistry, numbered 1 and 2 and both using the default int encoding.
 */
public final class AnalyticsEncoder implements Encoder {
    public static final AnalyticsEncoder INSTANCE;

    static {
        INSTANCE = new AnalyticsEncoder();
        EncoderRegistry.register(AppendHelper.append(FieldTag.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
        EncoderRegistry.register(AppendHelper.append(FieldTag.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast throws ClassCastException if the first argument is not an AnalyticsPayload.
        AnalyticsPayload payload = (AnalyticsPayload) obj;
        // Always fails with a NullPointerException.
        throw null;
    }
}
