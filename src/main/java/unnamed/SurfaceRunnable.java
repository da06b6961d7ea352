/*
 * When run, asks a SurfaceProcessor for a new Surface built from the owner's output config,
 * attaches it to the owner's output and then records it in the owner's surfaces map keyed by that
 * processor.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceRunnable implements Runnable {
    public final SurfaceOutputRouter owner;
    public final SurfaceProcessor layer;

    public SurfaceRunnable(SurfaceOutputRouter owner, SurfaceProcessor layer) {
        this.owner = owner;
        this.layer = layer;
    }

    @Override
    public final void run() {
        Surface surface = this.layer.createSurface(this.owner.outputConfig, new SurfaceCallback(this.owner, this.layer));
        this.owner.output.attachSurface(surface);
        this.owner.surfaces.put(this.layer, surface);
    }
}
