/*
 * Loads pages of user items for a carousel from the discover service. The carousel type picks the
 * call: CustomUser fetches the given user as a single page, and any other type fetches influencers
 * by page size and offset. Keys are zero-based page numbers.
 */
package unnamed

import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.InfluencerApiResponse
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.common.EntityWrapperUser
import com.zalnovik.learning.models.lxp.common.getUserItemUiModelList
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.services.lxpServices.IDiscoverService

class InfluencerPagingSource(
    private val discoverService: IDiscoverService,
    private val type: CarouselApiType,
    private val userId: String?
) : androidx.paging.PagingSource<Int, UserItemUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, UserItemUiModel>): Int? {
        // Takes the page closest to the anchor and derives its key from a neighbour. A prevKey of
        // 2 gives 3, or a nextKey of 1 gives 0, and the result is null if neither exists.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserItemUiModel> {
        return try {
            val currentPage = params.key ?: 0
            val pageSize = params.loadSize
            // The offset counts items, not pages; for example, page 3 with a load size of 20
            // starts at item 60.
            val offSet = currentPage * pageSize

            val response = if (type == CarouselApiType.CustomUser) {
                // A null userId is sent as an empty string in a one-element list.
                discoverService.getCustomUser(listOf(userId ?: ""))
            } else {
                discoverService.getInfluencers(pageSize, offSet)
            }

            when (response.status) {
                ResultStatus.ERROR -> LoadResult.Error(Throwable(response.message))
                ResultStatus.SUCCESS -> {
                    val apiDataList = if (type == CarouselApiType.CustomUser) {
                        (response.data as Map<String, Map<String, EntityWrapperUser>>?)?.let {
                            it.getUserItemUiModelList()
                        } ?: listOf()
                    } else {
                        (response.data as InfluencerApiResponse?)?.let {
                            it.getUserItemUiModelList()
                        } ?: listOf()
                    }
                    val data = apiDataList.toList()

                    LoadResult.Page(
                        data = data,
                        prevKey = if (currentPage == 0) null else currentPage - 1,
                        nextKey = if (data.isNullOrEmpty() || data.size < pageSize || type == CarouselApiType.CustomUser) null else currentPage + 1
                    )
                }

                // A loading status yields an empty page whose nextKey is the same page number.
                ResultStatus.LOADING -> {
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = currentPage
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
