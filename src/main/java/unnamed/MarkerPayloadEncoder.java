/*
 * Singleton encoder for MarkerPayload values. Its static initializer registers six entries with
 * EncoderRegistry, each mapping the Marker class to a ConfigFactory numbered 1 to 6 with the
 * default int encoding. The registrations run once, when the class is first initialized.
 */
package unnamed;

import java.io.IOException;

public final class MarkerPayloadEncoder implements Encoder {

   public static final MarkerPayloadEncoder INSTANCE = new MarkerPayloadEncoder();

   static {
      Class<Marker> type1 = Marker.class;
      IntEncoding encoding1 = IntEncoding.DEFAULT;
      // There is one call per field number, in ascending order. A new field needs another block
      // with the next number.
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
      Class<Marker> type5 = Marker.class;
      IntEncoding encoding5 = IntEncoding.DEFAULT;
      EncoderRegistry.register(AppendHelper.mapOf(type5, new ConfigFactory(5, encoding5)));
      Class<Marker> type6 = Marker.class;
      IntEncoding encoding6 = IntEncoding.DEFAULT;
      EncoderRegistry.register(AppendHelper.mapOf(type6, new ConfigFactory(6, encoding6)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Any value that is not a MarkerPayload fails this cast with ClassCastException.
      MarkerPayload payload = (MarkerPayload)value;
      throw null;
   }
}
