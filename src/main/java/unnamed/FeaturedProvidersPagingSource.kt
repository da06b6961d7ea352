/*
 * Pages provider items for a carousel from the discover service. Keys are zero-based page numbers.
 * Load turns the page and load size into an offset, then calls either the custom-provider endpoint
 * with a single provider id or the featured-providers endpoint. It maps the response into UI
 * models. Custom-provider results are always a single page, since their nextKey is forced to null.
 * Service errors and thrown exceptions both become LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.lxp.common.FeatureProvidersApiResponse
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.getProviderItemUiModelList
import com.zalnovik.learning.models.lxp.common.EntityWrapperProvider
import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType
import com.zalnovik.learning.services.lxpServices.IDiscoverService

class FeaturedProvidersPagingSource(
    private val discoverService: IDiscoverService,
    private val type: CarouselApiType,
    private val providerId: String?,
    private val featureProviderBaseUrl: String,
    private val featureProviderTeamIds: Array<Int?>,
) : PagingSource<Int, ProviderItemUiModel>() {

    override fun getRefreshKey(state: PagingState<Int, ProviderItemUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // If the anchor page has prevKey 2, the refresh reloads page 3. A first page has no
            // prevKey, so its nextKey 1 gives page 0.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProviderItemUiModel> {
        return try {
            val page = params.key ?: 0 // set page 0 as default
            val limit = params.loadSize
            // With loadSize 20, page 2 starts at offset 40.
            val offset = page * limit
            val tg = if (type == CarouselApiType.CustomProvider) {
                // A null provider id is sent as an empty string.
                discoverService.getCustomProvider(listOf(providerId.orEmpty()))
            } else {
                discoverService.getFeaturedProviders(
                    featureProviderBaseUrl,
                    featureProviderTeamIds,
                    limit,
                    offset
                )
            }
            when (tg.status) {
                ResultStatus.SUCCESS -> {
                    // A response of the wrong shape gives null from the safe cast, and a mapping
                    // exception gives an empty list. Both end as an empty page.
                    val list = try {
                        if (type == CarouselApiType.CustomProvider) {
                            (tg.data as? Map<String, Map<String, EntityWrapperProvider>>)?.let { data ->
                                data.getProviderItemUiModelList()
                            }
                        } else {
                            (tg.data as? FeatureProvidersApiResponse)?.let {
                                it.getProviderItemUiModelList()
                            }
                        }
                    } catch (e: Exception) {
                        emptyList()
                    }
                    val items = list.orEmpty().toList()
                    // A short page ends paging. With limit 20 and 12 items, nextKey is null.
                    val nextKey = if (items.isEmpty() || items.size < limit) {
                        null
                    } else {
                        page + 1
                    }

                    return LoadResult.Page(
                        data = items,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (type == CarouselApiType.CustomProvider) null else nextKey // set nextKey as null, if requested for custom provider
                    )
                }
                ResultStatus.ERROR -> {
                    LoadResult.Error(Throwable(tg.message))
                }
                // While the service reports loading, an empty page is returned whose nextKey is
                // the same page, so it can be requested again.
                ResultStatus.LOADING -> {
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = page
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
