/*
 * Protobuf-lite style message that holds goal settings: six string fields and two long fields.
 * Presence is tracked in bitField0. The static setters and clearers change both the value and its
 * presence bit. dispatchMethod is the single entry point through which the runtime asks for new
 * instances, builders, schema info, the default instance or the parser. The default instance is
 * created and registered while the class loads, and Builder starts from it.
 */
package unnamed;

public final class GoalSettings extends GeneratedMessageLite<GoalSettings, GoalSettings.Builder> implements MessageProvider {
    private static final GoalSettings DEFAULT_INSTANCE;
    private static volatile ParserCache<GoalSettings> PARSER = null;
    /**
     * Presence bits: name 1, url 2, label 4, updatedAt 8, region 16, locale 32, timezone 64,
     * sizeLimit 128.
     */
    private int bitField0;
    private long sizeLimit_;
    private long updatedAt_;
    /**
     * These initial values are what the clear methods copy back from DEFAULT_INSTANCE.
     */
    private String name_ = "";
    private String url_ = "";
    private String label_ = "";
    private String region_ = "";
    private String locale_ = "";
    private String timezone_ = "";

    public static void clearLabel(GoalSettings message) {
        // -5 is ~4 in two's complement, so this clears only the label bit. Each clearer below
        // pairs its mask with its own bit in the same way, for example -33 with 32.
        message.bitField0 &= -5;
        message.label_ = DEFAULT_INSTANCE.label_;
    }

    public static void clearLocale(GoalSettings message) {
        message.bitField0 &= -33;
        message.locale_ = DEFAULT_INSTANCE.locale_;
    }

    public static void clearName(GoalSettings message) {
        message.bitField0 &= -2;
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public static void clearRegion(GoalSettings message) {
        message.bitField0 &= -17;
        message.region_ = DEFAULT_INSTANCE.region_;
    }

    public static void clearTimezone(GoalSettings message) {
        message.bitField0 &= -65;
        message.timezone_ = DEFAULT_INSTANCE.timezone_;
    }

    public static void clearUrl(GoalSettings message) {
        message.bitField0 &= -3;
        message.url_ = DEFAULT_INSTANCE.url_;
    }

    public static GoalSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GoalSettings defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Creates the builder through the default instance, then casts it to this message's
        // Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setLabel(GoalSettings message, String value) {
        // getClass() on the message throws NullPointerException when message is null, before any
        // field changes. The long setters do not make this call.
        message.getClass();
        message.bitField0 |= 4;
        message.label_ = value;
    }

    public static void setLocale(GoalSettings message, String value) {
        message.getClass();
        message.bitField0 |= 32;
        message.locale_ = value;
    }

    public static void setName(GoalSettings message, String value) {
        message.getClass();
        message.bitField0 |= 1;
        message.name_ = value;
    }

    public static void setRegion(GoalSettings message, String value) {
        message.getClass();
        message.bitField0 |= 16;
        message.region_ = value;
    }

    /**
     * The long setters only set their bit and value. No clearer for these two fields appears in
     * this class.
     */
    public static void setSizeLimit(GoalSettings message, long value) {
        message.bitField0 |= 128;
        message.sizeLimit_ = value;
    }

    public static void setTimezone(GoalSettings message, String value) {
        message.getClass();
        message.bitField0 |= 64;
        message.timezone_ = value;
    }

    public static void setUpdatedAt(GoalSettings message, long value) {
        message.bitField0 |= 8;
        message.updatedAt_ = value;
    }

    public static void setUrl(GoalSettings message, String value) {
        message.getClass();
        message.bitField0 |= 2;
        message.url_ = value;
    }

    @Override
    public final Object dispatchMethod(int method) {
        // method is 1-based: the lookup uses index method - 1, so 0 would go out of bounds.
        switch (MessageMethodMap.index[method - 1]) {
            case 1:
                return new GoalSettings();
            case 2:
                return new Builder();
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking. PARSER is volatile, so once one thread publishes the
                // parser, other threads see it, and inside the lock at most one parser is created.
                ParserCache<GoalSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (GoalSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultParserCache<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any code that is not mapped to 1 to 7 throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public final long getSizeLimit() {
        return this.sizeLimit_;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final String getLocale() {
        return this.locale_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getRegion() {
        return this.region_;
    }

    public final String getTimezone() {
        return this.timezone_;
    }

    public final long getUpdatedAt() {
        return this.updatedAt_;
    }

    public final String getUrl() {
        return this.url_;
    }

    static {
        // Registration gives the runtime the default instance for this class. DEFAULT_INSTANCE
        // must be assigned before any getter, clearer or builder here uses it.
        GoalSettings defaultInstance = new GoalSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GoalSettings.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.BaseBuilder<GoalSettings, Builder> implements MessageProvider {
        public Builder() {
            // Each builder begins from the shared default instance.
            super(GoalSettings.getDefaultInstance());
        }
    }
}
