/*
 * Two-argument function that ANDs two Boolean arguments and treats a null argument as false, so
 * (true, null) yields false.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BooleanAndFunction implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Boolean firstFlag = (Boolean) first;
        Boolean secondFlag = (Boolean) second;
        return Boolean.valueOf((firstFlag != null ? firstFlag.booleanValue() : false) && (secondFlag != null ? secondFlag.booleanValue() : false));
    }
}
