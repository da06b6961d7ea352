/*
 * Generated-message builder; only the constructor taking a message is usable, and it hands that
 * message to GeneratedBuilder.
 */
package unnamed;

public final class DefaultSubtreeNode extends GeneratedBuilder implements MessageLiteSchema {
    public DefaultSubtreeNode() {
        super(null);
        // this constructor always fails
        throw null;
    }

    public DefaultSubtreeNode(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
