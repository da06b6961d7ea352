/*
 * Singleton encoder for EncodedMessage values; loading the class registers six LogEvent
 * descriptors, ProtoField 1 to 6, each with EncodingMode.DEFAULT, through ClassMapFactory and
 * EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessageEncoders implements Encoder {
   public static final ProtoMessageEncoders INSTANCE = new ProtoMessageEncoders();

   static {
      // Runs once at class initialization, after INSTANCE is assigned; each call pairs LogEvent
      // with the next ProtoField number in turn.
      EncoderRegistry.register(ClassMapFactory.of(LogEvent.class, new ProtoField(1, EncodingMode.DEFAULT)));
      EncoderRegistry.register(ClassMapFactory.of(LogEvent.class, new ProtoField(2, EncodingMode.DEFAULT)));
      EncoderRegistry.register(ClassMapFactory.of(LogEvent.class, new ProtoField(3, EncodingMode.DEFAULT)));
      EncoderRegistry.register(ClassMapFactory.of(LogEvent.class, new ProtoField(4, EncodingMode.DEFAULT)));
      EncoderRegistry.register(ClassMapFactory.of(LogEvent.class, new ProtoField(5, EncodingMode.DEFAULT)));
      EncoderRegistry.register(ClassMapFactory.of(LogEvent.class, new ProtoField(6, EncodingMode.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      EncodedMessage message = (EncodedMessage) value;
      throw null;
   }
}
