/*
 * Describes a serialized map field entry through its key codec, value codec and default value.
 * computeSize adds the key's encoded size as field 1 to the value's as field 2.
 */
package unnamed;

public final class MapFieldEntry<K, V> {
    public final EntryData<K, V> entry;
    public final V value;

    /**
     * The second codec becomes the value codec, and object2 serves as both the entry default and
     * value.
     */
    public MapFieldEntry(FieldCodec keyCodec, FieldCodec keyCodec2, Object object2) {
        super();
        this.entry = new EntryData<>(keyCodec, keyCodec2, object2);
        this.value = (V) object2;
    }

    public static <K, V> int computeSize(EntryData<K, V> e, K k, V v) {
        int i = WireSizes.computeElementSize(e.keyCodec, 1, k);
        return WireSizes.computeElementSize(e.valueCodec, 2, (Object) v) + i;
    }

    public static final class EntryData<K, V> {
        public final FieldCodec keyCodec;
        public final FieldCodec valueCodec;
        public final V defaultValue;

        public EntryData(FieldCodec keyCodec, FieldCodec valueCodec, Object defaultValue) {
            this.keyCodec = keyCodec;
            this.valueCodec = valueCodec;
            this.defaultValue = (V) defaultValue;
        }
    }
}
