/*
 * Generated-style message with integer, float, string, byte-string and nested fields that start
 * from non-zero defaults, plus a bit field that records which optional fields were set. One
 * default instance is registered at class load. dynamicMethod gives GeneratedMessageLite2 that
 * instance, new instances, builders and schema info, chosen by a numeric code.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite2 implements ConfigType {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    /**
     * Presence bits: setMode sets 2 and setSettings sets 32.
     */
    private int bitField;
    private int bufferSize;
    private int channelCount;
    private ExtraConfig extraData;
    private int level;
    private NestedSettings settings;
    private int version;
    private String label = "";
    private ByteString3 mode = ByteString3.EMPTY;
    private int sampleSize = 10;
    private float threshold = 0.5f;
    private float tolerance = 0.05f;

    static {
        GeneratedMessageLite2.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage2() {
        this.level = 1;
        this.bufferSize = 320;
        this.channelCount = 4;
        this.version = 2;
    }

    public static void setSettings(SettingsMessage2 settingsMessage2, NestedSettings nestedSettings) {
        settingsMessage2.settings = nestedSettings;
        settingsMessage2.bitField |= 32;
    }

    public static void setMode(SettingsMessage2 settingsMessage2, ByteString3 byteString3) {
        // getClass() throws NullPointerException on null, so a null mode is rejected before any
        // field changes.
        byteString3.getClass();
        settingsMessage2.bitField |= 2;
        settingsMessage2.mode = byteString3;
    }

    public static DefaultSubtreeNode newBuilder() {
        return (DefaultSubtreeNode) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Codes are 1-based after the subtraction: 1 returns byte 1, 3 schema info, 4 a new
        // message, 5 a builder and 6 the default instance; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new DefaultSubtreeNode(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
