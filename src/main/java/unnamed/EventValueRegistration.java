/*
 * Encoder singleton for event values. Loading the class registers one field descriptor, numbered
 * 1, under EventMessage with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class EventValueRegistration implements ValueEncoder {
    public static final EventValueRegistration INSTANCE = new EventValueRegistration();

    static {
        EncoderRegistry.register(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails this cast with a ClassCastException.
        EventValue eventValue = (EventValue) value;
        throw null;
    }
}
