/*
 * Builder over a GeneratedMessageLite2 that also implements MessageLiteSchema, adding no members.
 */
package unnamed;

public final class SecondaryAdapter extends GeneratedBuilder implements MessageLiteSchema {
    public SecondaryAdapter(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
