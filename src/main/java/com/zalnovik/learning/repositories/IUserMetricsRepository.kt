package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserMetrics
import unnamed.Resource

/**
 * The user's learning dashboard numbers, stored per user and portal and refreshed from the LMS.
 */
interface IUserMetricsRepository {

    fun fetch(userId: String): LiveData<Resource<UserMetrics>>

    fun remove(user: User)
}
