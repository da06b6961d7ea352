/*
 * Fetches one page of cards for a journey pathway through IJourneyService and maps the cards into
 * SmartCardModel items. A success yields Resource.success with the mapped list. Any other status
 * becomes Resource.error carrying the service's message and error code.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.lxp.IJourneyService

import javax.inject.Inject

import kotlin.collections.emptyList

import unnamed.Resource
import unnamed.ResultStatus

class JourneyRepository @Inject constructor(private val journeyAPI: IJourneyService): IJourneyRepository {
        override suspend fun getJourneyPathwayCards(
            journeyId: String,
            pathwayId: String,
            offset: Int,
            limit: Int
        ): Resource<List<SmartCardModel>> {
            val result  = journeyAPI.getJourneyPathwayCards(journeyId,pathwayId,offset,limit )
            return when(result.status){
                ResultStatus.SUCCESS-> {
                    // A success with null data or null cards becomes an empty list, so callers get
                    // success with zero items instead of a null payload.
                    val data = result.data?.cards?.let {

                        // A new CardsMappingUtil is built on each successful call.
                        CardsMappingUtil().mapToSmartCardList(it,true)
                    }?: emptyList()

                    Resource.success(data)


                }
                else -> Resource.error(message = result.message, code = result.error)
            }

        }
    }
