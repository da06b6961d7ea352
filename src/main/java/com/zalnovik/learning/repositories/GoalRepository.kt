/*
 * Provides goal data access over IGoalServices in three styles. Calls that return Retrofit
 * responses go through resource, which turns a success, an error status or a thrown exception into
 * a Resource. Calls that return model types pass the service result straight back, so their
 * exceptions reach the caller. List screens get Paging flows built by pager from a factory that
 * makes a new PagingSource for each load generation. PageNumberSource pages the team list and the
 * member goal list by page number, checks connectivity before each request, and stops once
 * totalRecords is covered.
 */
package com.zalnovik.learning.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import com.zalnovik.learning.models.goals.GoalCommentRequestModel
import com.zalnovik.learning.models.goals.GoalCommentValidationResponse
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import com.zalnovik.learning.models.goals.GoalDetailsProgressBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalOverallProgressResponse
import com.zalnovik.learning.models.goals.AlignGoalListResponse
import com.zalnovik.learning.models.goals.GoalHierarchyList
import unnamed.AlignGoalPagingSource
import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTargetProgressBean
import com.zalnovik.learning.models.goals.GoalTargetTypeModel
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SaveAttachmentRequest
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import com.zalnovik.learning.services.IGoalServices
import com.zalnovik.learning.services.NetworkOfflineException
import java.io.File
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import unnamed.GoalCommentsPageSource
import unnamed.GoalPagingSource
import unnamed.NetworkUtilWrapper
import unnamed.Resource
import unnamed.SearchTeamMemberPagingSource

/**
 * Used as the page size for every Pager here and as the per-request count that PageNumberSource
 * asks for. Its nextKey test also multiplies by this value, so changing it changes where paging
 * stops.
 */
const val NETWORK_PAGE_SIZE = 20
/**
 * Sent as a string page size, so one request asks for up to 1000 tasks or targets.
 */
const val TASK_TARGET_LIST_PAGE_SIZE = 1000

class GoalRepository(
    private val goalServices: IGoalServices,
    private val networkUtilWrapper: NetworkUtilWrapper
) : IGoalRepository {

    override suspend fun getGoalPreferencesDetail(): Resource<GoalPreferenceResponse> =
        resource { goalServices.getGoalPreferencesDetail() }

    /**
     * A null userDateFormat becomes an empty string, and the cancelled flag is inverted:
     * displayCancelled true sends hideCancelled false.
     */
    override suspend fun getGoalOverallProgress(filter: GoalMoreFilterSelectedBean): Resource<GoalOverallProgressResponse> =
        getGoalOverallProgress(filter.hideCompleted, filter.startDate, filter.endDate, filter.userDateFormat ?: "", !filter.displayCancelled)

    override suspend fun getGoalOverallProgress(hideCompleted: Boolean?, startDate: String, endDate: String, userDateFormat: String, hideCancelled: Boolean?): Resource<GoalOverallProgressResponse> =
        resource { goalServices.getGoalOverallProgress(hideCompleted, startDate, endDate, userDateFormat, hideCancelled) }

    override suspend fun createGoal(model: CreateGoalRequestModel): Resource<Any> =
        resource { goalServices.createGoal(model) }

    /**
     * Unlike the resource-wrapped calls, this call and the other direct service calls let
     * exceptions propagate to the caller.
     */
    override suspend fun getAlignGoalDetailsOrEmpty(goalId: Int): GoalDetailsResponseBean = goalServices.getAlignGoalDetailsOrEmpty(goalId)

    override suspend fun getAlignGoalHierarchy(goalId: String, parentGoalId: String): GoalHierarchyList =
        goalServices.getAlignGoalHierarchy(goalId, parentGoalId)

    /**
     * A lambda is passed to pager instead of a source instance, because Paging needs a fresh
     * PagingSource each time the old one is invalidated.
     */
    override fun getAlignedGoalList(userId: String?): Flow<PagingData<AlignGoalListResponse.AlignGoalModel>> =
        pager { AlignGoalPagingSource(goalServices, networkUtilWrapper, userId) }

    override suspend fun getPerspectives(goalId: String): GoalPerspectiveCategoryModel = goalServices.getPerspectives(goalId)

    override suspend fun getCategories(perspectiveId: String): GoalPerspectiveCategoryModel = goalServices.getCategories(perspectiveId)

    override suspend fun getTargetType(): GoalTargetTypeModel = goalServices.getTargetType()

    override suspend fun getSuccessDescriptors(goalId: String): SuccessDescriptorsModel = goalServices.getSuccessDescriptors(goalId)

    override suspend fun getTaskOrTargetList(goalId: String, type: String): GoalTaskTargetResponse =
        goalServices.getTaskOrTargetList(goalId, type, TASK_TARGET_LIST_PAGE_SIZE.toString())

    override suspend fun fetchTaskOrTargetDetails(goalId: String, taskTargetId: String): GoalTaskTargetResponse =
        goalServices.fetchTaskOrTargetDetails(goalId, taskTargetId)

    override suspend fun getTaskOrTargetDetails(taskId: String, targetId: String): Resource<GoalTaskTargetResponse> =
        resource { goalServices.getTaskOrTargetDetails(taskId, targetId) }

    override suspend fun updateGoalProgress(goalId: String, model: GoalDetailsProgressBean): Resource<Any> =
        resource { goalServices.updateGoalProgress(goalId, model) }

    override suspend fun updateGoalTargetProgress(goalId: String, targetId: String, model: GoalTargetProgressBean): Resource<Any> =
        resource { goalServices.updateGoalTargetProgress(goalId, targetId, model) }

    override suspend fun updateGoalTaskProgress(goalId: String, taskId: String, model: GoalDetailsProgressBean): Resource<Any> =
        resource { goalServices.updateGoalTaskProgress(goalId, taskId, model) }

    override suspend fun getAttachmentsList(goalId: String): GoalAttachmentBean = goalServices.getAttachmentsList(goalId)

    override suspend fun uploadAttachment(file: File, name: String): Resource<GoalAttachmentResponse> =
        resource { goalServices.uploadAttachment(file, name) }

    override suspend fun updateAttachment(request: SaveAttachmentRequest): Resource<Any> =
        resource { goalServices.updateAttachment(request) }

    override suspend fun saveGoalComment(goalId: Int, model: GoalCommentRequestModel): Resource<GoalCommentValidationResponse> =
        resource { goalServices.saveGoalComment(goalId, model) }

    override suspend fun deleteGoalComment(commentId: Int): Resource<Any> =
        resource { goalServices.deleteGoalComment(commentId) }

    override fun getGoalComments(goalId: Int): Flow<PagingData<GoalCommentsResponse.CommentObj>> =
        pager { GoalCommentsPageSource(goalId, goalServices, networkUtilWrapper) }

    override fun getGoalList(filter: GoalMoreFilterSelectedBean): Flow<PagingData<GoalListResponse.Goal>> =
        pager { GoalPagingSource(goalServices, networkUtilWrapper, filter) }

    override fun fetchTeamList(filter: GoalMoreFilterSelectedBean): Flow<PagingData<TeamGoalTeamMemberResponse.TeamGoalTeamMember>> =
        pager {
            // The lambda returns the raw response for status checks, plus the list and
            // totalRecords. A null body yields null, which PageNumberSource reads as an empty page
            // with no next page.
            PageNumberSource(networkUtilWrapper) { page ->
                val response = goalServices.fetchTeamList(NETWORK_PAGE_SIZE, page, filter)
                response to response.body()?.let { it.list to it.totalRecords }
            }
        }

    override fun fetchMemberGoalList(memberId: Int, filter: GoalMoreFilterSelectedBean): Flow<PagingData<GoalListResponse.Goal>> =
        pager {
            // Uses the same paging as the team list, narrowed to one member's goals by memberId.
            PageNumberSource(networkUtilWrapper) { page ->
                val response = goalServices.fetchMemberGoalList(memberId, NETWORK_PAGE_SIZE, page, filter)
                response to response.body()?.let { it.list to it.totalRecords }
            }
        }

    override fun searchMember(searchText: String): Flow<PagingData<SearchTeamMemberResponse.SearchTeamMember>> =
        pager { SearchTeamMemberPagingSource(goalServices, networkUtilWrapper, searchText) }

    /**
     * Placeholders are off, so PagingData holds only loaded items. Paging's first load requests a
     * larger loadSize than pageSize, but PageNumberSource ignores loadSize and always fetches
     * NETWORK_PAGE_SIZE rows per page.
     */
    private fun <T : Any> pager(source: () -> PagingSource<Int, T>): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false), pagingSourceFactory = source).flow

    /** A successful answer gives its body; another status or a thrown exception an error with the message. */
    override suspend fun fetchTeamMembers(goalId: String): com.zalnovik.learning.models.goals.AssignTeamMembersResponse =
        goalServices.fetchTeamMembers(goalId)

    /**
     * A success may still carry a null body, which becomes Resource.success(null). For a failing
     * status, the reason phrase is used, falling back to the status code when the phrase is blank:
     * a 404 with an empty phrase gives the message 404. An exception without a message gives an
     * empty message.
     */
    private suspend fun <T> resource(call: suspend () -> Response<T>): Resource<T> =
        try {
            val response = call()
            if (response.isSuccessful) Resource.success(response.body())
            else Resource.error(response.message().ifBlank { response.code().toString() }, null)
        } catch (e: Exception) {
            Resource.error(e.message ?: "", null)
        }

    /**
     * Pages 1, 2, ... of NETWORK_PAGE_SIZE items, as GoalPagingSource reads them, for the team
     * lists that have no paging source of their own.
     */
    private class PageNumberSource<T : Any>(
        private val networkUtilWrapper: NetworkUtilWrapper,
        private val fetch: suspend (Int) -> Pair<Response<*>, Pair<List<T>?, Int?>?>
    ) : PagingSource<Int, T>() {
        /**
         * Picks the page around the last viewed position so that a refresh reloads it. A page with
         * prevKey 2 gives 3, and the first page (prevKey null, nextKey 2) gives 1. With no anchor
         * it returns null, and load falls back to page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, T>): Int? =
            state.anchorPosition?.let { anchor ->
                val page = state.closestPageToPosition(anchor)
                page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
            }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            val page = params.key ?: 1
            return try {
                // Checks connectivity first, so no request is made while offline.
                if (!networkUtilWrapper.isConnected()) return LoadResult.Error(NetworkOfflineException(""))
                val (response, body) = fetch(page)
                // A failing status becomes a load error carrying the HTTP reason phrase, not a
                // thrown exception.
                if (!response.isSuccessful) return LoadResult.Error(Throwable(response.message()))
                // Another page exists only while totalRecords exceeds the rows fetched so far.
                // With 45 records, page 2 covers 40 rows, so the next key is 3; page 3 covers 60
                // rows, so the next key is null. A missing body or total counts as 0 and ends
                // paging.
                val nextKey = if ((body?.second ?: 0) > NETWORK_PAGE_SIZE * page) page + 1 else null
                // Page 1 has no prevKey, so paging never reaches page 0.
                LoadResult.Page(body?.first ?: emptyList(), if (page == 1) null else page - 1, nextKey)
            } catch (e: Exception) {
                // Exceptions from the connectivity check or the fetch surface as a load error
                // instead of escaping to the collector.
                LoadResult.Error(e)
            }
        }
    }
}
