/*
 * Holds a list of type-to-encoder entries and returns the encoder of the first entry whose type is
 * the given class or one of its supertypes, or null when no entry matches.
 */
package unnamed;

import java.util.ArrayList;

public final class ResourceEncoderRegistry {
    public final ArrayList entries = new ArrayList<>();

    /**
     * Insertion order decides which entry wins: an entry for Object listed first matches every
     * class and hides later, narrower entries.
     */
    public final synchronized <Z> ResourceEncoder<Z> findEncoder(Class<Z> clazz) {
        ArrayList entries = this.entries;
        int count = entries.size();
        int i = 0;
        while (i < count) {
            ResourceEncoderRegistry.EncoderEntry item = (ResourceEncoderRegistry.EncoderEntry) entries.get(i);
            if (item.type.isAssignableFrom(clazz)) {
                return item.encoder;
            }
            i++;
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
