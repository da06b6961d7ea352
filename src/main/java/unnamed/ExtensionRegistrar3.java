/*
 * A singleton Encoder whose class initializer creates five encoder registries. Each registry maps
 * EventMessage to a field descriptor numbered 1 to 5 with the default encoding strategy, and each
 * create result is discarded here.
 */
package unnamed;

import java.io.IOException;

public final class ExtensionRegistrar3 implements Encoder {
    /**
     * The one shared instance; the class keeps no state of its own.
     */
    public static final ExtensionRegistrar3 INSTANCE = new ExtensionRegistrar3();

    @Override // unnamed.Encoder
    public final void apply(Object value, Object context) throws IOException {
        ProtoHolder holder = (ProtoHolder) value;
        throw null;
    }

    static {
        // Each field number from 1 through 5 gets its own single-entry map keyed by EventMessage
        // rather than one map holding all five.
        EncoderRegistry.create(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
        EncoderRegistry.create(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
        EncoderRegistry.create(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
        EncoderRegistry.create(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
        EncoderRegistry.create(ClassMapFactory.singletonMap(EventMessage.class, new FieldDescriptor2(5, EncodingStrategy.DEFAULT)));
    }
}
