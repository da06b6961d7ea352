/*
 * Generated-style message class with one default instance, created and registered with
 * ConfigSource2 when the class loads. The instance initializer starts text as an empty string.
 */
package unnamed;

public final class CheckInMessage extends ConfigSource2 implements ConfigType {
   private static final CheckInMessage DEFAULT_INSTANCE;
   private int firstInt;
   private int secondInt;
   private int thirdInt;
   private String text;

   @Override
   public final Object dynamicMethod(int methodId, ConfigSource2 schema) {
      // Dispatches by method id: 1 gives byte 1, 3 a MessageInfo built from the default instance
      // and a field table, 4 a new instance, 5 a ProtoStub over the default, and 6 the default
      // itself. Any other id gives null.
      switch (methodId) {
         case 1:
            return (byte) 1;
         case 3:
            Object[] schemaFields = new Object[]{
               "", "", "", ProtoFields.VERIFIER, ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", schemaFields);
         case 4:
            return new CheckInMessage();
         case 5:
            return new ProtoStub(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      CheckInMessage defaultInstance = new CheckInMessage();
      DEFAULT_INSTANCE = defaultInstance;
      ConfigSource2.registerDefault(CheckInMessage.class, DEFAULT_INSTANCE);
   }

   {
      this.text = "";
   }
}
