/*
 * Shared singleton encoder. Its static initializer builds three field descriptors for cN3, with
 * tags 1, 2 and 3 and default settings, and passes each to w32.a.
 */
package unnamed;

import java.io.IOException;

public final class EncoderConfig3 implements oc2 {
   public static final EncoderConfig3 INSTANCE = new EncoderConfig3();

   // field descriptors for protobuf tags 1 to 3
   static {
      w32.a(NQ3.a(cN3.class, new pM3(1, WM3.DEFAULT)));
      w32.a(NQ3.a(cN3.class, new pM3(2, WM3.DEFAULT)));
      w32.a(NQ3.a(cN3.class, new pM3(3, WM3.DEFAULT)));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      l44 message = (l44)value;
      throw null;
   }
}
