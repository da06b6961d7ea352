/*
 * Wraps raw key bytes in a ViewDelegate and requires a SecretKeyAccess token to import them.
 */
package unnamed;

public final class SecretKeyWrapper {
    public final ViewDelegate keyMaterial;

    public SecretKeyWrapper(ViewDelegate keyMaterial) {
        this.keyMaterial = keyMaterial;
    }

    public static SecretKeyWrapper importSecretKey(byte[] secretKey, SecretKeyAccess access) {
        // Only the token's presence is checked, and a null token throws NullPointerException.
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new SecretKeyWrapper(ViewDelegate.wrap(secretKey));
    }
}
