/*
 * Queues the incoming intent on the shared NetworkPermissionCache, then tries to start this app's
 * own service for the messaging event action. The outcome is returned as an Integer code. The
 * resolved service class name is cached on the shared instance under its lock, so the
 * package-manager lookup repeats only until a name has been stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.concurrent.Callable;

public final class MessagingServiceStarter implements Callable {

    public final Context context;
    public final Intent intent;

    public MessagingServiceStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        Intent intent = this.intent;
        NetworkPermissionCache networkPermissions = NetworkPermissionCache.getInstance();
        // The intent is queued before any start attempt, so it stays queued even when the start
        // fails.
        networkPermissions.pendingQueue.offer(intent);
        Intent eventIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
        eventIntent.setPackage(context.getPackageName());
        String cached = null;
        synchronized (networkPermissions) {
            if (networkPermissions.cachedToken != null) {
                cached = networkPermissions.cachedToken;
            } else {
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(eventIntent, 0);
                if (resolveInfo != null) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    // Only a service declared in this app's own package is accepted. Any other
                    // result leaves cached null, so the intent stays restricted by package alone.
                    if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                        String name = serviceInfo.name;
                        if (name != null) {
                            // A relative name is prefixed with the package: package "p.q" and name
                            // ".Svc" give "p.q.Svc".
                            if (name.startsWith(".")) {
                                networkPermissions.cachedToken = context.getPackageName() + serviceInfo.name;
                            } else {
                                networkPermissions.cachedToken = serviceInfo.name;
                            }
                            cached = networkPermissions.cachedToken;
                        }
                    }
                }
            }
        }
        if (cached != null) {
            eventIntent.setClassName(context.getPackageName(), cached);
        }

        // 401: not permitted, 402: service may not be started now, 404: no service found, -1: started
        int result = 401;
        try {
            // A returned component name maps to -1 and a null return maps to 404. The wakeful path
            // is used only when the permission check passes.
            result = (networkPermissions.hasWakeLockPermission(context)
                    ? WakefulServiceStarter.startWakefulService(context, eventIntent)
                    : context.startService(eventIntent)) == null ? 404 : -1;
        } catch (SecurityException e) {
            // result stays 401
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.toString();
            result = 402;
        }
        return result;

    }

}
