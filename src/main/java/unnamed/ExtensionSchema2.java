/*
 * Extension schema for extendable lite protocol-buffer messages that reads, copies and freezes the
 * extension set held on each message. getExtensions, getMutableExtensions and makeImmutable cast
 * their argument to ExtendableMessage, so any other message type fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSchema2 extends ExtensionSchemaBase<ProtoLite.ExtensionDescriptor> {
    @Override
    public final void verifyEntry(Map.Entry entry) {
        ProtoLite.ExtensionDescriptor descriptor = (ProtoLite.ExtensionDescriptor)entry.getKey();
        // getClass() throws NullPointerException when the entry has a null key.
        descriptor.getClass();
    }

    @Override
    public final ExtensionFieldSet<ProtoLite.ExtensionDescriptor> getExtensions(Object obj) {
        return ((ProtoLite.ExtendableMessage)obj).extensions;
    }

    @Override
    public final ExtensionFieldSet<ProtoLite.ExtensionDescriptor> getMutableExtensions(Object obj) {
        ExtensionFieldSet extensions = ((ProtoLite.ExtendableMessage)obj).extensions;
        // Copy-on-write: an immutable set is cloned and stored back on the message, so later
        // writes never reach the frozen original.
        if(extensions.isImmutable) {
            extensions = extensions.clone();
            ((ProtoLite.ExtendableMessage)obj).extensions = extensions;
        }
        return ((ProtoLite.ExtendableMessage)obj).extensions;
    }

    @Override
    public final boolean hasExtensions(ProtoMessage defaultInstance) {
        // Only the type of the default instance decides the answer; no extension set is inspected.
        return defaultInstance instanceof ProtoLite.ExtendableMessage;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((ProtoLite.ExtendableMessage)obj).extensions.makeImmutable();
    }

    @Override
    public final void parseEntry(Map.Entry entry) throws IOException {
        ProtoLite.ExtensionDescriptor descriptor = (ProtoLite.ExtensionDescriptor)entry.getKey();
        descriptor.getClass();
        throw null;
    }
}
