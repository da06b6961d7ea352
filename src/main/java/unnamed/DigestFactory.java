/*
 * Creates DigestCache pool entries: each call wraps a new SHA-256 MessageDigest in a DigestHolder
 * and rethrows a missing-algorithm error unchecked.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements ObjectPool.Factory {
    @Override
    public final Object create() {
        try {
            return new DigestCache.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
