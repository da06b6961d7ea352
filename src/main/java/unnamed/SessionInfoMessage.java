/*
 * A lite message holding a name, a title, a kind and a flag, built on GeneratedMessageLite2.
 * dynamicMethod picks its result by an int operation code. getKindNumber maps the stored kind to a
 * number from 1 to 5.
 */
package unnamed;

public final class SessionInfoMessage extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final SessionInfoMessage defaultInstance;
    private int bitField0;
    private int kind;
    private boolean hasValue;
    /**
     * Starts at 2, which is neither the 0 nor the 1 that dynamicMethod stores.
     */
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String title = "";

    static {
        SessionInfoMessage sessionInfoMessage = new SessionInfoMessage();
        defaultInstance = sessionInfoMessage;
        GeneratedMessageLite2.registerDefaultInstance(SessionInfoMessage.class, sessionInfoMessage);
    }

    public static SessionInfoMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Shifted code: 1 returns the memoized flag, 3 the field layout, 4 a new instance, 5 a
        // builder and 6 the default instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return this.memoizedIsInitialized;
        }
        if (i2 == 2) {
            Object[] objectArr = {"", "", "", KindVerifier.INSTANCE, "", ""};
            SessionInfoMessage sessionInfoMessage = defaultInstance;
            return new FieldLayoutInfo(sessionInfoMessage,
                    "",
                    objectArr);
        }
        if (i2 == 3) {
            return new SessionInfoMessage();
        }
        if (i2 == 4) {
            return new SessionInfoBuilder(defaultInstance);
        }
        if (i2 != 5) {
            // Any other code stores 1 when an argument is passed and 0 when it is null, then
            // returns null.
            this.memoizedIsInitialized = generatedMessageLite2 == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return defaultInstance;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    public final int getKindNumber() {
        int i = this.kind;
        // Kinds 0 to 4 map to 1 to 5; for example, kind 2 gives 3. Any other kind gives 0, which
        // the check below turns into 1.
        int i2 = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 5 : 4 : 3 : 2 : 1;
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }
}
