package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.notificationsModel.NotificationListRequestData
import com.zalnovik.learning.models.notificationsModel.NotificationListResponse
import com.zalnovik.learning.services.INotificationListService
import com.zalnovik.learning.services.NetworkOfflineException

/**
 * Pages of the notification center, keyed by the server's pagination token (null for the first
 * page). The page's unread count rides on its last notification.
 */
class NotificationPagingSource(
    private val service: INotificationListService,
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val requestData: NotificationListRequestData
) : PagingSource<String, NotificationListResponse.Notification>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, NotificationListResponse.Notification> {
        if (!networkUtilWrapper.isConnected()) {
            return LoadResult.Error(NetworkOfflineException(""))
        }
        return try {
            val response = service.getNotificationListAsync(
                requestData.userId,
                requestData.eventType,
                params.loadSize,
                params.key
            ).await()
            val notifications = response.notifications.orEmpty()
            notifications.lastOrNull()?.unreadCount = response.unreadCount
            LoadResult.Page(
                data = notifications,
                prevKey = null,
                nextKey = response.paginationToken?.takeIf { it.isNotEmpty() && notifications.isNotEmpty() }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Tokens only lead forward, so a refresh starts again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, NotificationListResponse.Notification>): String? = null
}
