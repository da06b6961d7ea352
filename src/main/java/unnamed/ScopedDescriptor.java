/*
 * Descriptor that adds a fixed scope and passes the items, boolean and int unchanged to
 * DescriptorBase.
 */
package unnamed;

public final class ScopedDescriptor extends DescriptorBase {
    public final DescriptorBase.Scope scope;

    public ScopedDescriptor(DescriptorBase.Scope scope, ItemInfo2[] items, boolean z, int i) {
        super(items, z, i);
        this.scope = scope;
    }
}
