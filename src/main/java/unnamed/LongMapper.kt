/*
 * Converts any Number with toLong, so a Double such as 2.9 becomes 2.
 */
package unnamed

object LongMapper : (Number) -> Long {
    override fun invoke(number: Number): Long {
        return number.toLong()
    }
}
