/*
 * Registers seven ConfigFactory entries for Marker with EncoderRegistry and exposes a shared
 * encoder. The static block runs once, at class initialization. Static initializers run in source
 * order, so INSTANCE is already set when it runs. Each call appends Marker.class with a
 * ConfigFactory numbered 1 to 7, in ascending order, all using IntEncoding.DEFAULT.
 */
package unnamed;

import java.io.IOException;

public final class TypeEncoderRegistrar implements Encoder {
    public static final TypeEncoderRegistrar INSTANCE = new TypeEncoderRegistrar();

    static {
        // Each number goes through its own AppendHelper.append and register call.
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                1,
                                IntEncoding.DEFAULT)));
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                2,
                                IntEncoding.DEFAULT)));
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                3,
                                IntEncoding.DEFAULT)));
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                4,
                                IntEncoding.DEFAULT)));
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                5,
                                IntEncoding.DEFAULT)));
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                6,
                                IntEncoding.DEFAULT)));
        EncoderRegistry.register(
                AppendHelper.append(
                        Marker.class,
                        new ConfigFactory(
                                7,
                                IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast fails unless obj is a MarkerPayload.
        MarkerPayload payload = (MarkerPayload) obj;
        throw null;
    }
}
