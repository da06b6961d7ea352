/*
 * Runs one FontLoader.fetchFont call with the key, context, argument list and flags captured at
 * construction, so the load can be handed to an executor.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final String key;
    public final Context context;
    public final List args;
    public final int flags;

    public LoadCallable(String key, Context ctx, List list, int flags) {
        this.key = key;
        this.context = ctx;
        this.args = list;
        this.flags = flags;
    }

    @Override
    public final Object call() throws Exception {
        FontLoader.FontCache result;
        try {
            result = FontLoader.fetchFont(key, context, args, flags);
        } catch (Throwable t) {
            result = new FontLoader.FontCache(-3);
        }
        return result;
    }
}
