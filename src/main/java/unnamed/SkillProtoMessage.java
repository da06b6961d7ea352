/*
 * Protobuf-lite message with two bit fields, several nested message fields, two boolean flags, and
 * an int field that starts at -1. dispatch answers the runtime's method numbers. 1 gives byte 1, 3
 * gives a MessageInfo built from the default instance and a field table, 4 gives a new instance, 5
 * gives a builder, and 6 gives the shared default instance. Any other number gives null.
 */
package unnamed;

/**
 * Protobuf-lite message class.
 */
public final class SkillProtoMessage
        extends GeneratedMessageLite2
        implements MessageLiteSchema {

    private static final SkillProtoMessage DEFAULT_INSTANCE = new SkillProtoMessage();

    static {
        // The default instance is registered when the class loads, before dispatch can return it
        // for method 6.
        GeneratedMessageLite2.registerDefaultInstance(SkillProtoMessage.class, DEFAULT_INSTANCE);
    }

    private int bitField0;
    private int bitField1;
    private ProtoEvent headerField;
    private DetailMessage detailField;
    private SummaryMessage summaryField;
    private ItemsMessage itemsField;
    private ProtoRecord metaField;
    private StatusMessage statusField;
    private CheckInMessage extraField;
    private ProtoSettingsMessage linkField;
    private BadgeMessage badgeField;
    private ListMessage firstListField;
    private ListMessage secondListField;
    private ListMessage thirdListField;
    private boolean enabledFlag;
    private RatingMessage ratingField;
    private boolean visibleFlag;
    private TimestampMessage timestampField;
    private ScoreMessage scoreField;
    private int numberField = -1;

    // Protobuf-lite method dispatch; the number selects the requested operation.
    @Override
    public final Object dispatch(int method, GeneratedMessageLite2 arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3: {
                Object[] fieldTable = {"", "", EnumValueVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldTable);
            }
            case 4:
                return new SkillProtoMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
