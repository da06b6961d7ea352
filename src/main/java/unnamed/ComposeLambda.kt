/*
 * Packages a SaveableStateProvider call as a function of a composer handle and an Int. The
 * content, type, composable and changed flags are captured at construction and forwarded on every
 * invocation, with the lowest flag bit set first.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeLambda(content: SaveableStateRegistryWrapper, type: Any?, me: ComposableContent, changed: Int) : Lambda<Unit>(2), Function2<ComposerHandle, Int, Unit> {
    override fun invoke(p1: ComposerHandle, p2: Int) {
        // Bit 1 forces the provider to recompose
        val updatedChanged = ChangedFlags.update(changed or 1)
        content.SaveableStateProvider(type, me, p1, updatedChanged)
    }

    //region   =============================   DECLARATION    ============================================
    val content: SaveableStateRegistryWrapper
    val type: Any?
    val me: ComposableContent
    val changed: Int
    //endregion

    init {
        this.content = content
        this.type = type
        this.me = me
        this.changed = changed
    }
}
