/*
 * Forwards analytics events to the measurement service as automatic _err events stamped with the
 * current wall-clock time; a non-empty major argument is rejected with IllegalStateException
 * instead.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class ClientSideAnalyticsListener implements AnalyticsEventListener {
    public final MeasurementService2 analytics;

    public ClientSideAnalyticsListener(MeasurementService2 analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onEvent(String major, String name, Bundle params) {
        if (TextUtils.isEmpty(major)) {
            this.analytics.service.clock.getClass();
            // The caller's name is discarded, so the name argument never reaches the log.
            name = "_err";
            this.analytics.logEvent("auto", name, params, true, true, System.currentTimeMillis());
        } else {
            MeasurementService2 measurementService2 = this.analytics;
            measurementService2.service.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
