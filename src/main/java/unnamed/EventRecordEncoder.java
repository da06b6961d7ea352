/*
 * Singleton ModelEncoder for EventRecord whose class initialisation registers three ProtoMessage
 * encoder configs, for field numbers 1, 2 and 3, each in default encoding mode.
 */
package unnamed;

import java.io.IOException;

public final class EventRecordEncoder implements ModelEncoder {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    static {
        // Runs once, after INSTANCE has been assigned, because static initializers run in source
        // order.
        EncoderConfigRegistry.register(ConfigBuilder.create(ProtoMessage.class, new FieldInfo(1, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.create(ProtoMessage.class, new FieldInfo(2, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.create(ProtoMessage.class, new FieldInfo(3, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object model, Object param) throws IOException {
        final EventRecord eventRecord = (EventRecord) model;
        throw null;
    }
}
