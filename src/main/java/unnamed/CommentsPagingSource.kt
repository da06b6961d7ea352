/*
 * Loads a card's comments one page at a time for Paging. Keys are zero-based page indexes, turned
 * into an offset of key times pageSize for getCommentsList. Successful responses are mapped to UI
 * models, while API failures and thrown exceptions both become LoadResult.Error.
 */
package unnamed

import timber.log.Timber

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel

import com.zalnovik.learning.models.lxp.comments.commentsApiModel.Comments
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.services.lxp.ISmartCardDetailViewService

class CommentsPagingSource(
    private val cardId: String,
    private val detailApi: ISmartCardDetailViewService,
    private val pageConfig: PageConfig
): PagingSource<Int, CommentsUiModel>() {
    val logTag = "CommentsListPagingSource"

    override fun getRefreshKey(state: PagingState<Int, CommentsUiModel>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition)
        // Recovers the key of the page nearest the anchor: a page with prevKey 2 gives 3, and the
        // first page, with no prevKey, gives nextKey 1 minus 1, so 0.
        return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentsUiModel> {
        val currentPage = params.key ?: 0

        return try {
            // Page 2 with a pageSize of 20 asks for 20 comments starting at offset 40.
            when (val result = detailApi.getCommentsList(
                cardId,
                pageConfig.pageSize,
                currentPage * pageConfig.pageSize
            )) {
                is ApiResult.Failure ->  {
                    Timber.v("$logTag, -> (load) is Result.Error")
                    // Only the error's name is kept in the Throwable message.
                    LoadResult.Error(Throwable(result.error.name))
                }
                is ApiResult.Success -> {
                    val items = (result.data as Comments).mapToCommentUi()

                    // A short page, such as 15 items when pageSize is 20, or an empty one, gets a
                    // null nextKey and ends paging; page 0 gets no prevKey.
                    LoadResult.Page(
                        data = items,
                        prevKey = if(currentPage == 0) null else currentPage - 1,
                        nextKey = if (items.isEmpty() || items.size < pageConfig.pageSize) null else currentPage + 1
                    )
                }
            }
        } catch (e: Exception) {
            Timber.v(logTag + ", CommentsListPagingSource -> (load) " + e.message)
            LoadResult.Error(e)
        }
    }
}
