package unnamed

import android.text.Layout

/**
 * Utility object contains helper properties used to set alignment of the text
 */
object TextAlignments{
    /**
     * The platform's ALIGN_LEFT alignment if it exists, else ALIGN_NORMAL.
     */
    val LeftAlignment: Layout.Alignment

    /**
     * The platform's ALIGN_RIGHT alignment if it exists, else ALIGN_NORMAL.
     */
    val RightAlignment: Layout.Alignment

    /**
     * Both fall back to ALIGN_NORMAL, so the properties are always set even when a name is absent.
     */
    init {
        var leftAlignment = Layout.Alignment.ALIGN_NORMAL
        var rightAlignment = Layout.Alignment.ALIGN_NORMAL
        // The alignments are looked up by name as the constants are not part of the public API.
        Layout.Alignment.values().forEach { alignment ->
            if (alignment.name == "ALIGN_LEFT") {
                // If a name occurs more than once, the last match wins. Lookup runs once, on first
                // access to the object.
                leftAlignment = alignment
            } else if (alignment.name == "ALIGN_RIGHT") {
                rightAlignment = alignment
            }
        }
        LeftAlignment = leftAlignment
        RightAlignment = rightAlignment
    }
}
