/*
 * Gives Map.Entry implementations equality and hashing based on key and value, so a subclass only
 * has to supply getKey and getValue. Any two Map.Entry objects with matching keys and values
 * compare equal, whatever their concrete class.
 */
package unnamed;

import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public boolean equals(@CheckForNull Object object) {
        boolean result;
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry)object;
            // Both key and value must match under DataStoreFactory.areEqual. Anything that is not
            // a Map.Entry is unequal.
            result = DataStoreFactory.areEqual(this.getKey(), that.getKey()) && DataStoreFactory.areEqual(this.getValue(), that.getValue());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        K key = this.getKey();
        V value = this.getValue();
        // A null key or value hashes as 0, and the two hashes are XORed. For example, key hash 6
        // and value hash 3 give 5.
        int keyHash = key == null ? 0 : key.hashCode();
        int valueHash = value != null ? value.hashCode() : 0;
        return keyHash ^ valueHash;
    }

    @Override
    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
