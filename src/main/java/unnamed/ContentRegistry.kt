/*
 * Keeps an ordered list of composable entries and renders them in insertion order inside one
 * restart group. addEntry wraps a label provider, an enabled flag and a callback into
 * LabeledContent and appends it as a composable lambda.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class ContentRegistry {

    val entries: ChildList<(ContentScope, Composer, Int) -> Unit> = ChildList()

    fun renderEntries(scope: ContentScope, composer: Composer, flags: Int) {
        val restartComposer = composer.startRestartGroup(1320309496)
        // The value 4 or 2 records whether scope changed, and 32 or 16 whether this registry did.
        // With flags 0 and nothing changed, dirty is 2 or 16 = 18, and 18 and 0x13 gives 18, so
        // the group is skipped.
        val dirty = (if (restartComposer.changed(scope)) 4 else 2) or flags or (if (restartComposer.changed(this)) 32 else 16)
        if ((dirty and 0x13) == 18 && restartComposer.isActive) {
            restartComposer.skipToGroupEnd()
        } else {
            val size = entries.size
            for (i in 0 until size) {
                val entryContent = entries.get(i)
                // pass only the scope's change bits to each registered entry
                entryContent.invoke(scope, restartComposer, dirty and 0x0E)
            }
        }
        val updateScope = restartComposer.endRestartGroup()
        if (updateScope != null) {
            // The restart block re-renders the whole list with interleaveBits(1) as flags.
            updateScope.block = { nextComposer: Composer, _: Int ->
                renderEntries(scope, nextComposer, interleaveBits(1))
            }
        }
    }

    companion object {

        @JvmStatic
        fun addEntry(registry: ContentRegistry, labelProvider: ComposableLambda2, enabled: Boolean, content: () -> Unit) {
            val labeledContent = LabeledContent(labelProvider, enabled, content)
            val lambda = ComposableLambda(true, 262103052, labeledContent)
            registry.entries.add(lambda)
        }
    }
}
