/*
 * Holds a font request together with its cache key, context and flags so the fetch can be run
 * later as a Callable. call() wraps the single request in an unmodifiable one-element list and
 * passes everything to FontLoader.fetchFont, returning its result.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ContextTaskCallable implements Callable {
    public final String cacheKey;
    public final Context context;
    public final FontQuery request;
    public final int flags;

    public ContextTaskCallable(String cacheKey, Context context, FontQuery request, int flags) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.flags = flags;
    }

    @Override
    public final Object call() throws Exception {
        Object[] temp = {request};
        ArrayList list = new ArrayList<>(1);
        Object el = temp[0];
        // A null request fails here with NullPointerException before any fetch starts.
        Objects.requireNonNull(el);
        list.add(el);
        List immutableList = Collections.unmodifiableList(list);
        return FontLoader.fetchFont(cacheKey, context, immutableList, flags);
    }
}
