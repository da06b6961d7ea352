/*
 * A shared Encoder instance whose static initializer registers, once when the class loads, a
 * mapping from EventMessage to FieldDescriptor2(1, DEFAULT) with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class EventEncoder implements Encoder {
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        Class<EventMessage> eventMessage = EventMessage.class;
        EncodingStrategy defaultEncoding = EncodingStrategy.DEFAULT;
        EncoderRegistry.register(ClassMapFactory.singletonMap(eventMessage, new FieldDescriptor2(1, defaultEncoding)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyPlaceholder emptyPlaceholder = (EmptyPlaceholder) obj;
        throw null;
    }
}
