/*
 * Singleton object encoder. When the class loads, its static initializer registers two Marker
 * property entries in EncoderConfigRegistry, with tags 1 and 2, both using default integer
 * encoding.
 */
package unnamed;

import java.io.IOException;

public final class EncoderConfig implements ObjectEncoder {
   public static final EncoderConfig INSTANCE = new EncoderConfig();

   static {
      EncoderConfigRegistry.register(
                  PropertyEntry.of(Marker.class, new ConfigFactory(1, IntEncoding.DEFAULT)));
      EncoderConfigRegistry.register(
                  PropertyEntry.of(Marker.class, new ConfigFactory(2, IntEncoding.DEFAULT)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ProtoData protoData = (ProtoData) value;
      throw null;
   }
}
