/*
 * Defines clipboard context-menu actions whose id also serves as the menu order and whose title is
 * an Android system string.
 */
package unnamed

enum class ContextMenuAction(val id: Int) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    val order = id

    val titleResource: Int
        get() = when (this) {
            Copy -> android.R.string.copy
            Paste -> android.R.string.paste
            Cut -> android.R.string.cut
            SelectAll -> android.R.string.selectAll
        }
}
