/*
 * Holds one mutable static SharedPreferences reference, which is null until assigned.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PermissionPreferences {
    public static SharedPreferences preferences;
}
