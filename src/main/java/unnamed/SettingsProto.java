/*
 * Protobuf-lite message that keeps a bit field, session and device sub-messages and a list of
 * entries. The runtime asks for its pieces by number through dynamicMethod, and a shared default
 * instance is created and registered when the class loads.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageLite2 implements MessageLiteSchema {
   private static final SettingsProto DEFAULT_INSTANCE;
   private int bitField;
   private SessionInfo sessionInfo;
   private DeviceInfo deviceInfo;
   private ProtoList entries;

   /**
    * Method is shifted down by one. Index 0 returns byte 1, 2 builds the OZ3 descriptor, 3 creates
    * a new empty message, 4 a builder over the default instance and 5 the default instance itself.
    * Indexes 1 and 6 or higher return null.
    */
   public Object dynamicMethod(int method, GeneratedMessageLite2 argument) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  return index != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new SettingsProtoBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new SettingsProto();
            }
         } else {
            // The descriptor is built from the default instance and this object array, whose only
            // class entry is SkillProtoMessage.
            Object[] objects = new Object[]{"", "", SkillProtoMessage.class, "", ""};
            SettingsProto defaultInstance = DEFAULT_INSTANCE;
            return new OZ3(defaultInstance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      // Registering at class load lets the message runtime find the default instance by class.
      SettingsProto instance = new SettingsProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite2.registerDefaultInstance(SettingsProto.class, instance);
   }

   public SettingsProto() {
      // Entries start as the shared empty list, never null.
      this.entries = GrowableObjectList.EMPTY;
   }
}
