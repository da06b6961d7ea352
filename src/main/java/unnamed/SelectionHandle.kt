/*
 * Names the three handles: the cursor and the two selection ends.
 */
package unnamed

internal enum class SelectionHandle {
    Cursor,

    SelectionStart,

    SelectionEnd,
}
