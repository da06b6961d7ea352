/*
 * Adapts a Retrofit curriculum call into LiveData that carries either a list of learning objects
 * or an error. Retrofit deserializes the body as CurriculumWrapper, as responseType declares.
 * adapt returns a LiveData that enqueues the call on its first activation. On a response,
 * CurriculumWrapper.unwrap turns each raw entry into a section or a training, keyed by portal,
 * user id and item id, and the list is posted. Network failures and missing bodies are posted as
 * error results instead.
 */
package com.zalnovik.learning.repositories.adapters

import androidx.lifecycle.LiveData

import com.zalnovik.learning.converters.OfflineStatusConverter
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingSection
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.TranscriptInfo
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.models.User

import java.lang.reflect.Type
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

import unnamed.HttpApiResult
import unnamed.NetworkClient

/**
 * The user and network client are held for the adapter's lifetime and passed into every unwrap, so
 * each adapted call is bound to one user's keys and one base URL.
 */
class CurriculumAdapter(
        private val currentUser: User,
        private val httpClientManager: NetworkClient) : CallAdapter<CurriculumAdapter.CurriculumWrapper, LiveData<HttpApiResult<List<LearningObject>>>> {

    data class CurriculumWrapper(
            val status: Int,
            val timeStamp: String,
            val totalRecords: Int,
            val data: List<Adaptee>
    ) {
        /**
         * Produces exactly one item per entry, in the same order as data, so section rows and
         * their trainings stay interleaved as the server sent them; an empty data list yields an
         * empty list.
         */
        fun unwrap(currentUser: User, httpClientManager: NetworkClient): List<LearningObject> {
            val learningObjects = mutableListOf<LearningObject>()
            for (adaptee in this.data) {
                // Only entries whose type id matches the Section value take the section branch;
                // every other entry becomes a Training.
                val isSection = adaptee.trainingTypeId == TrainingType.Section.value
                if (isSection) {
                    // Section entries must carry depth and parentId, because the non-null casts
                    // throw if either is missing and abort the whole unwrap.
                    val section = TrainingSection(
                            portalUserKey = Training.makeKey(currentUser.portal.portalString, currentUser.id, adaptee.id),
                            id = adaptee.id,
                            trainingType = TrainingType.TrainingTypeConverter().convertToEntityProperty(adaptee.trainingTypeId),
                            title = adaptee.title,
                            statusId = adaptee.statusId,
                            status = adaptee.status,
                            depth = adaptee.depth as Int,
                            parentId = adaptee.parentId as String
                    )
                    learningObjects.add(section)
                } else {
                    // Transcript info exists only when isInUserTranscript is true, and null counts
                    // as false. The number prefers occurrence over regNum, so occurrence 3 with
                    // regNum 7 gives 3; if both are null, the cast throws.
                    val transcriptInfo = if (adaptee.isInUserTranscript == true) {
                        TranscriptInfo(0L, adaptee.occurrence ?: adaptee.regNum as Int)
                    } else {
                        null
                    }

                    val baseUrl = httpClientManager.baseUrl
                    // A fresh builder is made for each training, so an earlier thumbnail's path
                    // never leaks into the next one.
                    val imageUrlBuilder = baseUrl.newBuilder()

                    // Relative image paths are resolved against the base URL
                    val thumbnailImage = adaptee.thumbnailImage?.let { image ->
                        if (image.startsWith("/")) {
                            imageUrlBuilder.encodedPath(image).toString()
                        } else {
                            // Values without a leading slash, such as full URLs, pass through
                            // unchanged.
                            image
                        }
                    }

                    // Missing isMobile and isPastDue default to false and a missing status becomes
                    // an empty string, while trainingType and isActive are cast and must be
                    // present.
                    val training = Training(
                            portalUserKey = Training.makeKey(currentUser.portal.portalString, currentUser.id, adaptee.id),
                            id = adaptee.id,
                            title = adaptee.title,
                            trainingTypeId = TrainingType.TrainingTypeConverter().convertToEntityProperty(adaptee.trainingTypeId),
                            trainingType = adaptee.trainingType as String,
                            duration = adaptee.durationString,
                            thumbnailImage = thumbnailImage,
                            isActive = adaptee.isActive as Boolean,
                            isMobile = adaptee.isMobile ?: false,
                            isPastDue = adaptee.isPastDue ?: false,
                            registrationNum = adaptee.regNum,
                            statusId = TranscriptInfoStatus.Converter().convertToEntityProperty(adaptee.statusId),
                            status = adaptee.status ?: "",
                            dueDate = adaptee.dueDate,
                            transcriptInfo = transcriptInfo,
                            offlineStatus = OfflineStatusConverter().convertToEntityProperty(adaptee.offlineStatusId),
                            isRequired = adaptee.isRequired
                    )
                    learningObjects.add(training)
                }
            }
            return learningObjects
        }
    }

    /**
     * Mirrors one raw entry of the response; only id, title and isRequired are required, and the
     * rest default to null when absent.
     */
    data class Adaptee(
            val id: String,
            val regNum: Int? = null,
            val dueDate: Date? = null,
            val durationString: String? = null,
            val dueDateString: String? = null,
            val ratingString: String? = null,
            val statusId: Long? = null,
            val thumbnailImage: String? = null,
            val title: String,
            val trainingDetailsUrl: String? = null,
            val trainingType: String? = null,
            val trainingTypeId: Long? = null,
            val isActive: Boolean? = null,
            val isInUserTranscript: Boolean? = null,
            val isMobile: Boolean? = null,
            val isPastDue: Boolean? = null,
            val occurrence: Int? = null,
            val lastSyncDate: Date? = null,
            val offlineStatusId: Int? = null,
            val status: String? = null,
            val depth: Int? = null,
            val parentId: String? = null,
            val isRequired: Boolean
    )

    override fun responseType(): Type = CurriculumWrapper::class.java

    override fun adapt(call: Call<CurriculumWrapper>): LiveData<HttpApiResult<List<LearningObject>>> {
        return object : LiveData<HttpApiResult<List<LearningObject>>>() {
            /**
             * The flag makes only the first onActive enqueue the call. A Retrofit Call can run
             * only once, and observers that leave and return must not trigger a second request.
             */
            var started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<CurriculumWrapper> {
                        override fun onFailure(call: Call<CurriculumWrapper>, t: Throwable) {
                            // postValue is used because it may be called from any thread, unlike
                            // setValue.
                            postValue(HttpApiResult(t))
                        }

                        override fun onResponse(call: Call<CurriculumWrapper>, response: Response<CurriculumWrapper>) {
                            // Retrofit gives a null body for non-2xx responses, so HTTP errors are
                            // also posted as the "No body" error.
                            response.body()?.unwrap(currentUser, httpClientManager)?.let { trainings ->
                                postValue(HttpApiResult(retrofit2.Response.success(trainings)))
                            } ?: postValue(HttpApiResult(Throwable("No body")))
                        }
                    })
                }
            }
        }
    }
}
