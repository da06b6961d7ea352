package unnamed;

/**
 * Gives access to the default message instance of a message type.
 */
public interface MessageProvider {
    GeneratedMessageLite getDefaultInstanceForType();
}
