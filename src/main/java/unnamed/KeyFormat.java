/*
 * Protocol-buffer style message with two int fields, key size and version. It keeps a shared
 * default instance, which the static block registers with the base class when the class loads. The
 * base class works through dynamicMethod, asking it for a new instance, a builder, the field
 * layout, the default instance or a lazily created parser.
 */
package unnamed;

public final class KeyFormat extends ProtoMessage2<KeyFormat, KeyFormat.Builder> implements ProtoMessageOrBuilder {
    /**
     * Wire field numbers are 1 for key size and 2 for version.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    /**
     * Created on the first GET_PARSER request. It is volatile so the double-checked lock below
     * publishes a fully built parser.
     */
    private static volatile ProtoParser<KeyFormat> PARSER;
    public static final int VERSION_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private int keySize_;
    private int version_;

    public static final class Builder extends ProtoMessage2.Builder<KeyFormat, KeyFormat.Builder> implements ProtoMessageOrBuilder {
        public Builder() {
            super(KeyFormat.getDefaultInstance());
        }

        @Override // unnamed.ProtoMessage2.Builder
        public final ProtoMessage2 buildPartial() {
            return buildInternal();
        }

        @Override // unnamed.ProtoMessage2.Builder
        public final ProtoMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    static {
        ProtoMessage2.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static KeyFormat.Builder newBuilder() {
        return (KeyFormat.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) throws ProtoParseException {
        return ProtoMessage2.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes the field directly on the given message rather than through a builder, so that
     * instance changes in place.
     */
    public static void setKeySizeTo64(KeyFormat keyFormat) {
        keyFormat.keySize_ = 64;
    }

    public final int getKeySize() {
        return keySize_;
    }

    @Override // unnamed.ProtoMessage2
    public final ProtoMessage2 getDefaultInstanceForType() {
        return defaultInstanceForType();
    }

    @Override // unnamed.ProtoMessage2
    public final Object dynamicMethod(ProtoMessage2.Operation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case NEW_BUILDER:
                return new KeyFormat.Builder();
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order: key size first, then version.
                return new EncodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unsynchronized read is the fast path. The second read inside the lock stops
                // two threads from each creating a parser.
                ProtoParser<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage2.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized as the byte 1, and the set request below stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other operation is rejected.
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.ProtoMessage2
    public final ProtoMessage2.Builder newBuilderForType() {
        return newBuilderInstance();
    }
}
