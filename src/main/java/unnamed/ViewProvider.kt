/*
 * Exposes a root view and a suspending fetch that returns an untyped, nullable result.
 */
package unnamed

import android.view.View

interface ViewProvider {
    fun getRootView(): View

    suspend fun fetchItems(request: FetchRequest): Any?
}
