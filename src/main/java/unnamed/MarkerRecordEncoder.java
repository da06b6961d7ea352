/*
 * Singleton encoder for MarkerRecord values. Its static initializer registers four entries with
 * EncoderRegistry, each mapping the Marker class to a ConfigFactory numbered 1 to 4 with the
 * default int encoding, once at class initialization.
 */
package unnamed;

import java.io.IOException;

public final class MarkerRecordEncoder implements Encoder {

   public static final MarkerRecordEncoder INSTANCE = new MarkerRecordEncoder();

   static {
      Class<Marker> type1 = Marker.class;
      IntEncoding encoding1 = IntEncoding.DEFAULT;
      EncoderRegistry.register(AppendHelper.mapOf(type1, new ConfigFactory(1, encoding1)));
      Class<Marker> type2 = Marker.class;
      IntEncoding encoding2 = IntEncoding.DEFAULT;
      EncoderRegistry.register(AppendHelper.mapOf(type2, new ConfigFactory(2, encoding2)));
      Class<Marker> type3 = Marker.class;
      IntEncoding encoding3 = IntEncoding.DEFAULT;
      EncoderRegistry.register(AppendHelper.mapOf(type3, new ConfigFactory(3, encoding3)));
      Class<Marker> type4 = Marker.class;
      IntEncoding encoding4 = IntEncoding.DEFAULT;
      EncoderRegistry.register(AppendHelper.mapOf(type4, new ConfigFactory(4, encoding4)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // A value of any other type fails this cast with ClassCastException.
      MarkerRecord record = (MarkerRecord)value;
      throw null;
   }
}
