package unnamed;

import kotlin.jvm.functions.Function2;

public final class BooleanAndFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        return Boolean.valueOf((bool != null ? bool.booleanValue() : false) && (bool2 != null ? bool2.booleanValue() : false));
    }
}
