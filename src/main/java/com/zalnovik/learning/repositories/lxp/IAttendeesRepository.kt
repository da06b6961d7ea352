/*
 * Declares attendee access for a training: a paged stream of attendees filtered by state, and an
 * action posted to the training.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesActionRequest
import com.zalnovik.learning.models.lxp.common.PageConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApiResult
import androidx.paging.PagingData
import unnamed.ErrorCode

interface IAttendeesRepository {
    suspend fun getAttendeesListByState(
        trainingID: String,
        state: String,
        pageConfig: PageConfig,
        totalCount: MutableStateFlow<Int>
    ): Flow<PagingData<AttendeeUIModel>>

    suspend fun postTrainingAction(
        trainingID: String,
        postBody: AttendeesActionRequest
    ): ApiResult<Any, ErrorCode>
}
