/*
 * Supplies a MainCoroutineDispatcher to callers that need one.
 */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

public interface MainDispatcherProvider {
    MainCoroutineDispatcher provideMainDispatcher();
}
