/*
 * Singleton encoder for EventPayload values. Its static initializer registers twelve entries with
 * EncoderRegistry, each a one-entry map from the EventMessage class to a FieldTag numbered 1
 * through 12 with the default encoding strategy. This registration runs once, when the class is
 * first initialized. INSTANCE is assigned before the block runs because static initializers
 * execute in textual order.
 */
package unnamed;

import java.io.IOException;

public final class EventPayloadEncoder implements Encoder {

   public static final EventPayloadEncoder INSTANCE = new EventPayloadEncoder();

   static {
      // Every block uses the same class key, so the twelve entries differ only in their tag
      // number.
      Class<EventMessage> type1 = EventMessage.class;
      EncodingStrategy strategy1 = EncodingStrategy.DEFAULT;
      // Tags are registered in ascending order, one call per tag. A new field means appending
      // another block with the next number, 13.
      EncoderRegistry.register(ClassMapFactory.singletonMap(type1, new FieldTag(1, strategy1)));
      Class<EventMessage> type2 = EventMessage.class;
      EncodingStrategy strategy2 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type2, new FieldTag(2, strategy2)));
      Class<EventMessage> type3 = EventMessage.class;
      EncodingStrategy strategy3 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type3, new FieldTag(3, strategy3)));
      Class<EventMessage> type4 = EventMessage.class;
      EncodingStrategy strategy4 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type4, new FieldTag(4, strategy4)));
      Class<EventMessage> type5 = EventMessage.class;
      EncodingStrategy strategy5 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type5, new FieldTag(5, strategy5)));
      Class<EventMessage> type6 = EventMessage.class;
      EncodingStrategy strategy6 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type6, new FieldTag(6, strategy6)));
      Class<EventMessage> type7 = EventMessage.class;
      EncodingStrategy strategy7 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type7, new FieldTag(7, strategy7)));
      Class<EventMessage> type8 = EventMessage.class;
      EncodingStrategy strategy8 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type8, new FieldTag(8, strategy8)));
      Class<EventMessage> type9 = EventMessage.class;
      EncodingStrategy strategy9 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type9, new FieldTag(9, strategy9)));
      Class<EventMessage> type10 = EventMessage.class;
      EncodingStrategy strategy10 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type10, new FieldTag(10, strategy10)));
      Class<EventMessage> type11 = EventMessage.class;
      EncodingStrategy strategy11 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type11, new FieldTag(11, strategy11)));
      Class<EventMessage> type12 = EventMessage.class;
      EncodingStrategy strategy12 = EncodingStrategy.DEFAULT;
      EncoderRegistry.register(ClassMapFactory.singletonMap(type12, new FieldTag(12, strategy12)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Any value that is not an EventPayload fails this cast with ClassCastException.
      EventPayload payload = (EventPayload)value;
      throw null;
   }
}
