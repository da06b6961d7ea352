/*
 * Before each draw, compares the rotation read from impl.v with the value held in impl.o. Only
 * when they differ does it store the new value and call impl.p().
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.e impl;

    public FabRotationListener(com.google.android.material.floatingactionbutton.e impl) {
        this.impl = impl;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.e impl = this.impl;
        float rotation = impl.v.getRotation();
        if (impl.o != rotation) {
            impl.o = rotation;
            impl.p();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
