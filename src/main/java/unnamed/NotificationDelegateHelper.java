/*
 * Sets the given NotificationManager's notification delegate to one fixed package name, letting
 * that package post notifications on the app's behalf.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationDelegateHelper {
    public static void applyGmsDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
