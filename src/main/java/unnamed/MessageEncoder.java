/*
 * When the class loads, it registers with EncoderRegistry a property map that ties EventMessage to
 * a FieldDescriptor2 built from 1 and the default strategy. Its method a casts its first argument
 * to ProtoWriter.
 */
package unnamed;

import java.io.IOException;

public final class MessageEncoder implements Encoder {
    public static final MessageEncoder INSTANCE = new MessageEncoder();
    static {
        EncoderRegistry.a(PropertyMaps.a(
                EventMessage.class,
                new FieldDescriptor2(1, EncodingStrategy.DEFAULT)
        ));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ProtoWriter protoWriter = (ProtoWriter) obj;

        throw null;
    }
}
