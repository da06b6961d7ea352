/*
 * Declares how the cards of one pathway within a journey are fetched as an offset/limit slice.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.Resource

interface IJourneyRepository {

    suspend fun getJourneyPathwayCards(
        journeyId: String,
        pathwayId: String,
        offset: Int,
        limit: Int
    ): Resource<List<SmartCardModel>>

}
