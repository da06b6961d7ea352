package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ILearnerHomePreferencesService
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CarouselOrderStore
import unnamed.CoroutineScopeFactory
import unnamed.Resource

/**
 * The user's carousel order: the stored one (CarouselOrderStore, under the user's unique key), which each fetch
 * also reads again from the learner home preferences of the LMS and stores; a failed read keeps the stored one.
 */
class CarouselOrderRepository @Inject constructor(
    private val carouselOrderStore: CarouselOrderStore,
    private val learnerHomePreferencesService: ILearnerHomePreferencesService,
    private val coroutineUtils: CoroutineScopeFactory
) : ICarouselOrderRepository {

    override fun fetch(user: User): LiveData<Resource<List<com.zalnovik.learning.models.CarouselOrder>?>> {
        coroutineUtils.createDefaultScope().launch {
            try {
                learnerHomePreferencesService.api.fetch().body()?.let { carouselOrderStore.save(it.unwrap(user)) }
            } catch (e: Exception) {
                Timber.w(e, "Carousel order not read")
            }
        }
        return carouselOrderStore.fetch(user).map { Resource.success(it) }
    }

    override fun remove(user: User) = carouselOrderStore.remove(user)
}
