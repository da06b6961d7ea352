package unnamed

// UI state of the social actions of a card
data class SocialActionUiState(
    val cardId: String,
    val isLiked: Boolean,
    val isBookMarked: Boolean,
    val isReported: Boolean,
    val likeCount: Int,
    val commentCount: Long,
    val userRating: Int,
    val averageRating: Long,
    val totalRatingsCount: Int,
    val allRatings: Map<String, Int>,
    val canLike: Boolean,
    val canBookMark: Boolean,
    val canComment: Boolean,
    val canRate: Boolean,
)
