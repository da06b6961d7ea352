/*
 * Encoder singleton for ProtoMessage. Its static block passes three Marker annotation maps to
 * PropertySink, configured with 1, 2 and 3 and IntEncoding.DEFAULT.
 */
package unnamed;

import java.io.IOException;

public final class ProtoRegistrar implements Encoder {
   public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

   static {
      // Each block builds a map with one entry, from Marker to a ConfigFactory, and hands it to
      // PropertySink.accept. The returned maps are not kept.
      Class<Marker> markerClass = Marker.class;
      IntEncoding encoding = IntEncoding.DEFAULT;
      PropertySink.accept(AnnotationMaps.singleton(markerClass, new ConfigFactory(1, encoding)));
      Class<Marker> markerClass1 = Marker.class;
      IntEncoding encoding1 = IntEncoding.DEFAULT;
      PropertySink.accept(AnnotationMaps.singleton(markerClass1, new ConfigFactory(2, encoding1)));
      Class<Marker> markerClass2 = Marker.class;
      IntEncoding encoding2 = IntEncoding.DEFAULT;
      PropertySink.accept(AnnotationMaps.singleton(markerClass2, new ConfigFactory(3, encoding2)));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      ProtoMessage message = (ProtoMessage) value;
      throw null;
   }
}
