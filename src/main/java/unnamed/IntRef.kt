package unnamed

/**
 * A holder of a mutable [Int] value.
 */
public class IntRef(@Suppress("UNUSED_PARAMETER") initial: Int) {
    /** The value held by this holder; it always starts at 0. */
    @JvmField
    public var element: Int = 0

    /**
     * The constructor argument is ignored, so element starts at 0 with either constructor.
     */
    public constructor() : this(0)

    /** Returns the [element] followed by this holder's hash code in hex. */
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
