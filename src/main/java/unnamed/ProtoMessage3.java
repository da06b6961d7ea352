/*
 * Protocol buffer lite message with a singular ExtensionMessage field and a repeated list of
 * RepeatedItem. The runtime calls dynamicMethod with an operation number, which is mapped through
 * ModeSwitchMapping.ordinalMap. Depending on the result it returns a new message, a builder,
 * schema info, the shared default instance or a parser built on first use. The getters return
 * defaults rather than null for fields that were never set.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite<ProtoMessage3, ProtoMessage3.Builder>
        implements MessageProvider {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile ParserCache<ProtoMessage3> PARSER;
    private int bitField;
    private ExtensionMessage extensionMessage;
    private ProtobufList<RepeatedItem> repeatedField;

    static {
        // Registering the default instance at class load lets the lite runtime look it up by
        // class.
        DEFAULT_INSTANCE = new ProtoMessage3();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage3() {
        // A new message starts with the shared empty list, so getRepeatedField returns that list
        // rather than null.
        this.repeatedField = (ProtobufList) ProtobufInternal.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method counts from 1, since ordinalMap is read at method - 1; a mapped value outside 1
        // to 7 throws UnsupportedOperationException.
        switch (ModeSwitchMapping.ordinalMap[method - 1]) {
            case 1:
                return new ProtoMessage3();
            case 2:
                return new Builder(ProtoMessage3.DEFAULT_INSTANCE);
            case 3:
                // Schema objects handed to RawMessageInfo; RepeatedItem.class names the message
                // type the schema refers to.
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = RepeatedItem.class;
                objects[3] = "";
                return new RawMessageInfo(ProtoMessage3.DEFAULT_INSTANCE, "",  objects);
            case 4:
                return ProtoMessage3.DEFAULT_INSTANCE;
            case 5:
                // Reads the volatile field once, then checks again under the class lock, so at
                // most one parser is created and published.
                ParserCache parser = ProtoMessage3.PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = ProtoMessage3.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.ParserImpl<>();
                            ProtoMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 returns the byte 1 and case 7 returns null, both without looking at the
                // message.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ExtensionMessage getExtensionMessage() {
        ExtensionMessage message = this.extensionMessage;
        // An unset field reads as the ExtensionMessage default instance, not null.
        if (message == null) {
            return ExtensionMessage.getDefaultInstance();
        }
        return message;
    }

    public final ProtobufList getRepeatedField() {
        return this.repeatedField;
    }

    /**
     * Builder seeded with the default instance through BaseBuilder.
     */
    public static final class Builder extends GeneratedMessageLite.BaseBuilder<ProtoMessage3, Builder>
            implements  MessageProvider {

        public Builder(GeneratedMessageLite defaultInstance) {
            super(defaultInstance);
        }
    }
}
