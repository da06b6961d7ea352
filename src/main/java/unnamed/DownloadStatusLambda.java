/*
 * Composable wrapper that renders ObserveDownloadProgress for a title with its retry callback.
 */
package unnamed;

import com.zalnovik.learning.lxp.commonUi.DownloadStatusComposeViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadStatusLambda implements Function2 {
    public final String title;
    public final Function1 onRetry;

    public DownloadStatusLambda(int flags, String title, Function1 onRetry) {
        this.title = title;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutableSession session = (MutableSession) composer;
        ((Integer) changed).intValue();
        // The flags passed on are always interleaveBits(49), whatever value arrives in the second
        // argument.
        int $changed = ComposeFlags.interleaveBits(49);
        DownloadStatusComposeViewKt.ObserveDownloadProgress(this.title, this.onRetry, session, $changed);
        return Unit.INSTANCE;
    }
}
