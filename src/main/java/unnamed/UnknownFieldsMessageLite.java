/*
 * Copy-on-write holder for a message's unknown fields, starting from the shared EMPTY set.
 */
package unnamed;

public abstract class UnknownFieldsMessageLite extends GeneratedMessageLite2 implements MessageLiteSchema {
    protected ExtensionFieldSet unknownFields = ExtensionFieldSet.EMPTY;

    public final ExtensionFieldSet mutableUnknownFields() {
        ExtensionFieldSet fields = this.unknownFields;
        // An immutable set, such as the shared EMPTY, is replaced by its clone before being
        // returned.
        if (fields.immutable) {
            this.unknownFields = fields.clone();
        }
        return this.unknownFields;
    }
}
