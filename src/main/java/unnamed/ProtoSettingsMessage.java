/*
 * Protobuf-lite message with three int fields, a presence bit field and a state that defaults to
 * 2. One default instance is created and registered at class load. dynamicMethod answers the
 * runtime's requests by number.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int firstField;
    private int secondField;
    private int thirdField;
    private int state = 2;

    static {
        ProtoSettingsMessage instance = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite2.registerDefaultInstance(ProtoSettingsMessage.class, instance);
    }

    // dispatches on the requested protobuf operation
    @Override
    public final Object dynamicMethod(int opcode, GeneratedMessageLite2 arg) {
        Object result = null;
        // Opcodes are 1-based. 1 returns byte 1, 2 returns null, 3 returns message info using
        // SettingsStateVerifier, 4 returns a new instance, 5 returns a builder over the default,
        // and 6 returns the default instance. Any other opcode returns null.
        switch(opcode - 1) {
        case 0:
            result = (byte)1;
            break;
        case 1:
            result = null;
            break;
        case 2:
            Object[] objects = new Object[]{"", "", SettingsStateVerifier.INSTANCE, "", "", ""};
            ProtoSettingsMessage defaultInstance = DEFAULT_INSTANCE;
            result = new MessageInfo(defaultInstance, "", objects);
            break;
        case 3:
            result = new ProtoSettingsMessage();
            break;
        case 4:
            result = new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            break;
        case 5:
            result = DEFAULT_INSTANCE;
        }

        return result;
    }
}
