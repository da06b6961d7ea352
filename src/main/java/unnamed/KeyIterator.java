package unnamed;

public final class KeyIterator<K, V> extends ArrayIterator<K, V, K> {
    // Keys and values are interleaved, so keys sit at every second slot.
    @Override
    public final K next() {
        // Returns slot i, then skips its value: index 0 moves to 2.
        int i = this.index;
        this.index = i + 2;
        return (K) this.keysAndValues[i];
    }
}
