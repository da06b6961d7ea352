package unnamed;

public final class EventListenerWrapper extends GeneratedBuilder implements MessageLiteSchema {
    /**
     * A builder subclass that only passes its default message instance to GeneratedBuilder.
     */
    public EventListenerWrapper(GeneratedMessageLite2 defaultInstance) {
        super(defaultInstance);
    }
}
