/*
 * Builds a paged stream of attendees for one training and state by wrapping AttendeesPagingSource
 * in a Paging 3 Pager, and passes training actions on to the injected attendees service. The
 * caller's totalCount state flow is handed unchanged to each paging source the Pager creates.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeesActionRequest
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.services.lxp.IAttendeesService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AttendeesPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

class AttendeesRepository @Inject constructor(
    private val attendeesApi: IAttendeesService

) : IAttendeesRepository {

    override suspend fun getAttendeesListByState(  trainingID: String,
                                                   state: String,
                                                   pageConfig: PageConfig,
                                                   totalCount: MutableStateFlow<Int>): Flow<PagingData<AttendeeUIModel>>{
       // Page size and prefetch distance both come from pageConfig.pageSize, so with a page size
       // of 20 the next page is requested once the user is within 20 items of the loaded end. The
       // factory builds a fresh paging source with the same arguments whenever the Pager needs
       // one, such as after invalidation.
       return Pager(
        config = PagingConfig(
            pageSize = pageConfig.pageSize,
            prefetchDistance = pageConfig.pageSize
        ),
        pagingSourceFactory = {
            AttendeesPagingSource(
                trainingID = trainingID,
                state = state,
                attendeesApi = attendeesApi,
                pageConfig = pageConfig,
                totalCount = totalCount
            )
        }
    ).flow
    }

    /**
     * Returns exactly what the service call returns, with no mapping or error handling here.
     */
    override suspend fun postTrainingAction(
        trainingID: String,
        postBody: AttendeesActionRequest
    ) = attendeesApi.postTrainingAction(
        trainingID = trainingID,
        postBody = postBody
    )

}
