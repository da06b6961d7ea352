/*
 * Encoder for SecondaryRegistryRecord; loading the class registers three EventMessage field
 * descriptors, numbered 1, 2 and 3, with the default strategy.
 */
package unnamed;

import java.io.IOException;

public final class SecondaryRegistryConfig implements Encoder {

  /**
   * Assigned before the registrations below, because static initializers run in the order written.
   */
  public static final SecondaryRegistryConfig INSTANCE = new SecondaryRegistryConfig();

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
    // An argument that is not a SecondaryRegistryRecord fails at this cast with
    // ClassCastException.
    SecondaryRegistryRecord record = (SecondaryRegistryRecord) object;
    throw null;
  }
}
