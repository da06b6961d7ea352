/*
 * Singleton Encoder for DualConfigEntry values; class loading registers two single-entry maps for
 * EventMessage.class with EncoderRegistry, using field numbers 1 and 2 with the DEFAULT strategy.
 */
package unnamed;

import java.io.IOException;

public final class DualConfigCodec implements Encoder {
   public static final DualConfigCodec INSTANCE;

   static {
      DualConfigCodec codec = new DualConfigCodec();
      INSTANCE = codec;
      Class<EventMessage> type = EventMessage.class;
      EncodingStrategy strategy = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type, new FieldDescriptor2(1, strategy)));
      Class<EventMessage> secondType = EventMessage.class;
      EncodingStrategy secondStrategy = EncodingStrategy.DEFAULT;
      // Both maps use the same key type and differ only in the descriptor's first argument, 1
      // versus 2.
      EncoderRegistry.register(ClassMapFactory.singletonMap(secondType, new FieldDescriptor2(2, secondStrategy)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      DualConfigEntry entry = (DualConfigEntry)value;
      throw null;
   }
}
