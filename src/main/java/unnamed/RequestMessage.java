/*
 * A message type with no fields, built on ProtoMessage2. A single default instance is created and
 * registered in the static block. dynamicMethod answers the base class's operation requests from
 * that instance. The parser is created lazily on first request and then shared.
 */
package unnamed;

public final class RequestMessage extends ProtoMessage2<RequestMessage, RequestMessage.Builder> implements MessageOrBuilder2 {
    private static final RequestMessage DEFAULT_INSTANCE;
    /**
     * volatile makes the lazily created parser safe to publish across threads with the
     * double-checked lock below.
     */
    private static volatile Parser2<RequestMessage> PARSER;

    public static final class Builder extends ProtoMessage2.Builder<RequestMessage, Builder> implements MessageOrBuilder2 {
        @Override
        public final ProtoMessage2 buildMessage() {
            return buildPartial();
        }

        @Override
        public final ProtoMessage2 getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        public Builder(ProtoMessage2 protoMessage2) {
            super(protoMessage2);
        }
    }

    static {
        RequestMessage requestMessage = new RequestMessage();
        DEFAULT_INSTANCE = requestMessage;
        // Registration happens at class load, before any parse can need the default instance.
        ProtoMessage2.registerDefaultInstance(RequestMessage.class, requestMessage);
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RequestMessage parseFrom(ByteString2 byteString, ExtensionRegistry2 extensionRegistry) throws ProtoParseException {
        // Parses using the default instance as the prototype for the new message.
        return ProtoMessage2.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override
    public final ProtoMessage2 getDefaultInstanceForType() {
        return getDefaultInstanceInternal();
    }

    @Override
    public final Object dynamicMethod(ProtoMessage2.Operation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestMessage();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The layout is built from the default instance with no field-name objects.
                return new MessageLayout(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser2<RequestMessage> parser = PARSER;
                // Double-checked locking: the unlocked read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads each creating one.
                if (parser == null) {
                    synchronized (RequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            ProtoMessage2.DefaultParser defaultParser = new ProtoMessage2.DefaultParser();
                            PARSER = defaultParser;
                            parser = defaultParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // The setter has nothing to store, so it returns null.
                return null;
            default:
                // Any operation not listed here throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final ProtoMessage2.Builder newBuilderForType() {
        return newBuilderInternal();
    }
}
