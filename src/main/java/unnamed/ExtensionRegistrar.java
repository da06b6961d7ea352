/*
 * Singleton encoder that, on first class initialization, registers three ProtoMessage property
 * maps with EncoderConfigRegistry, for field numbers 1, 2 and 3, each in EncodingMode.DEFAULT.
 */
package unnamed;

import java.io.IOException;

public final class ExtensionRegistrar implements ObjectEncoder {
    /**
     * INSTANCE is created before the static block runs, because static initializers execute in
     * textual order.
     */
    public static final ExtensionRegistrar INSTANCE = new ExtensionRegistrar();

    static {
        Class<ProtoMessage> annotationType = ProtoMessage.class;
        EncodingMode mode = EncodingMode.DEFAULT;
        // Registration order follows field number: 1, then 2, then 3.
        EncoderConfigRegistry.register(PropertyMaps.of(annotationType, new FieldInfo(1, mode)));
        Class<ProtoMessage> annotationType1 = ProtoMessage.class;
        EncodingMode mode1 = EncodingMode.DEFAULT;
        EncoderConfigRegistry.register(PropertyMaps.of(annotationType1, new FieldInfo(2, mode1)));
        Class<ProtoMessage> annotationType2 = ProtoMessage.class;
        EncodingMode mode2 = EncodingMode.DEFAULT;
        EncoderConfigRegistry.register(PropertyMaps.of(annotationType2, new FieldInfo(3, mode2)));
    }

    @Override
    public final void a(Object object, Object obj) throws IOException {
        EmptyPlaceholderB value = (EmptyPlaceholderB) object;
        throw null;
    }
}
