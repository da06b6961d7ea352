/*
 * Composable content block that lays out a TaskTargetColumn with the shared small and medium
 * spacings, wrapping the captured title and subtitle blocks in a composable lambda built from
 * TaskTargetContent.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.composableLambda

class ContentSlotLambda3(
    val titleContent: ComposableBlock,
    val subtitleContent: ComposableBlock
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GroupComposer
        // Skips only when the low two bits of the flags equal 2 and the composer reports skipping.
        // For example, flags 6 (binary 110) give 2 and may skip, while flags 5 give 1 and always
        // lay out again.
        if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToEnd()
        } else {
            val smallSpacing = GoalTaskLayoutsKt.SmallSpacing
            val mediumSpacing = GoalTaskLayoutsKt.MediumSpacing
            GoalTaskLayoutsKt.TaskTargetColumn(
                smallSpacing,
                mediumSpacing,
                composableLambda(composer, 1887135077, true, TaskTargetContent(titleContent, subtitleContent)),
                composer,
                438
            )
        }
        return Unit
    }
}
