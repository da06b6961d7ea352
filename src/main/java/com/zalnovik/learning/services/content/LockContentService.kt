/*
 * Sends a lock or unlock record for one training occurrence with a PUT and reduces the outcome to
 * a Boolean. An HTTP error status or any thrown exception yields false. Coroutine cancellation is
 * rethrown, so cancelling the caller still stops the call.
 */
package com.zalnovik.learning.services.content

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import unnamed.NetworkClient

/**
 * Locks or unlocks a downloaded training's content on the LMS (a training taken offline stays
 * locked there until the download is removed).
 */
class LockContentService @Inject constructor(httpClientManager: NetworkClient) : ILockContentService {

    val api: API = httpClientManager.createService(API::class.java)

    data class LockRecord(val occurrence: Int, val isLocked: Boolean)

    interface API {
        @PUT("/services/api/lms/content/{loId}/lock")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun updateRecord(@Path("loId") loId: String, @Body record: LockRecord): Response<Unit>
    }

    /**
     * trainingId fills the loId path segment. For example, training "abc", occurrence 2 and
     * isLocked true put a record with those two values to /services/api/lms/content/abc/lock.
     */
    override suspend fun updateRecordAsync(trainingId: String, occurrence: Int, isLocked: Boolean): Boolean =
        try {
            api.updateRecord(trainingId, LockRecord(occurrence, isLocked)).isSuccessful
        } catch (e: CancellationException) {
            // This catch comes before the Exception catch because CancellationException is itself
            // an Exception. Swallowing it would turn a cancelled call into false and break
            // structured cancellation.
            throw e
        } catch (e: Exception) {
            false
        }
}
