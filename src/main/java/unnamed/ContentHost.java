/*
 * Contract for laying out a number of items and attaching a content-block listener; both layout
 * defaults throw until an implementation overrides them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public interface ContentHost {
    /**
     * Mask bit 2 replaces function1 with null, so mask 2 passes null and mask 0 keeps it; the
     * item-type function is always DefaultItemType.INSTANCE.
     */
    static void bindContentWithDefaults(ContentHost host, int i, Function1 function1, Function4 function4, int i2) {
        if ((i2 & 2) != 0) {
            function1 = null;
        }
        host.layoutContent(i, function1, DefaultItemType.INSTANCE, function4);
    }

    default void bindContent(Function3 function3) {
        throw new IllegalStateException("The method is not implemented");
    }

    default void layoutContent(int i, Function1<? super Integer, ? extends Object> function1,
            Function1<? super Integer, ? extends Object> function12,
            Function4<? super ListItemScope, ? super Integer, ? super MutableSession, ? super Integer, Unit> function4) {
        throw new IllegalStateException("The method is not implemented");
    }

    void attachListener(ContentBlock contentBlock);
}
