package unnamed

/** An option of a goal comment's options sheet: its icon and its title (MoreGoalCommentOptionsResultListener reads the title). */
data class ImageUrls(val iconRes: Int, val titleRes: Int)
