package unnamed

/**
 * Tags of a bulleted list item; the opening tag is "*".
 */
data class BulletListTags(override val openingTags: String = "*") : TagWrapper(openingTags)
