package unnamed

/**
 * A helper method to get the selected text of this [ResultRecord]
 */
fun ResultRecord.getSelectedText(): AnnotatedText = text.subSequence(selection.min, selection.max)

/**
 * A helper method to get text after the cursor of this [ResultRecord]
 *
 * @param length Length of characters after the cursor.
 */
fun ResultRecord.getTextAfterCursor(length: Int): AnnotatedText = text.subSequence(
    startIndex = selection.max,
    endIndex = (selection.max + length).coerceAtMost(maximumValue = text.text.length)
)

/**
 * A helper method to get text before the cursor of this [ResultRecord]
 *
 * @param length Length of characters before the cursor.
 */
fun ResultRecord.getTextBeforeCursor(length: Int): AnnotatedText = text.subSequence(
    startIndex = (selection.min - length).coerceAtLeast(minimumValue = 0),
    endIndex = selection.min
)

fun ViewportHint.shouldReplace(
    previous: ViewportHint?,
    loadType: LoadType
): Boolean {
    // The type checks come before the general comparison, so the hint type decides before position
    // does.
    return when {
        // Nothing to compare against.
        previous == null -> true

        // An Initial hint never replaces an Access hint.
        previous is ViewportHint.Access && this is ViewportHint.Initial -> false

        // An Access hint replaces an Initial hint.
        this is ViewportHint.Access && previous is ViewportHint.Initial -> true

        // Otherwise any difference in position, or a higher hint for the load type, wins.
        else -> pageOffset != previous.pageOffset ||
            index != previous.index ||
            previous.hintFor(loadType) > hintFor(loadType)
    }
}
