/*
 * Packs three unrelated no-argument lambdas into one class and picks the body by the index fixed
 * at construction. The receiver must be of the type that index casts it to.
 */
package unnamed;

import com.zalnovik.learning.ui.GenericFilterBottomFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

public final class LazyLambdaInvoker implements Function0 {
    public final int switchIndex;

    public final Object target;

    public LazyLambdaInvoker(Object receiver, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        // Index 0 delegates to AbstractLongTimeSource.a. Index 1 returns the chooser bean from the
        // fragment's lazily held navigation args. Any other index sets the state to false and
        // returns Unit.
        switch (this.switchIndex) {
            case 0:
                return AbstractLongTimeSource.a((AbstractLongTimeSource) this.target);
            case 1:
                Lazy lazy = (Lazy) ((GenericFilterBottomFragment) this.target).navArgs;
                return ((GenericFilterBottomFragmentArgs) lazy.getValue()).chooserBean;
            default:
                ((MutableState3) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
