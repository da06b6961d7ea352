/*
 * Static helper that constructs an android.adservices DeletionRequest.Builder and returns void.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

public final class MeasurementDeletionRequests {
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }
}
