/*
 * Tracks whether a held value, or any value further up its parent chain, has changed since
 * construction.
 */
package unnamed;

public final class ValueChain {
    public Object value;
    public Object parent;
    public Object snapshot;


    public ValueChain(ValueHolder2 value, ValueChain parent
    ) {
        super();
        this.value = value;
        this.parent = parent;
        this.snapshot = value.getValue();
    }

    public boolean hasChanged() {
        // The comparison is by reference, so an equal but distinct object still counts as changed.
        return ((ValueHolder2)this.value).getValue() != this.snapshot || (((ValueChain)this.parent) != null && ((ValueChain)this.parent).hasChanged());
    }

    public ValueChain() {}
}
