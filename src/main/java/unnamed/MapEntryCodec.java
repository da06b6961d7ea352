/*
 * Sizes and writes one map entry as two fields, using the key and value wire types held in an
 * Entry descriptor. computeEntrySize and writeEntry must use the same field numbers and types, so
 * that the size computed ahead of time matches the bytes later written.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec<K, V> {
    public final Entry<K, V> entry;

    public MapEntryCodec(ValueType keyType, ValueType valueType, UnknownFieldData unknownFields) {
        this.entry = new Entry<>(keyType, valueType, unknownFields);
    }

    // The key is written as field 1 and the value as field 2.
    public static <K, V> int computeEntrySize(Entry<K, V> entry, K key, V value) {
        return CodedHelper.computeFieldSize(entry.keyType, 1, key) + CodedHelper.computeFieldSize(entry.valueType, 2, value);
    }

    public static <K, V> void writeEntry(CodedOutput output, Entry<K, V> entry, K key, V value) throws IOException {
        // Key before value, numbered 1 and 2 to match computeEntrySize.
        CodedHelper.writeField(output, entry.keyType, 1, key);
        CodedHelper.writeField(output, entry.valueType, 2, value);
    }

    /**
     * Immutable descriptor shared by the static sizing and writing methods; each codec builds one
     * in its constructor.
     */
    public static final class Entry<K, V> {
        public final ValueType keyType;
        public final ValueType valueType;
        public final UnknownFieldData unknownFields;

        public Entry(
                ValueType keyType,
                ValueType valueType,
                UnknownFieldData unknownFields
        ) {
            this.keyType = keyType;
            this.valueType = valueType;
            this.unknownFields = unknownFields;
        }
    }
}
