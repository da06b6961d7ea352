/*
 * Adapts a Retrofit call whose body is a UserMetricsWrapper into LiveData holding an HttpApiResult
 * of UserMetrics. The request is enqueued the first time the LiveData gains an active observer,
 * and its outcome is posted once. A response with a non-empty data list is converted through
 * unwrap, using the user given to the adapter. A network failure, a null body or an empty list
 * posts an error result instead.
 */
package com.zalnovik.learning.repositories.adapters

import com.zalnovik.learning.models.TranscriptMetrics
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.UserMetrics
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.CallAdapter
import retrofit2.Response
import unnamed.HttpApiResult
import androidx.lifecycle.LiveData

class UserMetricsAdapter(private val currentUser: User) : CallAdapter<UserMetricsAdapter.UserMetricsWrapper, LiveData<HttpApiResult<UserMetrics>>> {

    /**
     * Tells Retrofit to convert the response body into UserMetricsWrapper; adapt then maps it to
     * the LiveData type.
     */
    override fun responseType(): Type = UserMetricsWrapper::class.java

    override fun adapt(call: Call<UserMetricsWrapper>): LiveData<HttpApiResult<UserMetrics>> {
        return object : LiveData<HttpApiResult<UserMetrics>>() {
            // Ensures the call is enqueued only the first time the data becomes active
            val started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // Observers that become active later do not trigger a new request; they receive
                // the value already posted.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<UserMetricsWrapper> {
                        override fun onFailure(call: Call<UserMetricsWrapper>, t: Throwable) {
                            // postValue lets the result be set from whichever thread runs the
                            // callback.
                            postValue(HttpApiResult(t))
                        }

                        override fun onResponse(call: Call<UserMetricsWrapper>, response: Response<UserMetricsWrapper>) {
                            // Retrofit gives a null body for non-2xx responses, so those responses
                            // and an empty data list both become the "No body" error.
                            val result: HttpApiResult<UserMetrics> = response.body()?.takeIf { it.data.isNotEmpty() }?.let {
                                HttpApiResult(Response.success(it.unwrap(currentUser)))
                            } ?: Throwable("No body").let {
                                HttpApiResult(it)
                            }
                            postValue(result)
                        }
                    })
                }
            }
        }
    }

    data class UserMetricsWrapper(
            val status: Int,
            val timeStamp: String,
            val totalRecords: Int,
            val data: List<UserMetricsData>
    ) {

        fun unwrap(currentUser: User): UserMetrics {
            // Only the first entry is read; onResponse checks that the list is non-empty before
            // calling this.
            val metricsData = data[0]

            val transcriptMetrics = metricsData.metrics
            val metrics = TranscriptMetrics(
                    transcriptMetrics.assignedCount,
                    transcriptMetrics.hasDueDateCount,
                    transcriptMetrics.pastDueCount,
                    transcriptMetrics.noDueDateCount,
                    transcriptMetrics.dueSoonCount,
                    transcriptMetrics.completedCount,
                    transcriptMetrics.totalDurationHours
            )
            // The first argument is fixed at 0L, and the key comes from the adapter's user rather
            // than from userId in the response.
            return UserMetrics(
                    0L,
                    UserMetrics.makeKey(currentUser),
                    metricsData.playlists.numPlaylists,
                    metricsData.playlists.showSection,
                    metrics
            )
        }
    }

    data class UserMetricsData(
            val userId: Int,
            val playlists: PlaylistMetrics,
            val metrics: TranscriptMetrics
    )

    data class PlaylistMetrics(
            val numPlaylists: Int = 0,
            val showSection: Boolean
    )
}
