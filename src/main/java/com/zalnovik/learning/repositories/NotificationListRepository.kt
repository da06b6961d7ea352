/*
 * Paging goes through NotificationPagingSource, which gets the service, the network helper and the
 * whole request; the mark-read call goes straight to the service.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalnovik.learning.models.notificationsModel.NotificationListRequestData
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionData
import com.zalnovik.learning.models.notificationsModel.NotificationMarkReadActionResponse
import com.zalnovik.learning.services.NotificationListService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import unnamed.NetworkUtilWrapper
import unnamed.NotificationPagingSource
import unnamed.Resource

/**
 * The notification center's data: the user's notifications as pages, and read-state changes.
 */
class NotificationListRepository @Inject constructor(
    private val service: NotificationListService,
    private val networkUtilWrapper: NetworkUtilWrapper
) {

    /**
     * The factory builds a new paging source for each load that Pager starts, all over the same
     * requestData; placeholders are off.
     */
    fun getNotificationList(requestData: NotificationListRequestData): Flow<PagingData<NotificationListResponse.Notification>> =
        Pager(
            config = PagingConfig(pageSize = requestData.pageSize, enablePlaceholders = false),
            pagingSourceFactory = { NotificationPagingSource(service, networkUtilWrapper, requestData) }
        ).flow

    /**
     * Loading, then the answer or the error of the request.
     */
    fun sendNotificationMarkReadAction(
        userId: String,
        data: NotificationMarkReadActionData
    ): LiveData<Resource<NotificationMarkReadActionResponse>> = liveData(Dispatchers.IO) {
        // The block runs on Dispatchers.IO once the LiveData first has an active observer, and a
        // finished block is not run again.
        emit(Resource.loading(null))
        try {
            // markNotifications returns the answer itself, so it is wrapped as is.
            emit(Resource.success(service.markNotifications(userId, data)))
        } catch (e: Exception) {
            // A null message becomes an empty string, and the error carries no data.
            emit(Resource.error(e.message ?: "", null, null))
        }
    }
}
