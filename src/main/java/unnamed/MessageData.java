/*
 * Protocol buffer lite message with scalar fields, several repeated lists and optional nested info
 * messages. Getters return empty strings, shared empty lists or fallback instances for unset
 * values, presence of some scalars is tracked in bitField0, and the static setItem and
 * clearMatches helpers change an instance in place. The k dispatcher supplies new instances,
 * builders, schema info, the shared default and a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class MessageData extends GeneratedMessageLite<MessageData, MessageData.Builder>
        implements MessageProvider {
    /**
     * Created and registered once in the static block; returned by both default-instance getters
     * and used as the builder's prototype.
     */
    private static final MessageData DEFAULT_INSTANCE;
    private static volatile ParserCache<MessageData> PARSER;
    /**
     * Presence bits: 1 for name, 2 for count, 128 for footer, 512 for title; e.g. 130 means count
     * and footer are present.
     */
    private int bitField0;
    private long durationMillis_;
    private int count_;
    private boolean enabled_;
    private String name_ = "";
    private String title_ = "";
    /**
     * All repeated fields start as the shared ProtobufArrays.e list; setItem replaces such a list
     * through GeneratedMessageLite.n when b() is false before writing.
     */
    private ProtobufList<TrainingText> firstItems_ = (ProtobufList<TrainingText>) (ProtobufList) ProtobufArrays.e;
    private ProtobufList<Item> items_ = (ProtobufList<Item>) (ProtobufList) ProtobufArrays.e;
    private ProtobufList<ItemListMessage> matches_ = (ProtobufList<ItemListMessage>) (ProtobufList) ProtobufArrays.e;
    private String label_ = "";
    private ProtobufList<ProtoMessage3> secondItems_ = (ProtobufList<ProtoMessage3>) (ProtobufList) ProtobufArrays.e;
    private ProtobufList<Extra> extras_ = (ProtobufList<Extra>) (ProtobufList) ProtobufArrays.e;
    private SettingsInfo settingsInfo_;

    private String subtitle_ = "";
    private HeaderInfo headerInfo_;

    private FooterInfo footerInfo_;

    private ContentInfo contentInfo_;

    static {
        MessageData messageData = new MessageData();
        DEFAULT_INSTANCE = messageData;
        GeneratedMessageLite.registerDefaultInstance(MessageData.class, messageData);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public static MessageData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearMatches(MessageData data) {
        data.getClass();
        // Resets to the shared list rather than clearing the current one, so a list handed out
        // earlier by getMatches keeps its elements.
        data.matches_ = (ProtobufList<ItemListMessage>) (ProtobufList) ProtobufArrays.e;
    }

    public static void setItem(MessageData data, int i, Item item) {
        data.getClass();
        ProtobufList<Item> progtoArrays = data.items_;
        // Only when b() returns false is the list replaced with GeneratedMessageLite.n of it; set
        // then writes into whichever list items_ now holds.
        if (!progtoArrays.b()) {
            data.items_ = GeneratedMessageLite.n(progtoArrays);
        }
        data.items_.set(i, item);
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    public final long getDuration() {
        return this.durationMillis_;
    }

    public final HeaderInfo getHeaderInfo() {
        HeaderInfo headerInfo = this.headerInfo_;
        // An unset header returns HeaderInfo.w() rather than null, so a null check cannot tell set
        // from unset.
        return headerInfo == null ? HeaderInfo.w() : headerInfo;
    }

    public final SettingsInfo getSettingsInfo() {
        SettingsInfo settingsInfo = this.settingsInfo_;
        return settingsInfo == null ? SettingsInfo.x() : settingsInfo;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final List<ItemListMessage> getMatches() {
        return this.matches_;
    }

    public final ProtobufList getExtras() {
        return this.extras_;
    }

    public final ProtobufList getSecondItems() {
        return this.secondItems_;
    }

    public final ProtobufList getFirstItems() {
        return this.firstItems_;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasFooter() {
        return (this.bitField0 & 128) != 0;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 512) != 0;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    @Override
    public final Object k(int i) {
        // The argument is mapped through MessageDataSwitchMap.methodIndex at i - 1 first, so case
        // labels are not the raw argument; i = 0 reads index -1 and throws
        // ArrayIndexOutOfBoundsException.
        switch (MessageDataSwitchMap.methodIndex[i - 1]) {
            case 1:
                return new MessageData();
            case 2:
                return new Builder();
            case 3:
                // Pairs the default instance with an info string and an object array whose class
                // entries name the element types of the repeated lists.
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "",
                                TrainingText.class, "", Item.class, "",
                                ItemListMessage.class, "", "", "",
                                ProtoMessage3.class, "", Extra.class, "", "",
                                "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: the field is reread inside the
                // lock so racing threads still create only one parser.
                ParserCache<MessageData> progtoParser = PARSER;
                if (progtoParser == null) {
                    synchronized (MessageData.class) {
                        progtoParser = PARSER;
                        if (progtoParser == null) {
                            progtoParser = new GeneratedMessageLite.a<>();
                            PARSER = progtoParser;
                        }
                    }
                }
                return progtoParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getSecondItemsCount() {
        return this.secondItems_.size();
    }

    public final Item getItem(int i) {
        return this.items_.get(i);
    }

    public static final class Builder extends GeneratedMessageLite.b<MessageData, MessageData.Builder>
            implements MessageProvider {
        public Builder() {
            super(MessageData.defaultInstance());
        }
    }
}
