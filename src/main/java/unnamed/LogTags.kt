/*
 * Holds a shared "Data" log tag, created once through Logger2.tagWithPrefix.
 */
package unnamed

internal object LogTags {
    val Data = Logger2.tagWithPrefix("Data")
}
