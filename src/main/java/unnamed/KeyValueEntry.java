/*
 * A string pair whose key goes through BinarySearch.normalizeKey at construction. Equality and
 * hashing therefore compare the normalized key together with the raw value.
 */
package unnamed;

import java.util.Objects;

public final class KeyValueEntry {
    public final String key;
    public final String value;

    static {
        // Runs once when the class loads, before any entry is created.
        BinarySearch.validate(0);
        BinarySearch.validate(1);
    }

    public KeyValueEntry(String str, String str2) {
        this.key = BinarySearch.normalizeKey(str);
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyValueEntry keyValueEntry = (KeyValueEntry) obj;
        return Objects.equals(this.key, keyValueEntry.key) && Objects.equals(this.value, keyValueEntry.value);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal entries hash alike; a null key contributes
        // 0.
        return (this.value.hashCode() * 31) + (this.key != null ? this.key.hashCode() : 0);
    }
}
