package com.zalnovik.learning.models.lxp.detailviewmodel

/**
 * Where a stored smart card came from.
 */
object SmartCardDbUtils {
    enum class SmartCardSourceApi {
        DETAIL_API,
        MY_LEARNING_LIST_API
    }

    /**
     * A card from a list answer (which carries no actions or quiz) that replaces a stored card keeps
     * the stored card's detail-only fields (SmartCardRepositoryImpl.mapExistingDetails).
     */
    fun mapDetailOnlyFields(item: SmartCardModel, oldCard: SmartCardModel?, cardType: SmartCardSourceApi?) {
        if (oldCard == null || cardType == SmartCardSourceApi.DETAIL_API) return
        if (item.supportedActionList == null) item.supportedActionList = oldCard.supportedActionList
        if (item.quizDetails == null) item.quizDetails = oldCard.quizDetails
    }
}
