/*
 * Static helpers for formatting floats and file sizes and for parsing numbers; where parsing or
 * conversion fails, the parsers return zero instead of throwing.
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale

class NumberUtils {

    companion object {
        /**
         * Uses the default locale, so the decimal separator follows it; decimals 2 turns 3.14159
         * into 3.14.
         */
        @JvmStatic
        fun formatFloat(f: Float, decimals: Int): String = "%.${decimals}f".format(f)

        @JvmStatic
        fun formatFloatLocale(f: Float, decimals: Int, locale: Locale): String {
            return String.format(
                locale,
                "%." + decimals + "f",
                f
            )
        }

        @JvmStatic
        fun parseFloatOrZero(input: String?): Float {
            // Null, empty or whitespace-only input gives 0 without parsing.
            if (input.isNullOrBlank()) return 0f
            return try {
                // Any exception from either branch, such as unparsable text, is caught and yields
                // 0.
                if (input.contains(".")) {
                    // Force dot parsing regardless of locale
                    input.toDouble().toFloat()
                } else {
                    // Try locale-based parsing
                    val format = NumberFormat.getInstance()
                    val number = format.parse(input)?.toDouble()
                    number?.toFloat() ?: 0f
                }
            } catch (e: Exception) {
                0f
            }
        }

        @JvmStatic
        fun formatFileSize(fileSizeInBytes: Long?): String {
            // Null counts as zero bytes.
            if (fileSizeInBytes == null)
                return "0 B"
            return when {
                fileSizeInBytes < 1024 -> "$fileSizeInBytes B"
                fileSizeInBytes < 1024 * 1024 -> {
                    val sizeInKB = fileSizeInBytes.toDouble() / 1024
                    // The suffix test formats with Locale.ROOT so the dot does not depend on the
                    // locale; e.g. 2048 bytes is 2.00 and prints 2 KB, while 1536 prints 1.50 KB
                    // in the default locale.
                    if ("%.2f".format(Locale.ROOT, sizeInKB).endsWith(".00")) "%.0f KB".format(sizeInKB) else "%.2f KB".format(sizeInKB)
                }
                fileSizeInBytes < 1024 * 1024 * 1024 -> {
                    val sizeInMB = fileSizeInBytes.toDouble() / (1024 * 1024)
                    if ("%.2f".format(Locale.ROOT, sizeInMB).endsWith(".00")) "%.0f MB".format(sizeInMB) else "%.2f MB".format(sizeInMB)
                }
                else -> {
                    val sizeInGB = fileSizeInBytes.toDouble() / (1024 * 1024 * 1024)
                    if ("%.2f".format(Locale.ROOT, sizeInGB).endsWith(".00")) "%.0f GB".format(sizeInGB) else "%.2f GB".format(sizeInGB)
                }
            }
        }

        /**
         * Int and Long convert directly, Double truncates toward zero (3.9 gives 3), a String must
         * parse as a whole number, and every other type gives 0.
         */
        @JvmStatic
        fun toLongOrZero(value: Any?): Long =
            when (value) {
                is Int -> value.toLong()
                is Long -> value
                is Double -> value.toLong()
                is String -> value.toLongOrNull() ?: 0L
                else -> 0L
            }
    }
}
