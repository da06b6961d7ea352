/*
 * Wraps CompositionLocals.provideCommonLocals as a two-argument function: invoke casts the first
 * argument to the Composer, ignores the second argument and the flags value, and passes along the
 * mask from ChangedFlags.update(1).
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ContentCallSite(
    val stateHolder: HolderState,
    val params: ContentParams,
    val content: ComposableContent,
    flags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = ChangedFlags.update(1)
        CompositionLocals.provideCommonLocals(stateHolder, params, content, composer, changed)
        return Unit
    }
}
