/*
 * Lite protobuf message with a flags field and two string fields. It is registered as its class's
 * default instance when the class loads, and dispatch answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoRecord3 extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final ProtoRecord3 DEFAULT_INSTANCE = new ProtoRecord3();
    private int flags;
    private String firstValue = "";
    private String secondValue = "";

    static {
        GeneratedMessageLite2.registerDefaultInstance(ProtoRecord3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Request codes start at 1: 1 gives byte 1, 3 an OZ3 built from the default instance, 4 a
        // new instance, 5 a builder and 6 the default instance. Any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new OZ3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ProtoRecord3Builder(DEFAULT_INSTANCE);
        }
        return new ProtoRecord3();
    }
}
