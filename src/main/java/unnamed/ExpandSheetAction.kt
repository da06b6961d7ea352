/*
 * Callback that marks the chart sheet as expanded and always returns true.
 */
package unnamed

public class ExpandSheetAction (
    private val sheet: ChartState
) : () -> Boolean {

    override fun invoke(): Boolean {
        sheet.isExpanded = true
        return true
    }
}
