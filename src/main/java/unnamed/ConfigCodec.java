/*
 * Singleton Encoder for ConfigEntry values; loading the class registers a one-entry map from
 * EventMessage.class to FieldDescriptor2(1, DEFAULT) with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class ConfigCodec implements Encoder {
   public static final ConfigCodec INSTANCE;

   static {
      ConfigCodec codec = new ConfigCodec();
      INSTANCE = codec;
      Class<EventMessage> type = EventMessage.class;
      EncodingStrategy strategy = EncodingStrategy.DEFAULT;
      // Registration happens once per class load, after INSTANCE is assigned.
      EncoderRegistry.register(ClassMapFactory.singletonMap(type, new FieldDescriptor2(1, strategy)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ConfigEntry entry = (ConfigEntry)value;
      throw null;
   }
}
