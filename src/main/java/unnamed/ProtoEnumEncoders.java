/*
 * Singleton encoder for EncodedRecord values; loading the class registers ProtoTag descriptors
 * built from ConfigFactory values 1, 2 and 3 with DEFAULT encoding.
 */
package unnamed;

import java.io.IOException;

public final class ProtoEnumEncoders implements Encoder {
   public static final ProtoEnumEncoders INSTANCE = new ProtoEnumEncoders();

   static {
      // The static block runs once, after INSTANCE is created, in the order shown.
      EncoderRegistry.register(AppendHelper.of(ProtoTag.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
      EncoderRegistry.register(AppendHelper.of(ProtoTag.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
      EncoderRegistry.register(AppendHelper.of(ProtoTag.class, new ConfigFactory(3, IntEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      EncodedRecord record = (EncodedRecord) value;
      throw null;
   }
}
