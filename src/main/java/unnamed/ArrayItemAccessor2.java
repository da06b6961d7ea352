/*
 * Inner iterator of an IndexedCollection that reads each item straight from the owner's items
 * array by index.
 */
package unnamed;

public final class ArrayItemAccessor2 extends IndexedCollection<Object, Object>.ArrayIterator<Object> {
    public final IndexedCollection owner;

    public ArrayItemAccessor2(IndexedCollection w) {
        w.super();
        this.owner = w;
    }

    @Override
    public final Object getItem(int index) {
        return this.owner.getItems()[index];
    }
}
