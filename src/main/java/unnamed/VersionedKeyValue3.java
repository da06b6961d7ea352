/*
 * A message with an int version in field 1 and a byte-string key value in field 3, built on
 * ProtoMessage2. Instances come from newBuilder or parseFrom, both based on a default instance
 * registered at class load. The static setKeyValue and clearVersion methods change an instance's
 * fields directly. dynamicMethod serves the base class's operation requests, including a lazily
 * created shared parser.
 */
package unnamed;

public final class VersionedKeyValue3 extends ProtoMessage2<VersionedKeyValue3, VersionedKeyValue3.Builder> implements MessageOrBuilder2 {
    private static final VersionedKeyValue3 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * volatile makes the parser created in GET_PARSER visible to other threads once it is set.
     */
    private static volatile Parser2<VersionedKeyValue3> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString2 keyValue_;
    private int version_;

    public static final class Builder extends ProtoMessage2.Builder<VersionedKeyValue3, Builder> implements MessageOrBuilder2 {
        @Override
        public final ProtoMessage2 buildMessage() {
            return buildPartial();
        }

        @Override
        public final ProtoMessage2 getDefaultInstanceForType() {
            return this.defaultInstance;
        }

        public Builder() {
            super(VersionedKeyValue3.getDefaultInstance());
        }
    }

    static {
        VersionedKeyValue3 versionedKeyValue3 = new VersionedKeyValue3();
        DEFAULT_INSTANCE = versionedKeyValue3;
        // Registered at class load, so the base class can find the default instance before the
        // first parse or builder.
        ProtoMessage2.registerDefaultInstance(VersionedKeyValue3.class, versionedKeyValue3);
    }

    public VersionedKeyValue3() {
        // A new message starts with an empty key value, so getKeyValue returns ByteString2.EMPTY
        // before anything is set, not null.
        ByteString2 byteString2 = ByteString2.EMPTY;
        this.keyValue_ = byteString2;
    }

    public static VersionedKeyValue3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyValue(VersionedKeyValue3 versionedKeyValue3, ByteString2.Literal keyValue) {
        // getClass throws NullPointerException if the target message is null, before the field
        // write.
        versionedKeyValue3.getClass();
        versionedKeyValue3.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        // Builders come from the default instance, so each starts with version 0 and an empty key
        // value.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue3 parseFrom(ByteString2 byteString, ExtensionRegistry2 extensionRegistry) throws ProtoParseException {
        // Parses bytes into a new message using the default instance as the prototype; malformed
        // input throws ProtoParseException.
        return ProtoMessage2.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void clearVersion(VersionedKeyValue3 versionedKeyValue3) {
        // Resets the version to 0, the same value a new message starts with.
        versionedKeyValue3.version_ = 0;
    }

    public final ByteString2 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final ProtoMessage2 getDefaultInstanceForType() {
        return getDefaultInstanceInternal();
    }

    @Override
    public final Object dynamicMethod(ProtoMessage2.Operation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue3();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists the two fields in layout order, version_ then keyValue_; these strings are
                // the names of the fields declared above.
                Object[] objects = {"version_", "keyValue_"};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser2<VersionedKeyValue3> parser = PARSER;
                // Double-checked locking: the unlocked read skips the lock once a parser exists,
                // and the re-read inside the lock stops two threads each creating one.
                if (parser == null) {
                    synchronized (VersionedKeyValue3.class) {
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
                // Nothing is stored for the memoized flag, so null is returned.
                return null;
            default:
                // Any other operation throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final ProtoMessage2.Builder newBuilderForType() {
        return newBuilderInternal();
    }
}
