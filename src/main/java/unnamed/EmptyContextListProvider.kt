/*
 * Returns an empty list for any Context and ignores the context.
 */
package unnamed

import android.content.Context

internal object EmptyContextListProvider : (Context) -> List<Any> {
    override fun invoke(it: Context) = emptyList<Any>()
}
