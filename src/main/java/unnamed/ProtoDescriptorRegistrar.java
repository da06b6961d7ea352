/*
 * Registers field descriptors for EventMessage with EncoderRegistry and exposes a single shared
 * encoder. The static block runs once, at class initialization. Static initializers run in source
 * order, so INSTANCE already exists when it runs. It makes six register calls in ascending order.
 * Each passes a one-entry map from EventMessage.class to a FieldDescriptor2 numbered 1 to 6, all
 * using EncodingStrategy.DEFAULT.
 */
package unnamed;

import java.io.IOException;

public final class ProtoDescriptorRegistrar implements Encoder {
    public static final ProtoDescriptorRegistrar INSTANCE = new ProtoDescriptorRegistrar();

    static {
        // Each call builds a fresh map, so every number is registered by a separate call.
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(
                                1,
                                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(
                                2,
                                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(
                                3,
                                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(
                                4,
                                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(
                                5,
                                EncodingStrategy.DEFAULT)));
        EncoderRegistry.register(
                ClassMapFactory.singletonMap(
                        EventMessage.class,
                        new FieldDescriptor2(
                                6,
                                EncodingStrategy.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast throws ClassCastException unless obj is an EventPayload.
        EventPayload payload = (EventPayload) obj;
        throw null;
    }
}
