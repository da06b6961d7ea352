package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.attendeesModel.AttendeeUIModel
import com.zalnovik.learning.models.lxp.attendeesModel.mapToAttendeeUIModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.services.lxp.IAttendeesService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One state's registrations of a live event (AttendeesRepository's pager), a page of pageConfig.pageSize at a time;
 * the key is the offset of the page's first attendee. Each page sets [totalCount] to the total the server reports.
 */
class AttendeesPagingSource(
    private val trainingID: String,
    private val state: String,
    private val attendeesApi: IAttendeesService,
    private val pageConfig: PageConfig,
    private val totalCount: MutableStateFlow<Int>
) : PagingSource<Int, AttendeeUIModel>() {

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, AttendeeUIModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AttendeeUIModel> {
        val offset = params.key ?: 0
        return when (val result = attendeesApi.getAttendeesListByState(trainingID, state, pageConfig.pageSize, offset)) {
            is ApiResult.Success -> {
                val total = result.data.total ?: 0
                totalCount.value = total
                val attendees = result.data.mapToAttendeeUIModel()
                val next = offset + attendees.size
                LoadResult.Page(
                    data = attendees,
                    prevKey = null,
                    nextKey = if (attendees.isNotEmpty() && next < total) next else null
                )
            }
            is ApiResult.Failure -> LoadResult.Error(Throwable(result.error.name))
        }
    }
}
