/*
 * Builds or reuses a remembered MappedResult painter for an image request inside a composition
 * session. The ImageLoader is read from the session before the group opened by setIndex begins.
 * Inside the group, the request is resolved and checked, and two consecutive slots hold the
 * painter and a holder for a remembered coroutine scope; each is created only when its slot reads
 * EMPTY. The painter's fields are then refreshed and init(args) runs, all inside a trace section
 * that the finally block always closes.
 */
package unnamed;

import android.os.Trace;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class AsyncImagePainterKt {
    public static final MappedResult rememberImagePainter(final ImageRequest imageRequest, final ContextHolder2 contextHolder2, final Function1 function1, final SmartCardNavigationHandler smartCardNavigationHandler, final ContentScale contentScale, final MutableSession mutableSession) {
        final ImageLoader imageLoader = (ImageLoader) mutableSession.resolve(ExecutorHolder2.EXECUTOR);
        mutableSession.setIndex(-1242991349);
        Trace.beginSection("rememberAsyncImagePainter");
        try {
            // Resolution runs on every call, so a changed request still reaches a reused painter
            // through init(args) below.
            final ImageRequest resolveRequest = RequestUtils.resolveRequest(imageRequest, mutableSession);
            RequestUtils.checkRequest(resolveRequest);
            final MappedResult.Args args = new MappedResult.Args(contextHolder2, resolveRequest, imageLoader);
            Object current;
            // Only the first pass creates the painter; later passes get the stored instance back,
            // which is why the field assignments below run every time.
            if ((current = mutableSession.getCurrent()) == MutableSession.EmptyHolder.EMPTY) {
                current = new MappedResult(args);
                mutableSession.setValue(current);
            }
            final MappedResult mappedResult = (MappedResult) current;
            Object current2;
            if ((current2 = mutableSession.getCurrent()) == MutableSession.EmptyHolder.EMPTY) {
                current2 = new CoroutineScopeHolder(RememberUtilsKt.rememberCoroutineScope(EmptyCoroutineContext.INSTANCE, mutableSession));
                mutableSession.setValue(current2);
            }
            mappedResult.coroutineScope = ((CoroutineScopeHolder) current2).scope;
            mappedResult.onStateChange = function1;
            mappedResult.handler = smartCardNavigationHandler;
            mappedResult.contentScale = contentScale;
            mappedResult.filterQuality = 1;
            mappedResult.defaultFilter = RequestUtils.getDefault(mutableSession);
            // init runs last, after every field above has been assigned for this pass.
            mappedResult.init(args);
            mutableSession.reset();
            return mappedResult;
        } finally {
            Trace.endSection();
        }
    }
}
