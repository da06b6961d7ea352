/*
 * Lays out the row found by the constraints' rowId at that row's width and height. In a lookahead
 * pass the size is 0 by 0 unless the shared state value is true.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class HighlightRangeFunction(
    val settings: SettingsStore,
    val stateFlow: ContentState<Any>
) : Lambda<Any>(3), Function3<MeasureScope, RowProvider, Constraints2, Any> {
    override fun invoke(scope: MeasureScope, p2: RowProvider, c: Constraints2): Any =
        with(p2.getRowById(c.rowId)) {
            val pack = if (scope.isLookingAhead()) {
                val value = stateFlow.state.value as Boolean
                if (!value) 0L else LongPacker.pack(width, height)
            } else LongPacker.pack(width, height)
            // The high 32 bits of the packed value give the width and the low 32 bits give the
            // height.
            scope.layout(
                (pack shr 32).toInt(),
                (pack and 4294967295L).toInt(),
                LayoutDirect(this)
            )
        }
}
