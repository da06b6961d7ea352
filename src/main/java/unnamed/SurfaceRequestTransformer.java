/*
 * Hands a completer to code holding a shared AtomicReference, so that code can complete it later.
 * It returns a debug label that names the surface request holder by hash code.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestTransformer implements CallbackHost.CompleterAttacher {
    public final SurfaceRequestHolder surfaceRequest;
    public final AtomicReference completerRef;

    public SurfaceRequestTransformer(SurfaceRequestHolder surfaceRequest, AtomicReference completerRef) {
        this.surfaceRequest = surfaceRequest;
        this.completerRef = completerRef;
    }

    @Override
    public final Object attachCompleter(CallbackHost.CallbackCompleter completer) {
        SurfaceRequestHolder surfaceRequest = this.surfaceRequest;
        surfaceRequest.getClass();
        this.completerRef.set(completer);
        // For example, a holder whose hashCode is 12345 gives the label
        // "SurfaceRequest-surface-recreation(12345)". A null holder fails at the getClass call
        // above before the completer is stored.
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
    }
}
