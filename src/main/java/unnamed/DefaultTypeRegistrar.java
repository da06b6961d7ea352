/*
 * Singleton ObjectEncoder whose static initialiser registers four AppendHelper entries for
 * Marker.class, each built from a ConfigFactory with index 1, 2, 3 or 4 and the default integer
 * encoding. The registrations run once, when the class is initialised, for example on first access
 * to INSTANCE. INSTANCE is assigned before any of them.
 */
package unnamed;

import java.io.IOException;

public final class DefaultTypeRegistrar implements ObjectEncoder {
    public static final DefaultTypeRegistrar INSTANCE;

    static {
        INSTANCE = new DefaultTypeRegistrar();
        final AppendHelper typedEncoder = AppendHelper.append(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT));
        EncoderRegistry.register(typedEncoder);
        final AppendHelper typedEncoder2 = AppendHelper.append(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT));
        EncoderRegistry.register(typedEncoder2);
        final AppendHelper typedEncoder3 = AppendHelper.append(Marker.class, new ConfigFactory(3, IntEncoding.DEFAULT));
        EncoderRegistry.register(typedEncoder3);
        final AppendHelper typedEncoder4 = AppendHelper.append(Marker.class, new ConfigFactory(4, IntEncoding.DEFAULT));
        EncoderRegistry.register(typedEncoder4);
    }

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final EncodableValue encodableValue = (EncodableValue)o;
        throw null;
    }
}
