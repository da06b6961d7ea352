/*
 * A two-argument callback that casts its inputs to a path string and a downloaded flag and passes
 * them to DocumentOpener.open.
 */
package unnamed;

import com.zalnovik.learning.courseplayer.DocumentOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentOpenAction implements Function2 {
    @Override
    public final Object invoke(Object path, Object downloaded) {
        DocumentOpener.open((String) path, (Boolean) downloaded);
        return Unit.INSTANCE;
    }
}
