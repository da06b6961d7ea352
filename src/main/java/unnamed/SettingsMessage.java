/*
 * Generated lite message with an enabled flag and nested settings. Its static block creates and
 * registers the default instance at class load, and dispatch answers the runtime's numbered
 * requests.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite2 implements MessageLiteSchema {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled_;
    private SettingsData settings_;

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageLite2 message) {
        // Requests are numbered from 1: 1 returns byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder over the default and 6 the default instance; 2 and every other
        // number return null.
        int method = methodToInvoke - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (method == 3) {
            return new SettingsMessage();
        }
        if (method == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (method != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
