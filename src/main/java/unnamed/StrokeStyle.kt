/*
 * Describes a stroke by an inverted flag, a width and a packed colour, and builds a
 * StrokeStyleNode from them for a given EventHandler. Two instances with equal fields compare
 * equal and hash alike.
 */
package unnamed

class StrokeStyle(
    private val inverted: Boolean,
    private val width: Float,
    private val colorValue: Long,
) : NoIndicationSource {
    override fun createInstance(handler: EventHandler): NodeProvider {
        val colorProvider = object : ColorValueProvider {
            override fun color(): Long = colorValue
        }
        return StrokeStyleNode(
            handler = handler,
            inverted = inverted,
            width = width,
            color = colorProvider
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        return inverted == other.inverted &&
                FloatValues.areEqual(width, other.width) &&
                colorValue == other.colorValue
    }

    override fun hashCode(): Int {
        // The fields are folded in the order inverted, width, colour, the same three fields that
        // equals compares.
        var result = inverted.hashCode() * 31
        result = HashCodes.combine(width, result, 961)
        return colorValue.hashCode() + result
    }
}
