/*
 * Lite message with two string values, both empty by default, and one default instance that is
 * registered with GeneratedMessageLite2 when the class loads. dynamicMethod answers requests by
 * number, returning the cached initialization byte, schema info, a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class UserPreferenceMessage extends GeneratedMessageLite2 implements MessageLiteSchema {
    public UserPreferenceMessage() {
        firstValue_ = "";
        secondValue_ = "";
    }
    private int bitField0_;
    /**
     * Starts at 2, a value the default case of dynamicMethod never writes; that case stores 0 or
     * 1.
     */
    private byte memoizedIsInitialized = 2;
    private String firstValue_;

    public String getFirstValue() {
        return firstValue_;
    }
    private String secondValue_;

    public String getSecondValue() {
        return secondValue_;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 arg) {
        // Cases are offset by one: method 1 returns the cached byte, 3 schema info, 4 a new
        // instance, 5 a builder and 6 the default. Any other method, including 2, sets the byte by
        // whether arg is null and returns null.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                };
                String info =
                        "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new UserPreferenceMessage();
            case 4:
                return new UserPreferenceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    private static final UserPreferenceMessage DEFAULT_INSTANCE;
    static {
        UserPreferenceMessage defaultInstance = new UserPreferenceMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // The field is assigned before registration, so getDefaultInstance already returns it once
        // other code can look the class up.
        GeneratedMessageLite2.registerDefaultInstance(
                UserPreferenceMessage.class, defaultInstance);
    }

    public static UserPreferenceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
