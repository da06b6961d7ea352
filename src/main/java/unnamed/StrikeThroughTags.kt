/*
 * Tag pair that wraps text in double tildes on both sides.
 */
package unnamed

internal data class StrikeThroughTags(
  override val openingTags: String = "~~",
  override val closingTags: String = "~~"
) : TagWrapper(openingTags, closingTags)
