/*
 * Process-wide singleton that caches whether the app holds ACCESS_NETWORK_STATE and WAKE_LOCK.
 * Each permission is checked with checkCallingOrSelfPermission on its first request, and the
 * stored Boolean is returned afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;

public final class NetworkPermissionCache {
    public static NetworkPermissionCache instance;
    public String cachedToken = null;
    public Boolean wakeLockPermission = null;
    public Boolean networkStatePermission = null;
    public final ArrayDeque pendingQueue = new ArrayDeque();

    /**
     * The singleton is created lazily under the class lock, so concurrent first calls get one
     * instance.
     */
    public static synchronized NetworkPermissionCache getInstance() {
        if (instance == null) {
            instance = new NetworkPermissionCache();
        }
        return instance;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        // A result of 0, PERMISSION_GRANTED, is stored as true. Once it is stored, later calls
        // skip the check and ignore their Context.
        if (this.networkStatePermission == null) {
            this.networkStatePermission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        this.networkStatePermission.getClass();
        return this.networkStatePermission.booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        // WAKE_LOCK uses the same check-once caching.
        if (this.wakeLockPermission == null) {
            this.wakeLockPermission = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        this.wakeLockPermission.getClass();
        return this.wakeLockPermission.booleanValue();
    }
}
