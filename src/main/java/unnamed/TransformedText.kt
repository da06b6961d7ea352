/*
 * Pairs transformed text with the mapping between its offsets.
 */
package unnamed

data class TransformedText(val text: AnnotatedText, val offsetMapping: OffsetMapping)
