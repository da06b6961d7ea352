/*
 * Lite generated-message class with scalars, three nested messages and two repeated lists. Unlike
 * the plain records, it stores a memoized initialization byte, which dynamicMethod both reads and
 * writes.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final ProtoConfig DEFAULT_INSTANCE = new ProtoConfig();
    private int bitField;
    private int limit;
    private ConfigSection section;
    private ConfigBody body;
    private ConfigTrailer trailer;
    private int mode;
    private byte memoizedIsInitialized = 2;
    private int versionCode = 17;
    private ProtoList items = ProtoArrayList.EMPTY;
    /**
     * Initialized from items, so both lists start as the same shared empty list object.
     */
    private ProtoList activeItems = items;

    static {
        GeneratedMessageLite2.registerDefaultInstance(ProtoConfig.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated message operations by index
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite2 arg0) {
        // Trace: methodToInvoke 1 returns memoizedIsInitialized, which starts at 2. Value 2 (i =
        // 1), like any value without its own branch, stores 0 when arg0 is null and 1 otherwise,
        // then returns null. Values 3 to 6 return schema info, a new instance, a builder and the
        // default.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return memoizedIsInitialized;
        }
        if (i == 2) {
            Object[] objects = {"", "", ProtoConfigVerifier.INSTANCE, "", ConfigItem.class, "", "", "", "", "", ActiveConfigItem.class, ""};
            return new MessageSchemaInfo(ProtoConfig.DEFAULT_INSTANCE, "", objects);
        }
        if (i == 3) {
            return new ProtoConfig();
        }
        if (i == 4) {
            return new ProtoConfigBuilder(ProtoConfig.DEFAULT_INSTANCE);
        }
        if (i != 5) {
            this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return ProtoConfig.DEFAULT_INSTANCE;
    }
}
