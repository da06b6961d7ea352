/*
 * A runnable that asks a surface factory for a surface in the renderer's scope, gives it to the
 * renderer's sink, and records it in the renderer's surfaces keyed by that factory.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCreationTask implements Runnable {

    public final SurfaceRenderer owner;
    public final SurfaceFactory surfaceTarget;

    public SurfaceCreationTask(SurfaceRenderer surfaceRenderer, SurfaceFactory surfaceFactory) {
        this.owner = surfaceRenderer;
        this.surfaceTarget = surfaceFactory;
    }

    @Override
    public final void run() {
        SurfaceRenderer renderer = this.owner;
        // The callback captures both the renderer and this factory, so later surface events can be
        // matched to this entry.
        Surface surfaceCreateSurface = this.surfaceTarget.createSurface(renderer.renderScope, new SurfaceCallback(renderer, this.surfaceTarget));
        // The sink receives the surface before it is recorded under the factory.
        renderer.surfaceSink.setSurface(surfaceCreateSurface);
        renderer.surfaces.put(this.surfaceTarget, surfaceCreateSurface);
    }
}
