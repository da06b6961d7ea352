package unnamed;

public final class ArrayItemAccessor extends IndexedAccessBase {
    public final ArraySource source;

    public ArrayItemAccessor(ArraySource arraySource) {
        super(arraySource);
        this.source = arraySource;
    }

    @Override // unnamed.IndexedAccessBase
    public final Object getItem(int index) {
        // Reading the static field makes sure ArraySource is initialized.
        Object marker = ArraySource.MARKER;
        // The index is not checked here; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return this.source.elements()[index];
    }
}
