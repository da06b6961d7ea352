/*
 * Encoder singleton for MessageValue objects. Its static block builds an unmodifiable property map
 * for EventMessage with field number 1.
 */
package unnamed;

import java.io.IOException;

public final class NoOpSerializer implements Encoder {
    public static final NoOpSerializer INSTANCE = new NoOpSerializer();

    static {
        Class<EventMessage> clazz = EventMessage.class;
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        // The FieldDescriptor2 tags the property with number 1 and the default encoding strategy.
        PropertyMaps.unmodifiable(AnnotationMaps.of(clazz, new FieldDescriptor2(1, strategy)));
    }

    @Override
    public final void writeTo(Object object, Object writer) throws IOException {
        // The object must be a MessageValue, or the cast throws ClassCastException.
        MessageValue messageValue = (MessageValue) object;
        throw null;
    }
}
