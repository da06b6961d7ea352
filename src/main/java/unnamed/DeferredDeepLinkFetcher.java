/*
 * Task that must run on the worker thread and schedules a deferred deep link retrieval on the
 * measurement service. It counts attempts in the service's storage and stops for good after the
 * limit; service has no constructor, so it must be assigned before run.
 */
package unnamed;

public final class DeferredDeepLinkFetcher implements Runnable {
    public MeasurementService2 service;

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementService2 measurementService2 = this.service;
        measurementService2.checkOnWorkerThread();
        if (measurementService2.getStorage().deepLinkRetrieved.get()) {
            measurementService2.getLogger().verbose.log("Deferred Deep Link already retrieved. Not fetching again.");
            return;
        }
        long retries = measurementService2.getStorage().deepLinkRetryCount.get();
        measurementService2.getStorage().deepLinkRetryCount.set(1 + retries);
        // The count read before incrementing is the one compared, so stored counts 0 through 4
        // schedule five attempts; on the sixth run the retrieved flag is set, and later runs exit
        // early.
        if (retries >= 5) {
            measurementService2.getLogger().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
            measurementService2.getStorage().deepLinkRetrieved.set(true);
        } else {
            if (measurementService2.deepLinkTask == null) {
                measurementService2.deepLinkTask = new ScheduledRunnable(measurementService2, measurementService2.serviceHost);
            }
            measurementService2.deepLinkTask.schedule(0L);
        }
    }
}
