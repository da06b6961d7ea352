/*
 * Both methods give a Flow of PagingData, so the instructor's list handles either search the same
 * way, including its error state.
 */
package com.zalnovik.learning.repositories

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalnovik.learning.models.IltSessionPartByLocatorRequestData
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.models.IltSessionPartRequestData
import com.zalnovik.learning.services.IIltGetSessionPartService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.IltSessionPagingSource
import unnamed.NetworkUtilWrapper

/**
 * The session parts an instructor teaches (InstructorSessionViewModel): a date's parts page by page
 * through IltSessionPagingSource, or the parts of one session found by its locator number.
 */
class IltSessionPartRepository @Inject constructor(
    private val iltGetSessionPartService: IIltGetSessionPartService,
    private val networkUtilWrapper: NetworkUtilWrapper
) {

    fun getSessionPart(requestData: IltSessionPartRequestData): Flow<PagingData<IltSessionPartDetails>> =
        Pager(PagingConfig(pageSize = requestData.pageSize)) {
            // Pager calls this factory for each new load and after each invalidation, so every
            // load gets its own paging source over the request's date.
            IltSessionPagingSource(iltGetSessionPartService, networkUtilWrapper, requestData.date)
        }.flow

    /**
     * Unlike the date search, one request loads only the page named in requestData, and no further
     * pages follow.
     */
    fun getSessionPartByLocatorNumber(requestData: IltSessionPartByLocatorRequestData): Flow<PagingData<IltSessionPartDetails>> =
        flow {
            val parts = iltGetSessionPartService.api.getSessionPartsByLocator(
                requestData.locatorNumber, requestData.pageNumber, requestData.pageSize
            )
            emit(PagingData.from(parts.partDetails))
        }.catch { exception ->
            // As IltSessionPagingSource takes them: a RuntimeException or IOException becomes the list's error.
            if (exception !is RuntimeException && exception !is IOException) throw exception
            // Refresh shows the error, while prepend and append report their end as reached, so
            // the list asks for no more pages; any other exception type still ends the flow.
            emit(PagingData.empty(LoadStates(LoadState.Error(exception), LoadState.NotLoading(true), LoadState.NotLoading(true))))
        }
}
