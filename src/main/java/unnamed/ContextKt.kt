package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * Unwraps ContextWrapper chains recursively and returns null once the chain reaches a context that
 * is neither type.
 */
fun Context.findActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * This matches substrings: an empty match is true for any non-empty array.
 */
fun Array<String>.containsMatch(match: String): Boolean = any { it.contains(match) }

// For each 3-bit slot, the low flag bit becomes low|high and the high bit becomes low&high.
@PublishedApi
internal fun Int.interleaveBits(): Int {
    val lowBits = this and 0x12492492
    val highBits = this and 0x24924924
    return (this and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}
