/*
 * Declares suspend calls for a training's attendees: a list filtered by a state string and paged
 * by limit and offset, and a posted action, each failing as ErrorCode inside ApiResult.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesActionRequest
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesApiModel

import unnamed.ApiResult
import unnamed.ErrorCode

interface IAttendeesService {

    suspend fun getAttendeesListByState(
        trainingID: String,
        state: String,
        limit: Int,
        offset: Int
    ): ApiResult<AttendeesApiModel, ErrorCode>
    suspend fun postTrainingAction(trainingID: String, postBody: AttendeesActionRequest): ApiResult<Any,ErrorCode>
}
