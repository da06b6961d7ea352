/*
 * Turns a CacheMetadata value into JSON text through MetadataJson and returns that text as UTF-8
 * bytes.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteEncoder implements ValueTransformer {
   @Override
   public final Object apply(Object value) {
      // Any input that is not a CacheMetadata fails here with a ClassCastException.
      CacheMetadata metadata = (CacheMetadata)value;
      MetadataSerialization.DEFAULT.getClass();
      return MetadataJson.INSTANCE.encode(metadata).getBytes(Charset.forName("UTF-8"));
   }
}
