/*
 * Maps a smart card model into social-action UI state, using zero or empty defaults for missing
 * rating data and deriving each permission flag from the card's supported actions.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

fun SmartCardModel.toCardState(): SocialActionUiState {
    // A null action list stays null, so every can-flag becomes false, and an empty list also gives
    // false.
    val actions = supportedActionList?.map { it.cardAction }
    return SocialActionUiState(
        cardId = smartCardId,
        isLiked = isLiked,
        isBookMarked = isBookmarked,
        isReported = isReported,
        likeCount = likeCount,
        commentCount = commentCount,
        userRating = userRating,
        averageRating = rating ?: 0L,
        totalRatingsCount = totalRatingCount ?: 0,
        allRatings = allRatings ?: emptyMap(),
        canLike = actions?.contains(CardAction.LikeContent) == true,
        canBookMark = actions?.contains(CardAction.BookmarkContent) == true,
        canComment = actions?.contains(CardAction.CreateComment) == true,
        canRate = actions?.contains(CardAction.Rate) == true
    )
}
