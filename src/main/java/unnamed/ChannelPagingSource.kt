/*
 * Loads channel items for a carousel from the discover service, page by page, using a zero-based
 * page number as the key. Custom-channel carousels fetch all their items in one request for the
 * query and stop after the first page. Other types fetch pageSize items starting at an offset of
 * page times pageSize. A service error status and any thrown exception both become Paging load
 * errors.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.EntityWrapperChannel

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.FeatureChannelApiResponse
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.models.lxp.getChannelItemUiModelList
import com.zalnovik.learning.services.lxpServices.IDiscoverService

class ChannelPagingSource(
    private val discoverService: IDiscoverService,
    private val type:CarouselApiType,
    private val query:String?
):PagingSource<Int,ChannelItemUiModel>(){
    /**
     * Returns the key of the page nearest the last viewed position: its prevKey plus one or, when
     * that is null, its nextKey minus one. It returns null when nothing has been viewed yet, so
     * load starts again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int,ChannelItemUiModel>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChannelItemUiModel> {
        return try {
            val page = params.key ?: 0
            val pageSize = params.loadSize
            // The offset counts items, not pages; for example, page 3 with loadSize 20 asks for
            // items starting at 60.
            val offsetIndex = page * pageSize
            val response = if (type==CarouselApiType.CustomChannel) discoverService.getCustomChannel(
               listOf(query?:"")
            )
            else discoverService.getChannels(pageSize, offsetIndex)
            when(response.status){
                ResultStatus.LOADING -> {
                    // A loading status gives an empty page whose nextKey is this same page, so
                    // Paging requests this key again instead of ending the list.
                    return LoadResult.Page(data = emptyList(), null, page)
                }
                ResultStatus.ERROR -> return LoadResult.Error(Throwable(response.message))
                ResultStatus.SUCCESS -> Unit
            }
            // The response data is cast according to the carousel type, and null data gives an
            // empty list rather than an error.
            val items:List<ChannelItemUiModel> = when {
                type == CarouselApiType.CustomChannel -> {
                    // data is a Map<String,String>
                    val map = response.data as Map<String, Map<String, EntityWrapperChannel>>?

                    map?.let { it.getChannelItemUiModelList() } ?: emptyList()
                }

                else -> {
                    // data is a FeatureChannelApiResponse
                    val apiResponse = response.data as FeatureChannelApiResponse?
                    apiResponse?.channels ?: emptyList()
                }
            }
            // Another page is offered only for non-custom types when this page came back full.
            // With pageSize 20, a page of 20 items gives nextKey page+1, while 19 items or none
            // end the list.
            LoadResult.Page(
                data = items.toList(),
                prevKey = if (page == 0) null else page - 1,
                nextKey = if ((type!=CarouselApiType.CustomChannel) && (items.isNotEmpty()) && items.size>=pageSize) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the service call or the casts is returned as a load error instead
            // of propagating.
            LoadResult.Error(e)
        }
    }


}
