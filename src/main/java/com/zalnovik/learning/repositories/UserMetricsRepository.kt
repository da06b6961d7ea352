package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import timber.log.Timber
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserMetrics
import com.zalnovik.learning.services.UserMetricsService
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CoroutineScopeFactory
import unnamed.Resource
import unnamed.UserMetricsDataSource

/**
 * The signed-in user's dashboard numbers from the local store ([UserMetricsDataSource]), keyed by
 * portal and user id as [UserMetrics.makeKey] builds them; each fetch also reads them again from the LMS
 * ([UserMetricsService]) into the store, which then emits them (a failed read keeps the stored ones).
 */
class UserMetricsRepository @Inject constructor(
    private val userMetricsDataSource: UserMetricsDataSource,
    private val user: User,
    private val userMetricsService: UserMetricsService,
    private val coroutineUtils: CoroutineScopeFactory
) : IUserMetricsRepository {

    override fun fetch(userId: String): LiveData<Resource<UserMetrics>> {
        coroutineUtils.createDefaultScope().launch {
            try {
                userMetricsService.api.fetch().body()?.let { userMetricsDataSource.saveMetrics(it.unwrap(user)) }
            } catch (e: Exception) {
                Timber.w(e, "User metrics not read")
            }
        }
        return userMetricsDataSource.fetch("${user.portalString}_$userId").map { Resource.success(it) }
    }

    override fun remove(user: User) {
        userMetricsDataSource.remove(UserMetrics.makeKey(user))
    }
}
