/*
 * Attaches a ConfigFactory built from startField and the IntEncoding to the builder, then returns
 * the built FieldDescriptor.
 */
package unnamed;

public final class EncoderConfigBuilder {
   public static FieldDescriptor createConfig(int startField, IntEncoding value, FieldDescriptor.Builder builder) {
      ConfigFactory configFactory = new ConfigFactory(startField, value);
      builder.withProperty(configFactory);
      return builder.build();
   }
}
