package unnamed;

import com.zalnovik.learning.courseplayer.DocumentOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentOpenerFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be a String and a Boolean, or the casts throw.
        DocumentOpener.open((String) obj, (Boolean) obj2);
        return Unit.INSTANCE;
    }
}
