/*
 * Implements the extension hooks of a protobuf-style runtime for generated extendable messages. It
 * looks up an extension in a registry by containing message and field number, returns a message's
 * extension field set, and freezes that set or makes it writable. getMutableExtensions is
 * copy-on-write: it clones an immutable set and stores the clone back on the message before
 * handing it out.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSchema extends AbstractExtensionSchema<ProtoMessage2.ExtensionDescriptor> {
    @Override
    public final void checkExtension(Map.Entry entry) {
        ProtoMessage2.ExtensionDescriptor key = (ProtoMessage2.ExtensionDescriptor) entry.getKey();
        // getClass() serves as a null check, so a null key throws NullPointerException here.
        key.getClass();
    }

    @Override
    public final ProtoMessage2.GeneratedExtension findExtensionByNumber(ExtensionRegistry extensionRegistry,
            ProtoMessageLite defaultInstance, int fieldNumber) {
        // A null registry throws NullPointerException before any lookup.
        extensionRegistry.getClass();

        // The key pairs the containing message's default instance with the field number, so the
        // same number under two message types maps to different extensions.
        ExtensionRegistry.ObjectIntPair key = new ExtensionRegistry.ObjectIntPair(defaultInstance, fieldNumber);

        // A miss yields null, and the cast does not throw on null, so callers must handle a null
        // result.
        ProtoMessage2.GeneratedExtension result =
                (ProtoMessage2.GeneratedExtension) extensionRegistry.extensionsByNumber.get(key);

        return result;
    }

    @Override
    public final FieldSet<ProtoMessage2.ExtensionDescriptor> getExtensions(Object message) {
        // Returns the message's own set rather than a copy. Writes should go through
        // getMutableExtensions.
        FieldSet extensions = ((ProtoMessage2.ExtendableMessage) message).extensions;
        return extensions;
    }

    @Override
    public final FieldSet<ProtoMessage2.ExtensionDescriptor> getMutableExtensions(Object message) {
        FieldSet fieldSet = ((ProtoMessage2.ExtendableMessage) message).extensions;
        // An immutable set is cloned and the clone is stored on the message, so a later call finds
        // a mutable set and does not clone again.
        if (fieldSet.isImmutable) {
            ((ProtoMessage2.ExtendableMessage) message).extensions = fieldSet.clone();
        }
        // Read again from the message so that, when a clone was made, the clone is what gets
        // returned.
        return ((ProtoMessage2.ExtendableMessage) message).extensions;
    }

    @Override
    public final boolean hasExtensions(ProtoMessageLite prototype) {
        // Only the type is checked, so an extendable message whose extension set is empty still
        // returns true.
        return prototype instanceof ProtoMessage2.ExtendableMessage;
    }

    /**
     * Freezes the set in place. A later getMutableExtensions call on the same message then clones
     * it.
     */
    @Override
    public final void makeImmutable(Object message) {
        ((ProtoMessage2.ExtendableMessage) message).extensions.makeImmutable();
    }

    @Override
    public final Object parseExtension(Object extension) throws IOException {
        ProtoMessage2.GeneratedExtension generatedExtension = (ProtoMessage2.GeneratedExtension) extension;
        throw null;
    }

    @Override
    public final void parseMessageSetItem(Object extension) throws IOException {
        ProtoMessage2.GeneratedExtension generatedExtension = (ProtoMessage2.GeneratedExtension) extension;
        throw null;
    }

    @Override
    public final void parseLengthPrefixedMessageSetItem(Object extension) throws IOException {
        ProtoMessage2.GeneratedExtension generatedExtension = (ProtoMessage2.GeneratedExtension) extension;
        throw null;
    }

    @Override
    public final void serializeExtension(Map.Entry entry) throws IOException {
        ProtoMessage2.ExtensionDescriptor key = (ProtoMessage2.ExtensionDescriptor) entry.getKey();
        key.getClass();

        throw null;
    }
}
