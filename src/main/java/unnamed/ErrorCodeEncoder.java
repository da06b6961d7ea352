/*
 * Encodes an ErrorCodeMessage by writing its errorCode under one field descriptor named errorCode.
 * The descriptor is built once, in the static block, with a Marker annotation configured with 1
 * and IntEncoding.DEFAULT.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements Encoder {
   public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
   public static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

   static {
      Class<Marker> markerClass = Marker.class;
      IntEncoding encoding = IntEncoding.DEFAULT;
      HashMap properties = AnnotationMaps.singleton(markerClass, new ConfigFactory(1, encoding));
      ERROR_CODE_DESCRIPTOR = new FieldDescriptor("errorCode", PropertyMaps.toProperties(properties));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // Both casts throw ClassCastException if the encoder is called with other types.
      ErrorCodeMessage message = (ErrorCodeMessage) value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
      ErrorCode errorCode = message.errorCode;
      encoderContext.add(ERROR_CODE_DESCRIPTOR, errorCode);
   }
}
