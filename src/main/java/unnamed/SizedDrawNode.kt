/*
 * On each draw, this prepares semantics and then passes lazily read current and maximum scroll
 * positions. They go as progress when useProgress is set, else as a range.
 */
package unnamed

import androidx.compose.ui.Modifier

class SizedDrawNode : Modifier.Node(), SemanticsApplier {
    @JvmField
    var useProgress: Boolean = false
    /**
     * Must be assigned before the range lambdas run, or reading it throws.
     */
    lateinit var scrollValues: ScrollValues

    override fun draw(valueSetter: ValueSetter) {
        prepareSemantics(valueSetter)
        // Current and maximum scroll position, read lazily
        val range = ScrollRange(
            { scrollValues.position.intValue.toFloat() },
            { scrollValues.maxPosition.intValue.toFloat() }
        )
        if (useProgress) {
            setProgress(valueSetter, range)
        } else {
            setRange(valueSetter, range)
        }
    }
}
