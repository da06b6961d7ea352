/*
 * Encoder for RegistryRecord that, when the class loads, registers three EventMessage field
 * descriptors numbered 1, 2 and 3 with EncoderRegistry.
 */
package unnamed;

import java.io.IOException;

public final class RegistryConfig implements Encoder {

  /**
   * Created before the static block runs, since static initializers execute in text order.
   */
  public static final RegistryConfig INSTANCE = new RegistryConfig();

  static {
    EncoderRegistry.register(FieldProperties.of(
            EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
    EncoderRegistry.register(FieldProperties.of(
            EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
    EncoderRegistry.register(FieldProperties.of(
            EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));

  }

  // Always fails with a NullPointerException.
  @Override
  public final void encode(Object object, Object assignedFields) throws IOException {
    // The cast runs first, so an argument of another type fails with ClassCastException instead.
    RegistryRecord record = (RegistryRecord) object;
    throw null;
  }
}
