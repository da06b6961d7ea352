/*
 * Holds one shared coroutine exception handler. It is built under CoroutineExceptionHandler.Key,
 * so a coroutine context that contains it resolves it as its exception handler.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineErrorHandler {
    /**
     * A single static instance, created at class load and shared by all callers.
     */
    public static final ExceptionHandlerElement handler = new ExceptionHandlerElement(CoroutineExceptionHandler.Key);
    public CoroutineScope scope;

    /** Exception handler that ignores every uncaught coroutine exception. */
    public static final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        /**
         * The key decides which context slot the element fills; the shared instance uses the
         * exception-handler key.
         */
        public ExceptionHandlerElement(CoroutineContext.Key key) {
            super(key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
        }
    }
}
