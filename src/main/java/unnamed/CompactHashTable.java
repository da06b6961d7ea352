package unnamed;

import javax.annotation.CheckForNull;

/**
 * Helper methods for hash tables stored in byte, short or int arrays.
 */
public final class CompactHashTable {

    /**
     * Creates and returns a table of the type fitting the given size.
     *
     * @throws IllegalArgumentException if {@code size} is not a power of 2 between 2^1 and 2^30
     */
    public static Object newTable(int size) {
        // highestOneBit(size) equals size only for powers of two. For example, 96 gives 64 and is
        // rejected. 1073741824 is 2^30.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(
                    FlexByteArrayOutputStream.format(size, "must be power of 2 between 2^1 and 2^30: "));
        } else if (size <= 256) {
            return new byte[size];
        } else if (size <= 65536) {
            return new short[size];
        } else {
            return new int[size];
        }
    }

    /**
     * Reads the unsigned value stored at the given position of the given hash table.
     *
     * @param index the position of the value
     * @param table the hash table
     * @return the value at {@code index}
     */
    public static int readEntry(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads the byte as unsigned: (byte) -1 reads back as 255.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            // The char cast reads the short as unsigned: (short) -1 reads back as 65535.
            return (char) ((short[]) table)[index];
        } else {
            return ((int[]) (Object) table)[index];
        }
    }

    /**
     * Writes the given value at the given position of the given hash table.
     *
     * @param index the position to write the value at
     * @param value the value to write
     * @param table the hash table
     */
    public static void writeEntry(int index, int value, Object table) {
        // Narrowing casts drop high bits. Callers must keep values within the range of the table's
        // element type.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) (Object) table)[index] = value;
        }
    }

    /**
     * Removes the entry for the specified key and/or value.
     *
     * @param key               the key to look for
     * @param value             the value to look for, compared only when {@code values} is non-null
     * @param mask              the mask of this table
     * @param table             the hash table data table containing the desired entry
     * @param next              the next-pointer table of the hash table
     * @param keys              the key table of the hash table
     * @param values            the value table if supported, otherwise null
     * @return the index at which the entry is stored; -1 if no entry found
     */
    public static int removeEntry(
            @CheckForNull Object key,
            @CheckForNull Object value,
            int mask,
            Object table,
            int[] next,
            Object[] keys,
            @CheckForNull Object[] values) {
        // Low hash bits (mask) select the bucket. The high bits (~mask) are stored in next[]
        // beside the link to the following entry.
        int bucket = Bounds.hash(key);
        int maskedHash = bucket & mask;
        int entry = readEntry(maskedHash, table);
        // 0 marks an empty bucket. Stored entries are index + 1, hence the decrement below; a
        // stored 5 refers to keys[4].
        if (entry == 0) {
            return -1;
        }
        final int hash2 = bucket & ~mask;
        int prevEntry = -1;
        while (true) {
            entry--;
            int entryBucket = next[entry];
            int entryHash = entryBucket & ~mask;
            int nextEntry = entryBucket & mask;
            // Comparing the stored high hash bits first avoids most equals calls on mismatches.
            if (entryHash == hash2
                    && ObjectsUtil.equal(key, keys[entry])
                    && (values == null || ObjectsUtil.equal(value, values[entry]))) {
                if (prevEntry == -1) {
                    // we need to update the root link from the table
                    writeEntry(maskedHash, nextEntry, table);
                } else {
                    // we need to update the pred.next link from next
                    next[prevEntry] = ((nextEntry & mask) | (next[prevEntry] & ~mask));
                }
                // The returned index is 0-based. keys, values and next at that index are left as
                // they are.
                return entry;
            }
            prevEntry = entry;
            entry = nextEntry;
            // A link of 0 ends the chain.
            if (entry == 0) {
                return -1;
            }
        }
    }
}
