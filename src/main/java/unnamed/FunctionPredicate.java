/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate: test() casts the function to
 * CallbackFunction, invokes it on the tested object and unboxes the Boolean result, and every mode
 * value leads to that same call.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    public final int mode;

    public FunctionPredicate(Function1 function2, int i) {
        this.mode = i;
        this.function = function2;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Boolean) ((CallbackFunction) this.function).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((CallbackFunction) this.function).invoke(obj)).booleanValue();
        }
    }
}
