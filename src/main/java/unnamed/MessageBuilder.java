package unnamed;

public final class MessageBuilder extends GeneratedBuilder implements MessageLiteSchema {
    // Not meant to be used: always fails with a NullPointerException.
    public MessageBuilder() {
        super(null);
        throw null;
    }

    public MessageBuilder(GeneratedMessageLite2 message) {
        super(message);
    }
}
