/*
 * A protobuf-style message holding an int version and a byte string key value, built on
 * ProtoMessage2. One default instance is created and registered when the class loads, and
 * builders, parsing and default-instance lookups all start from it. ProtoMessage2 drives the
 * message through dynamicMethod, which returns new instances, builders, the field layout, the
 * default instance, or a lazily created shared parser.
 */
package unnamed;

public final class VersionedKeyValue extends ProtoMessage2<VersionedKeyValue, VersionedKeyValue.VersionedKeyValueBuilder> implements MessageLiteOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request under a class lock. Being volatile makes the stored
     * parser visible to other threads.
     */
    private static volatile ProtoParser<VersionedKeyValue> PARSER;
    private ByteString2 keyValue_;
    private int version_;

    /**
     * Builders start from the default instance, and buildMessage returns buildPartial with no
     * extra check.
     */
    public static final class VersionedKeyValueBuilder extends ProtoMessage2.Builder<VersionedKeyValue, VersionedKeyValueBuilder> implements MessageLiteOrBuilder {
        public VersionedKeyValueBuilder() {
            super(VersionedKeyValue.getDefaultInstance());
        }

        @Override
        public final ProtoMessage2 buildMessage() {
            return buildPartial();
        }

        @Override // unnamed.MessageLiteOrBuilder
        public final ProtoMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is set before any static method can use it.
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        ProtoMessage2.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public VersionedKeyValue() {
        // keyValue_ starts as the empty byte string rather than null, and version_ as 0.
        ByteString2 emptyValue = ByteString2.EMPTY;
        this.keyValue_ = emptyValue;
    }

    /**
     * The getClass call throws NullPointerException when the message is null.
     */
    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteString2.LiteralByteString keyValue) {
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = keyValue;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        // The cast expects the VersionedKeyValueBuilder that dynamicMethod returns for
        // NEW_BUILDER.
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString2 data, ExtensionRegistry2 registry) throws InvalidProtoException {
        // Parses against the default instance; malformed data raises InvalidProtoException.
        return ProtoMessage2.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resets the version to 0, the int default.
     */
    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public final ByteString2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override // unnamed.MessageLiteOrBuilder
    public final ProtoMessage2 getDefaultInstanceForType() {
        return getDefaultInstanceInternal();
    }

    @Override // unnamed.ProtoMessage2
    public final Object dynamicMethod(ProtoMessage2.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue();
            case NEW_BUILDER:
                return new VersionedKeyValueBuilder();
            case BUILD_MESSAGE_INFO:
                // The strings name the backing fields version_ and keyValue_, so they must be kept
                // in step with those declarations.
                return new EncodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: read the volatile field once, and only if it is null
                // lock the class and check again, so at most one parser is ever stored.
                ProtoParser<VersionedKeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage2.DefaultInstanceParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized (1); the SET request is accepted and
                // ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other method kind throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.MessageLiteOrBuilder
    public final ProtoMessage2.Builder newBuilderForType() {
        return newBuilderInstance();
    }
}
