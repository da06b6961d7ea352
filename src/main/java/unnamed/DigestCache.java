/*
 * Produces hex SHA-256 strings for Key2 values and memoizes them. A lookup under the cache lock
 * runs first. On a miss, a pooled MessageDigest is borrowed and fed by the key, and its bytes are
 * hex-encoded through a shared character buffer before the holder returns to the pool.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestCache {

    public final oK1<Key2, String> cache = new oK1<>(1000L);
    public final ObjectPool.Pool digesterPool;

    public DigestCache() {
        ObjectPool.Factory factory = new DigestFactory();
        this.digesterPool = ObjectPool.create(10, factory);
    }

    public final String computeDigest(Key2 key) {
        String digest;
        synchronized (this.cache) {
            digest = this.cache.a(key);
        }
        if (digest == null) {
            DigestHolder holder = (DigestHolder) this.digesterPool.acquire();
            try {
                key.updateDigest(holder.messageDigest);
                // digest() also resets the MessageDigest, so the holder starts clean for its next
                // borrower.
                byte[] digestBytes = holder.messageDigest.digest();
                // The buffer is shared, so it is locked for both the writes and the String copy.
                char[] chars = MainThread.CHAR_BUFFER;
                // Hex-encode the digest into the shared character buffer
                synchronized (chars) {
                    for (int i = 0; i < digestBytes.length; i++) {
                        // Each byte yields two table indexes, high nibble first. For example, byte
                        // 0xA7 becomes 167, giving indexes 10 and 7.
                        int byteVal = digestBytes[i] & 0xFF;
                        chars[i * 2] = MainThread.text[byteVal >>> 4];
                        chars[i * 2 + 1] = MainThread.text[byteVal & 0xF];
                    }
                    digest = new String(chars);
                }
            } finally {
                // The holder goes back to the pool even if updateDigest or digest throws.
                this.digesterPool.release(holder);
            }
        }
        synchronized (this.cache) {
            // This put runs on cache hits as well as misses.
            this.cache.d(key, digest);
            return digest;
        }
    }

    public static final class DigestHolder implements ObjectPool.Poolable {
        public final ReleasableImpl accumulator = new ReleasableImpl();
        public final MessageDigest messageDigest;

        public DigestHolder(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public final ReleasableImpl getAccumulator() {
            return this.accumulator;
        }
    }
}
