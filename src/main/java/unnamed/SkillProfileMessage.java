/*
 * Lite message with three strings, four list fields and an optional config. It is registered as
 * its class's default instance when the class loads. dynamicMethod subtracts one from its argument
 * and returns the cached initialization byte, schema info, a new instance, a builder or the
 * default instance. Any other value records whether other was null.
 */
package unnamed;

public final class SkillProfileMessage extends GeneratedMessageLite2
        implements MessageLiteSchema {
    private static final SkillProfileMessage DEFAULT_INSTANCE =
            new SkillProfileMessage();

    private ConfigSource config;
    private int bitField0;

    /**
     * Starts at 2. The default branch of dynamicMethod overwrites it with 0 when other is null and
     * with 1 otherwise.
     */
    private byte memoizedIsInitialized = (byte) 2;

    private String label = "";
    private String summary = "";

    private FieldList firstList = FieldLists.EMPTY;
    /**
     * All four lists start as the same FieldLists.EMPTY object, because each initializer copies
     * the previous field.
     */
    private FieldList secondList = firstList;

    private FieldList thirdList = secondList;
    private FieldList fourthList = thirdList;

    private String tag = "";

    static {
        GeneratedMessageLite2.registerDefaultInstance
                (SkillProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static SkillProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final FieldList getFirstList() {
        return firstList;
    }

    public final FieldList getThirdList() {
        return thirdList;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 other) {
        // Example: method 1 returns the memoized byte, 3 the schema and 6 the default instance.
        // Method 2, and anything outside 1 to 6, falls to the default branch.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2: {
                Object[] objArray = {"", "", "", "", "", FirstListItem.class, "", SecondListItem.class, "", "", UserProgramState.class,
                        ""};
                String string = "";
                return new SchemaInfo
                        (
                                DEFAULT_INSTANCE,
                                string,
                                objArray
                        );
            }
            case 3:
                return new SkillProfileMessage();
            case 4:
                return new MessageBuilder
                        (
                                DEFAULT_INSTANCE
                        );
            case 5:
                return DEFAULT_INSTANCE;
            default:
                byte s = other == null ? (byte) 0 : (byte) 1;

                memoizedIsInitialized = s;
                return null;
        }
    }

    public final ConfigSource getConfig() {
        ConfigSource ds = this.config;
        // A missing config reads as ConfigSource's default instance rather than null.
        return (ds == null) ?
                ConfigSource.getDefaultInstance() : ds;
    }

    public final String getLabel() {
        return label;
    }

    public final String getSummary() {

        return summary;
    }

    public final FieldList getFourthList() {
        return fourthList;
    }

    public final FieldList getSecondList() {
        return secondList;
    }


}
