/*
 * Singleton ModelEncoder for EventDetails; initialising the class creates INSTANCE, then registers
 * two ProtoMessage encoder configs, for field numbers 1 and 2, both in default encoding mode.
 */
package unnamed;

import java.io.IOException;

public final class EventDetailsEncoder implements ModelEncoder {
    public static final EventDetailsEncoder INSTANCE = new EventDetailsEncoder();

    static {
        EncoderConfigRegistry.register(ConfigBuilder.create(ProtoMessage.class, new FieldInfo(1, EncodingMode.DEFAULT)));
        EncoderConfigRegistry.register(ConfigBuilder.create(ProtoMessage.class, new FieldInfo(2, EncodingMode.DEFAULT)));
    }

    @Override
    public final void encode(Object model, Object param) throws IOException {
        final EventDetails eventDetails = (EventDetails) model;
        throw null;
    }
}
