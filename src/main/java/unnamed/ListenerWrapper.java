package unnamed;

public final class ListenerWrapper extends GeneratedBuilder implements MessageLiteSchema {
    /**
     * A builder subclass whose only behavior is passing the default instance upward.
     */
    public ListenerWrapper(GeneratedMessageLite2 defaultInstance) {
        super(defaultInstance);
    }
}
