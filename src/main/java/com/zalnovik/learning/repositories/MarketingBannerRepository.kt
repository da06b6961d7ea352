/*
 * Every Resource sent carries the rows read anew from the box, so observers see what is stored
 * after each step.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.MarketingBanner
import com.zalnovik.learning.models.MarketingBanner_
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.IMarketingBannerService
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeFactory
import unnamed.Resource

/**
 * The user's banners (one MarketingBanner row under the user's unique key): the stored ones at once, then the ones the
 * LMS gives, which replace them; a failed read keeps the stored ones.
 */
class MarketingBannerRepository @Inject constructor(
    boxStore: BoxStore,
    private val marketingBannerService: IMarketingBannerService,
    private val coroutineUtils: CoroutineScopeFactory
) : IMarketingBannerRepository {

    private val box = boxStore.boxFor(MarketingBanner::class.java)

    override fun fetch(user: User): LiveData<Resource<List<MarketingBanner>>> {
        // The first value is set on the calling thread with the stored rows, before the network
        // read starts.
        val result = MutableLiveData<Resource<List<MarketingBanner>>>(Resource.loading(stored(user)))
        coroutineUtils.createDefaultScope().launch {
            result.postValue(
                try {
                    val response = marketingBannerService.api.fetch()
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // A null data field from the LMS is stored as an empty banner list.
                        val banner = MarketingBanner(key = user.uniqueKey, banners = body.data.orEmpty())
                        // Taking the stored row's id makes put overwrite that row instead of
                        // adding another one under the same key.
                        stored(user).firstOrNull()?.let { banner.id = it.id }
                        box.put(banner)
                        Resource.success(stored(user))
                    } else {
                        // A failed answer or a missing body reports the HTTP message and keeps the
                        // stored rows as data.
                        Resource.error(response.message(), stored(user))
                    }
                } catch (e: Exception) {
                    Resource.error(e.message, stored(user))
                }
            )
        }
        return result
    }

    override fun remove(user: User) {
        // Deletes every row under the user's key; use closes the query afterwards.
        box.query(MarketingBanner_.key.equal(user.uniqueKey)).build().use { it.remove() }
    }

    /**
     * Closes the query after reading, and returns an empty list when the user has no row.
     */
    private fun stored(user: User): List<MarketingBanner> =
        box.query(MarketingBanner_.key.equal(user.uniqueKey)).build().use { it.find() }
}
