/*
 * Runs internal content searches over Retrofit: a Gson with a custom Author deserializer backs a
 * lazily built API, and each request targets the configured content URL, its outcome mapped to a
 * Resource.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Author
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiClientProvider
import unnamed.GalaxyConfigHelper
import unnamed.Resource
import unnamed.StatusErrorMapper
import javax.inject.Inject

class InternalContentSearchService @Inject constructor(
    val galaxyHttpClientManager: ApiClientProvider,
    val apiResponseHandler: StatusErrorMapper
) : IInternalContentSearchService{

    /**
     * Registers AuthorDeserializer so Author values are parsed by custom logic rather than Gson's
     * default reflection.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(Author::class.java, AuthorDeserializer()).create()
    private val internalContentSearchAPI: IInternalContentSearchAPI by lazy {
        galaxyHttpClientManager.createService(
            IInternalContentSearchAPI::class.java,
            GsonConverterFactory.create(gson)
        )
    }

    /**
     * Read once on first use and then cached, so a later reassignment of
     * GalaxyConfigHelper.config, including one after a null first read, is not seen here.
     */
    private val orgDetails : GalaxyConfiguration? by lazy {
        GalaxyConfigHelper.config
    }

    override suspend fun getContentSuggestions(
        postData: InternalContentSearchModel
    ): Resource<ProviderRecommendationApiModel> {
        // A null config or eclUrl yields an empty prefix, leaving only the path
        // /api/v3/content_items/internal_contents_search.
        val url = "${orgDetails?.eclUrl ?: ""}/api/v3/content_items/internal_contents_search"
        return apiResponseHandler.processApiCall {
            internalContentSearchAPI.getInternalContentSearch(postData, url)
        }
    }
}
