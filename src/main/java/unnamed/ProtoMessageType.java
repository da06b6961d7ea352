/*
 * Lite protobuf message type holding a label, a nested message and a note, with one default
 * instance that is registered when the class initializes. dynamicMethod is the runtime's dispatch
 * point. It maps the request through MethodSwitchMap and returns one of the following: a new
 * instance, a builder, message info, the default instance, the shared parser, the byte 1, or null.
 */
package unnamed;

public final class ProtoMessageType
    extends GeneratedMessageLite<ProtoMessageType, ProtoMessageType.Builder>
    implements MessageProvider {
  private static final ProtoMessageType defaultInstance;
  private static volatile ParserCache<ProtoMessageType> parser;

  private int bitField0;
  private String label = "";
  private NestedMessage nested;
  private String note = "";

  public static final class Builder
      extends GeneratedMessageLite.BaseBuilder<ProtoMessageType, Builder>
      implements MessageProvider {
    public Builder(GeneratedMessageLite message) {
      super(message);
    }
  }

  @Override
  public final Object dynamicMethod(final int methodToInvoke) {
    // The argument is mapped through the switch table before dispatch.
    switch (MethodSwitchMap.INDEX[methodToInvoke - 1]) {
      case 1:
        return new ProtoMessageType();
      case 2:
        return new Builder(defaultInstance);
      case 3:
        {
          Object[] objects = new Object[] {"",
              "",
              "",
              "",
          };
          return new RawMessageInfo(
              defaultInstance,
              "",
              objects);
        }
      case 4:
        return defaultInstance;
      case 5:
        {
          // Double-checked locking: the volatile field is read again under the class lock, so only
          // one parser is created and published.
          ParserCache<ProtoMessageType> p = parser;
          if (p == null) {
            synchronized (ProtoMessageType.class) {
              p = parser;
              if (p == null) {
                p = new Parser<>();
                parser = p;
              }
            }
          }
          return p;
        }
      case 6:
        return (byte) 1;
      case 7:
        {
          return null;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Built in the static block so that the builder, message-info, default-instance and parser
    // cases all share this one instance.
    defaultInstance = new ProtoMessageType();
    registerDefaultInstance(ProtoMessageType.class, defaultInstance);
  }
}
