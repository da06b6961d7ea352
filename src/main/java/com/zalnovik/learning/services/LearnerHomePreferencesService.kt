package com.zalnovik.learning.services

import com.zalnovik.learning.models.CarouselOrder
import com.zalnovik.learning.models.LearnerHomePreferences
import com.zalnovik.learning.models.User
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import unnamed.FirstLearnerPreferences
import unnamed.NetworkClient

/**
 * The signed-in user's learner home preferences on the LMS: the carousels of the LMS home in their order.
 */
class LearnerHomePreferencesService @Inject constructor(httpClientManager: NetworkClient) : ILearnerHomePreferencesService {

    override val api: API = httpClientManager.createService(API::class.java)

    interface API {
        @GET("/services/api/lms/user/learnerHomePreferences")
        @Headers("Accept: application/json")
        suspend fun fetch(): Response<LearnerHomePreferencesWrapper>
    }

    /** The LMS's list envelope; its first row holds the carousels. */
    data class LearnerHomePreferencesWrapper(val data: List<LearnerHomePreferences>? = null) {

        /** The user's carousel order (empty when the LMS gives none). */
        fun unwrap(user: User): CarouselOrder =
            CarouselOrder(key = user.uniqueKey, items = FirstLearnerPreferences().invoke(data.orEmpty())?.carousels.orEmpty())
    }
}
