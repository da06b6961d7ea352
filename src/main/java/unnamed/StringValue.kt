/*
 * Wraps a string whose toString returns the wrapped value unchanged.
 */
package unnamed

class StringValue(val value: String) {
    override fun toString(): String = value
}
