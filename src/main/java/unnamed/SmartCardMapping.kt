package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

fun SmartCardModel.toCardState(): SocialActionUiState {
    // A null action list makes every allow flag false.
    val actions = supportedActionList?.map { it.cardAction }
    // Missing rating, rating count and rating map default to 0, 0 and an empty map.
    return SocialActionUiState(
        cardId = smartCardId,
        isLiked = isLiked,
        isBookmarked = isBookmarked,
        isReported = isReported,
        likeCount = likeCount,
        commentCount = commentCount,
        userRating = userRating,
        avgRating = rating ?: 0L,
        totalRatings = totalRatingCount ?: 0,
        allRatings = allRatings ?: emptyMap(),
        allowLike = actions?.contains(CardAction.LikeContent) == true,
        allowBookmark = actions?.contains(CardAction.BookmarkContent) == true,
        allowComment = actions?.contains(CardAction.CreateComment) == true,
        allowRate = actions?.contains(CardAction.Rate) == true
    )
}
