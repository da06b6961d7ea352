/*
 * Two-argument function that casts its arguments to a String path and a Boolean and passes both to
 * DocumentOpener.open, returning Unit.
 */
package unnamed;

import com.zalnovik.learning.courseplayer.DocumentOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentOpenerFunction implements Function2 {
    @Override
    public final Object invoke(Object path, Object downloaded) {
        DocumentOpener.open((String) path, (Boolean) downloaded);
        return Unit.INSTANCE;
    }
}
