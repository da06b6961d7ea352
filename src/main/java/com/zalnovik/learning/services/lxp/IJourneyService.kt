/*
 * Declares one paged read of cards for a pathway within a journey; offset comes before limit here.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.journey.JourneySectionWrapperBean

import unnamed.Resource

interface IJourneyService {
    suspend fun getJourneyPathwayCards(
        journeyId: String,
        pathwayId: String,
        offset: Int,
        limit: Int
    ): Resource<JourneySectionWrapperBean>
}
