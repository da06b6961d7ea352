package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserMetrics
import javax.inject.Inject
import unnamed.Resource
import unnamed.UserMetricsDataSource

/**
 * The signed-in user's dashboard numbers from the local store ([UserMetricsDataSource]), keyed by
 * portal and user id as [UserMetrics.makeKey] builds them.
 */
class UserMetricsRepository @Inject constructor(
    private val userMetricsDataSource: UserMetricsDataSource,
    private val user: User
) : IUserMetricsRepository {

    override fun fetch(userId: String): LiveData<Resource<UserMetrics>> =
        userMetricsDataSource.fetch("${user.portalString}_$userId").map { Resource.success(it) }

    override fun remove(user: User) {
        userMetricsDataSource.remove(UserMetrics.makeKey(user))
    }
}
