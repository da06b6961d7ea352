/*
 * Lite generated-message class with a bit field, a count and a millisecond timestamp; loading the
 * class registers its shared default instance, and dynamicMethod answers the generic operations
 * requested by the base class.
 */
package unnamed;

public final class LiteRecord extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final LiteRecord DEFAULT_INSTANCE = new LiteRecord();
    private int bitField;
    private int count;
    private long timestampMillis;

    static {
        // Field initializers declared earlier run first, so DEFAULT_INSTANCE is already built when
        // it is registered here.
        GeneratedMessageLite2.registerDefaultInstance(LiteRecord.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated message operations by index
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite2 arg0) {
        // Trace: methodToInvoke 1 gives i = 0 and the constant byte 1; 3, 4, 5 and 6 give schema
        // info, a fresh instance, a builder and the shared default; 2 and any other value return
        // null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = {"", "", LiteRecordVerifier.INSTANCE, ""};
            return new MessageSchemaInfo(LiteRecord.DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new LiteRecord();
        }
        if (i == 4) {
            return new LiteRecordBuilder(LiteRecord.DEFAULT_INSTANCE);
        }
        if (i != 5) {
            return null;
        }
        return LiteRecord.DEFAULT_INSTANCE;
    }
}
