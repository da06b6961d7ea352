/*
 * Encoder singleton for RecordValue objects. Its static block builds two unmodifiable property
 * maps for EventMessage, one for field number 1 and one for field number 2.
 */
package unnamed;

import java.io.IOException;

public final class NoOpSerializerTwo implements Encoder {
    public static final NoOpSerializerTwo INSTANCE = new NoOpSerializerTwo();

    static {
        Class<EventMessage> clazz = EventMessage.class;
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        PropertyMaps.unmodifiable(AnnotationMaps.of(clazz, new FieldDescriptor2(1, strategy)));

        Class<EventMessage> clazz2 = EventMessage.class;
        EncodingStrategy strategy2 = EncodingStrategy.DEFAULT;
        // Same steps as above, but with field number 2.
        PropertyMaps.unmodifiable(AnnotationMaps.of(clazz2, new FieldDescriptor2(2, strategy2)));
    }

    @Override
    public final void writeTo(Object object, Object writer) throws IOException {
        // The object must be a RecordValue, or the cast throws ClassCastException.
        RecordValue recordValue = (RecordValue) object;
        throw null;
    }
}
