/*
 * Shared Encoder instance for EncodablePayload values. Its static block runs once, when the class
 * loads, and registers four EventMessage field descriptors, numbered 1 to 4, each with the default
 * encoding strategy.
 */
package unnamed;

import java.io.IOException;

public final class DataEncoder
  implements Encoder
{
  public static final DataEncoder INSTANCE = new DataEncoder();
  
  static
  {
    // Each call builds its own descriptor; only the field number differs between the four.
    EncoderRegistry.register(ClassMapFactory.create(EventMessage.class, new FieldDescriptor2(1, EncodingStrategy.DEFAULT)));
    EncoderRegistry.register(ClassMapFactory.create(EventMessage.class, new FieldDescriptor2(2, EncodingStrategy.DEFAULT)));
    EncoderRegistry.register(ClassMapFactory.create(EventMessage.class, new FieldDescriptor2(3, EncodingStrategy.DEFAULT)));
    EncoderRegistry.register(ClassMapFactory.create(EventMessage.class, new FieldDescriptor2(4, EncodingStrategy.DEFAULT)));
  }
  
  @Override
  public final void encode(Object paramObject1, Object paramObject2)
    throws IOException
  {
    EncodablePayload localPayload = (EncodablePayload)paramObject1;
    throw null;
  }
}
