/*
 * A task that, when run, adds the surface view's root surface control to a new sync group from
 * SyncGroupFactory and stores that group on the held PlayerView.d. It then runs the invalidation
 * task and applies a new transaction on draw.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;

import androidx.media3.ui.PlayerView;

public final class SurfaceControlAttacher implements Runnable {
    public final PlayerView.d syncCompat;
    public final SurfaceView surfaceView;
    public final InvalidationTask onAttached;

    public SurfaceControlAttacher(PlayerView.d dVar, SurfaceView surfaceView, InvalidationTask invalidationTask) {
        this.syncCompat = dVar;
        this.surfaceView = surfaceView;
        this.onAttached = invalidationTask;
    }

    @Override
    public final void run() {
        PlayerView.d syncCompat = this.syncCompat;
        AttachedSurfaceControl rootSurfaceControl = this.surfaceView.getRootSurfaceControl();
        // getRootSurfaceControl returns null while the view is not attached to a window, and in
        // that case the run does nothing.
        if (rootSurfaceControl != null) {
            syncCompat.a = SyncGroupFactory.create();
            Assertions.checkState(syncCompat.a.add(rootSurfaceControl, new EmptyRunnable()));
            this.onAttached.run();
            TransactionApplier.applyOnDraw(rootSurfaceControl, TransactionFactory.create());
        }
    }
}
