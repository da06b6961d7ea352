/*
 * Exposes a zero default and calls WorkLogger.tagWithPrefix when the object is first initialized.
 */
package unnamed

object InputMergerTags {
    @JvmField
    public val defaultValue: Int = 0

    init {
        WorkLogger.tagWithPrefix("InputMerger")
    }
}
