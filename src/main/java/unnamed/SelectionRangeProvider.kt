/*
 * Function object whose id picks its behavior: id 0 always returns null, and any other id builds a
 * delete command from the argument's next boundary.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SelectionRangeProvider(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        var command: DeleteSurroundingCommand? = null
        when (id) {
            0 -> {}
            else -> {
                val selection: BaseSelection = p as DisposableTask
                val number = selection.nextBoundary()
                if (number != null) {
                    val offset = number.toInt()
                    val packed = selection.selection
                    // The second argument is the boundary minus the low 32 bits of the packed
                    // selection; e.g. low bits 7 and boundary 10 give DeleteSurroundingCommand(0,
                    // 3). A null boundary returns null.
                    command = DeleteSurroundingCommand(0, offset - (packed and 0xffffffffL).toInt())
                }
            }
        }
        return command
    }

    companion object {
        @JvmField
        val NOOP_PROVIDER = SelectionRangeProvider(1, 0)

        @JvmField
        val BOUNDS_PROVIDER = SelectionRangeProvider(1, 1)
    }
}
