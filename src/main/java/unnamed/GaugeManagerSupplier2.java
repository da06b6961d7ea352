/*
 * Returns the result of GaugeManager.b() each time get is called.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeManagerSupplier2 implements Provider2 {
    @Override
    public final Object get() {
        return GaugeManager.b();
    }
}
