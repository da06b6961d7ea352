/*
 * Runnable that, on each run, wraps the stored Surface in a new SurfaceEvent with code 3 and
 * passes it to the stored consumer.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceFrameTask implements Runnable {
    public final EventConsumer consumer;
    public final Surface surface;

    public SurfaceFrameTask(
            final EventConsumer consumer,
            final Surface surface
    ) {
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        final SurfaceEvent surfaceEvent = new SurfaceEvent(
                3,
                this.surface
        );

        this.consumer.accept(surfaceEvent);
    }
}
