/*
 * Runs a no-argument Kotlin function chosen by an id fixed at construction: id 0 returns the
 * payload of a report fragment's lazily built arguments, and any other id sets a state holder to
 * true.
 */
package unnamed;

import com.zalnovik.learning.lxp.socialactions.LXPReportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction0 implements Function0 {
    public final int id;
    public final Object target;

    public ActionFunction0(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return ((LXPReportFragment) this.target).lazyArgs.getValue().payload;
            default:
                Boolean bool = Boolean.TRUE;
                ((MutableState3) this.target).setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
