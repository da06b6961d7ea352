/*
 * Keeps a converter built from the current composition density in a session slot. It rebuilds the
 * converter only when the density value changed or the slot has never been filled. It also reads
 * the platform scroll friction once at class load.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class DensityHelper {
    public static final float SCROLL_FRICTION;

    static {
        SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    }

    public static final ConvertibleValue rememberDensity(MutableSession session) {
        DensityScope density = (DensityScope)session.resolve(CompositionLocals.LocalDensity);
        boolean changed = session.changed(density.getDensity());
        Object current = session.getCurrent();

        // EMPTY marks a slot that has never been written, as on first composition. Otherwise the
        // stored converter is reused.
        if (changed || current == MutableSession.EmptyHolder.EMPTY) {
            ConverterAdapter converterAdapter = new ConverterAdapter(density);
            current = new ConverterWrapper<>(converterAdapter);
            session.setValue(current);
        }

        return (ConvertibleValue) current;
    }
}
