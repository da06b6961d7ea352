/*
 * Accepts a string and a flag and ignores both.
 */
package unnamed

class NoOpStringCallback : (String, Boolean) -> Unit {
    override fun invoke(
        value: String,
        flag: Boolean,
    ) {
    }
}
