/*
 * A task that runs three static steps on MeasurementService2 in a fixed order: attach holder, load
 * it at positionUs with false and restorePosition, then call replace with holder and otherHolder.
 */
package unnamed;

public final class PeriodLoadRunnable implements Runnable {
    public final PeriodHolder holder;
    public final long positionUs;
    public final boolean restorePosition;
    public final PeriodHolder otherHolder;
    public final MeasurementService2 service;

    public PeriodLoadRunnable(MeasurementService2 service, PeriodHolder holder, long positionUs, boolean restorePosition, PeriodHolder otherHolder) {
        this.holder = holder;
        this.positionUs = positionUs;
        this.restorePosition = restorePosition;
        this.otherHolder = otherHolder;
        this.service = service;
    }

    @Override
    public final void run() {
        // The steps run on whatever thread calls run, with no locking here, and a throw in one
        // step skips the ones after it.
        this.service.attach(holder);
        MeasurementService2.load(service, holder, positionUs, false, restorePosition);
        MeasurementService2.replace(service, holder, otherHolder);
    }
}
