/*
 * Turns on light status bars by passing the flag as both appearance and mask, leaving other
 * appearance bits unchanged.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class StatusBarAppearanceHelper {

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }
}
