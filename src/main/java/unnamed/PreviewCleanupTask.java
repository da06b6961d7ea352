/*
 * Resets fields on the held f instance. h and g are set to null only when h is the same object as
 * the request this task captured, so a different request stored there is left untouched. Any
 * Cancellable in l is cancelled and cleared in every case.
 */
package unnamed;

public final class PreviewCleanupTask implements Runnable {
    public final androidx.camera.view.f previewView;
    public final SurfaceRequestHandle surfaceRequest;

    public PreviewCleanupTask(final androidx.camera.view.f previewView, final SurfaceRequestHandle surfaceRequest) {
        this.previewView = previewView;
        this.surfaceRequest = surfaceRequest;
    }

    @Override
    public final void run() {
        final androidx.camera.view.f previewView = this.previewView;
        final SurfaceRequestHandle surfaceRequestHandle = previewView.h;
        if (surfaceRequestHandle != null && surfaceRequestHandle == this.surfaceRequest) {
            previewView.h = null;
            previewView.g = null;
        }
        final Cancellable l = previewView.l;
        if (l != null) {
            l.cancel();
            previewView.l = null;
        }
    }
}
