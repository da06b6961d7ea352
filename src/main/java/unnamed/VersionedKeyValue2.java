/*
 * Protobuf-lite style message with an int version field, number 1, and a bytes keyValue field,
 * number 2. A single default instance is created and registered when the class loads. newBuilder,
 * parseFrom and the Builder constructor all start from that instance. dynamicMethod answers the
 * runtime's requests for new instances, builders, message info and the parser. Static helpers
 * change a given message's fields directly.
 */
package unnamed;

public final class VersionedKeyValue2 extends ProtoMessage2<VersionedKeyValue2, VersionedKeyValue2.Builder> implements ProtoMessageOrBuilder {
   private static final VersionedKeyValue2 DEFAULT_INSTANCE;
   public static final int KEY_VALUE_FIELD_NUMBER = 2;
   private static volatile ProtoParser<VersionedKeyValue2> PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private ByteString2 keyValue_;
   private int version_;

   static {
      VersionedKeyValue2 defaultInstance = new VersionedKeyValue2();
      DEFAULT_INSTANCE = defaultInstance;
      // Registering here ties the class to its default instance before any parse or builder call
      // can need it.
      ProtoMessage2.registerDefaultInstance(VersionedKeyValue2.class, defaultInstance);
   }

   public VersionedKeyValue2() {
      // keyValue_ starts as the empty byte string rather than null, and version_ starts at 0.
      ByteString2 empty = ByteString2.EMPTY;
      this.keyValue_ = empty;
   }

   /**
    * Sets version_ back to 0, the value a new message starts with.
    */
   public static void clearVersion(VersionedKeyValue2 message) {
      message.version_ = 0;
   }

   public static VersionedKeyValue2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static VersionedKeyValue2.Builder newBuilder() {
      return (VersionedKeyValue2.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static VersionedKeyValue2 parseFrom(ByteString2 data, ExtensionRegistry2 registry) throws ProtoParseException {
      return (VersionedKeyValue2)ProtoMessage2.parseMessage(DEFAULT_INSTANCE, data, registry);
   }

   public static void setKeyValue(VersionedKeyValue2 message, ByteString2.Literal keyValue) {
      // getClass only null-checks the message; a null keyValue is not rejected here.
      message.getClass();
      message.keyValue_ = keyValue;
   }

   public final ByteString2 getKeyValue() {
      return this.keyValue_;
   }

   public final int getVersion() {
      return this.version_;
   }

   @Override
   public final ProtoMessage2 getDefaultInstanceForType() {
      return this.getDefaultMessage();
   }

   @Override
   public final Object dynamicMethod(ProtoMessage2.Method method) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new VersionedKeyValue2();
         case NEW_BUILDER:
            return new VersionedKeyValue2.Builder();
         case BUILD_MESSAGE_INFO: {
            // Field names are listed in field-number order, version then keyValue, and must match
            // the private field names exactly.
            Object[] fieldNames = new Object[]{"version_", "keyValue_"};
            VersionedKeyValue2 defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfo2(defaultInstance, "", fieldNames);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         // Double-checked locking. PARSER is volatile, so the second read inside the lock sees a
         // parser another thread just stored, and only one parser is ever kept.
         case GET_PARSER: {
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (VersionedKeyValue2.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoMessage2.DefaultParser<>();
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         // Reports the message as initialized (1) every time; a request to store the memoized
         // value is ignored and returns null.
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         // Any method not listed above throws UnsupportedOperationException.
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public final ProtoMessage2.Builder newBuilderForType() {
      return this.createBuilderForType();
   }

   public static final class Builder extends ProtoMessage2.Builder<VersionedKeyValue2, VersionedKeyValue2.Builder> implements ProtoMessageOrBuilder {
      public Builder() {
         // Each builder starts from the shared default instance.
         super(VersionedKeyValue2.getDefaultInstance());
      }

      @Override
      public final ProtoMessage2 buildMessage() {
         return this.build();
      }

      @Override
      public final ProtoMessage2 getDefaultInstanceForType() {
         return this.defaultInstance;
      }
   }
}
