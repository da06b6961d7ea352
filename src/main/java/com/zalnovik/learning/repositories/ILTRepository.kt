/*
 * Keeps instructor-led events and their sessions in local storage. Event details arrive with a
 * session list, and session details arrive with a part list, each through a NetworkBoundResource.
 * Every session is stored as a Training keyed by portal, user and lo id, and the event or session
 * detail itself goes through iltDao. The delete methods use each key's stored training type to
 * decide which event sessions, sessions, trainings and actions to remove. The refreshAsync methods
 * turn those fetches into Deferreds that complete once results stop loading; the event variant
 * also fetches actions for every listed session and waits for all of them.
 */
package com.zalnovik.learning.repositories

import androidx.lifecycle.LiveData
import timber.log.Timber

import com.zalnovik.learning.converters.OfflineStatusConverter
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.SessionTrainingItem
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.TranscriptInfo
import com.zalnovik.learning.models.TranscriptInfoStatus
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.ilt.EventDetail
import com.zalnovik.learning.models.ilt.EventDetailWithSessionListWrapper
import com.zalnovik.learning.models.ilt.SessionDetail
import com.zalnovik.learning.models.ilt.SessionDetailWithPartListWrapper
import com.zalnovik.learning.models.ilt.toEventDetail
import com.zalnovik.learning.models.ilt.toSessionDetail
import com.zalnovik.learning.services.ILTService
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import unnamed.HttpApiResult
import unnamed.AppExecutors
import unnamed.EventRepository
import unnamed.ForeverObserver
import unnamed.NetworkBoundResource
import unnamed.RecommendationType
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.TrainingIdDao
import unnamed.TrainingRepository
import androidx.lifecycle.liveData

/**
 * trainingDao holds Training rows by key, and iltDao holds the event and session detail entities
 * that are observed by the same keys.
 */
class ILTRepository @Inject constructor(
    val service: ILTService,
    val iltDao: EventRepository,
    val trainingDao: TrainingRepository,
    private val trainingIdListDao: TrainingIdDao,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val learningObjectRepository: ITrainingRepository,
    private val appExecutors: AppExecutors,
) :
    IILTRepository {

    override fun delete(user: User) {
        // Gathers the training ids from every id list stored for this user and portal and flattens
        // them into one list, which may repeat keys across lists.
        val all = trainingIdListDao.listIds(user.id, user.portalString).flatMap { it.trainingIds }
        deleteILTFromTrainingIdList(all)
    }

    /**
     * A key with no stored training has a null type, so both filters drop it. The types are read
     * here, before trainingDao.delete removes the rows.
     */
    override fun deleteILTFromTrainingIdList(trainingKeys: List<String>) {
        val events: List<String> = trainingKeys.filter { id ->
            trainingDao[id]?.type == TrainingType.Event
        }.toList()
        Timber.v("DELETE total events from collections are ==== ${events.size}")
        // Only the ids returned here, together with the direct session keys, reach
        // trainingDao.delete and trainingActionsRepository.delete; an event key is removed only if
        // it is among these returned ids.
        val deletedEventIds = iltDao.deleteSessionsInEvent(ArrayList(events))
        Timber.v("DELETE total sessions within events are ==== ${deletedEventIds.size}")

        val sessions: List<String> = trainingKeys.filter { id ->
            trainingDao[id]?.type == TrainingType.Session
        }.toList()
        iltDao.deleteSessionsByTrainingIds(sessions)
        Timber.v("DELETE total sessions direct are ==== ${sessions.size}")

        // union drops duplicates while keeping order, e.g. returned [a, b] and sessions [b, c]
        // give [a, b, c].
        val toDelete = deletedEventIds.union(sessions).toList()

        trainingDao.delete(toDelete)
        trainingActionsRepository.delete(toDelete)
    }

    /**
     * Each stored key is split on underscores. The first part is compared with portalString and
     * the second is parsed as a Long user id; any further parts are ignored. A key with no
     * underscore makes the destructuring throw, and a non-numeric second part makes toLong throw.
     */
    override fun deleteMisc(user: User) {
        val training = mutableListOf<Training>()
        trainingDao.get().forEach { item ->
            val (portal, userId) = item.key.split("_")
            if (user.portalString == portal && user.id == userId.toLong()) {
                training.add(item)
            }
        }
        Timber.v(
            "MISC TRAININGS ARE ${training.map { it.title + "\n" }}"
        )
        deleteILTFromTrainingIdList(
            training.map { it.key }
        )
        trainingActionsRepository.delete(
            training.map { it.key }
        )

        // Runs last, after the ILT data and the actions of the matched trainings have been
        // deleted, and writes the matched Training objects back as they were read.
        trainingDao.saveAll(training)
    }

    override fun fetchEventDetailsSessionList(
        user: User,
        eventLoId: String,
        shouldFetch: Boolean
    ): LiveData<Resource<EventDetail>> {
        // loadFromDb observes the stored event, and shouldFetch decides from the caller's flag
        // whether createCall hits the API. saveCallResult stores the response, after which the
        // observed event emits again.
        return object : NetworkBoundResource<EventDetail, EventDetailWithSessionListWrapper>(
            appExecutors
        ) {

            override fun saveCallResult(item: EventDetailWithSessionListWrapper) {
                // Built exactly like the key in loadFromDb, so the event saved below is the one
                // being observed.
                val eventKey = Training.makeKey(user.portal.portalString, user.id, eventLoId)
                val sessionKeys = mutableListOf<String>()
                // Only the first entry of item.data is read; null or empty data stores no sessions
                // and leaves sessionKeys empty. Missing waitlist or seat counts become 0, and a
                // missing hasAvailableSeats becomes true.
                item.data?.firstOrNull()?.let { eventData ->
                    eventData.sessions?.forEach { session ->

                        val sessionTrainingItem = SessionTrainingItem(
                            locator = session.locator,
                            isInUserTranscriptEventDetail = session.isInUserTranscript,
                            isVirtualInstructorLed = session.isVilt,
                            startDate = session.startDate,
                            numberOfWaitlistedUsers = session.numberOfWaitlistedUsers ?: 0,
                            numberOfSeatsAvailable = session.numberOfSeatsAvailable ?: 0,
                            hasAvailableSeats = session.hasAvailableSeats ?: true,
                            locationString = session.locationString,
                            locationAddressString = session.locationAddressString,
                            startEndLocalFullString = session.startEndLocalFullString,
                            registrationDeadlineLocalFullString = session.registrationDeadlineLocalFullString,
                            sessionDurationString = session.sessionIdentifierString
                        )

                        val sessionKey =
                            Training.makeKey(user.portal.portalString, user.id, session.loId)

                        // The same key format is used for sessions, so a session shared by several
                        // events maps to a single Training row per user.
                        if (trainingDao.exists(sessionKey)) {
                            val training =  trainingDao.get(sessionKey)
                            // If get returns null even though exists was true, nothing is inserted
                            // and the session's key is left out of the event's id list.
                            if(training != null) {
                                // only update transcript status id, transcript status and session item, keep everything else as it is
                                training.copy(
                                    transcriptStatusId = TranscriptInfoStatus.Converter().convertToEntityProperty(session.userStatusId),
                                    transcriptStatus = session.userStatus,
                                    sessionTrainingItem = sessionTrainingItem,
                                ).apply {
                                    trainingDao.insert(this)
                                    // sessionKeys keeps the response's session order and becomes
                                    // the event's trainingIds, which
                                    // refreshAsyncEventDetailsSessionList walks later.
                                    sessionKeys.add(sessionKey)
                                }
                            }
                        } else {
                            // session not stored yet, build a new training for it
                            val currentTranscriptInfo = if (session.isInUserTranscript)
                                // Transcript info is built only for sessions already in the user's
                                // transcript; other new sessions store null.
                                TranscriptInfo(currentRegistrationCount = session.currentRegNum) else null

                            // In a new row a missing userStatus becomes an empty string and a
                            // missing isAvailable becomes true, while launchInMobile comes from
                            // the event rather than the session.
                            Training(
                                loId = session.loId,
                                title = session.title,
                                key = sessionKey,
                                type = TrainingType.Session,
                                detailUrl = session.loTypeString,
                                duration = session.durationString,
                                isAvailable = session.isAvailable ?: true,
                                launchInMobile = eventData.isMobile,
                                isExternal = false,
                                currentRegistrationCount = session.currentRegNum,
                                transcriptStatusId = TranscriptInfoStatus.Converter()
                                    .convertToEntityProperty(session.userStatusId),
                                transcriptStatus = session.userStatus ?: "",
                                transcriptInfo = currentTranscriptInfo,
                                offlineStatus = OfflineStatusConverter().convertToEntityProperty(null),
                                sessionTrainingItem = sessionTrainingItem
                            ).apply {
                                trainingDao.insert(this)
                                sessionKeys.add(sessionKey)
                            }

                        }
                    }
                }

                // The session trainings are already inserted at this point, so if toEventDetail
                // returns null they stay stored without any event saved.
                val eventDetailEntity = item.toEventDetail(eventKey,
                    TrainingIdList(
                        corpName = user.portal.portalString,
                        userId = user.id,
                        type = RecommendationType.EVENT,
                        trainingIds = sessionKeys
                    )
                )
                eventDetailEntity?.apply {
                    iltDao.saveEvent(this)
                }

            }

            /**
             * Ignores the cached data; only the caller's flag decides.
             */
            override fun shouldFetch(data: EventDetail?) = shouldFetch

            override fun createCall(): LiveData<HttpApiResult<EventDetailWithSessionListWrapper>> {

                // Emits exactly one HttpApiResult: the response, or the caught exception wrapped
                // so that the resource can report an error instead of crashing.
                return liveData {
                    try {
                        val response =
                            service.api.fetchEventDetailsSessionList(
                                loId = eventLoId
                            )
                        emit(HttpApiResult(response))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emit(HttpApiResult(e))
                    }
                }
            }

            override fun loadFromDb(): LiveData<EventDetail?> {
                val key = Training.makeKey(user.portal.portalString, user.id, eventLoId)
                return iltDao.observeEvent(key)
            }
        }.asLiveData()
    }

    override fun fetchSessionDetailsPartList(
        user: User,
        sessionLoId: String,
        isUpdateTraining: Boolean
    ): LiveData<Resource<SessionDetail>> {
        return object : NetworkBoundResource<SessionDetail, SessionDetailWithPartListWrapper>(
            appExecutors
        ) {

            /**
             * Always fetches, unlike the event variant, whose caller chooses.
             */
            override fun shouldFetch(data: SessionDetail?) = true

            override fun saveCallResult(item: SessionDetailWithPartListWrapper) {
                val key = Training.makeKey(user.portal.portalString, user.id, sessionLoId)
                // Changes the stored training only when it exists, the response has a first
                // session with a non-null isInUserTranscript, and that value differs from the
                // stored one. For example, stored false and response true copies the new flag and
                // seats, and a missing seat count stores 0.
                if (isUpdateTraining) {
                    val t = trainingDao[key]
                    val session = item.data?.firstOrNull()
                    val isTranscriptEvent = session?.isInUserTranscript
                    if (isTranscriptEvent != null && t != null && t.sessionTrainingItem?.isInUserTranscriptEventDetail != isTranscriptEvent) {
                        // With the registration its seats changed too: the event's session card shows them.
                        t.sessionTrainingItem = t.sessionTrainingItem?.copy(isInUserTranscriptEventDetail = isTranscriptEvent,
                            numberOfSeatsAvailable = session.numberOfSeatsAvailable ?: 0, hasAvailableSeats = session.hasAvailableSeats)
                        // Runs even when the stored sessionTrainingItem is null; the copy then
                        // stays null, so only the action refresh below has an effect.
                        trainingDao.insert(t)
                        // The session's stored actions are read again too: the cards show the stored ones, which
                        // still offered Request after a Request (the commands refresh the session, not its actions).
                        trainingActionsRepository.fetchFirstAvailable(t)
                    }
                }

                item.let {
                    // The session detail is saved whether or not the training above changed; a
                    // null conversion saves nothing.
                    val sessionDetail: SessionDetail? = it.toSessionDetail(key)
                    sessionDetail?.apply {
                        iltDao.saveSession(this)
                    }
                }

            }

            override fun createCall(): LiveData<HttpApiResult<SessionDetailWithPartListWrapper>> {

                return liveData {
                    try {
                        val response =
                            service.api.fetchSessionDetailsPartList(
                                sessionLoId
                            )
                        emit(HttpApiResult(response))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emit(HttpApiResult(e))
                    }
                }
            }

            /**
             * Uses the same key as saveCallResult, so the saved detail is what this observes.
             */
            override fun loadFromDb(): LiveData<SessionDetail?> {
                val key = Training.makeKey(user.portal.portalString, user.id, sessionLoId)
                return iltDao.observeSession(key)
            }
        }.asLiveData()
    }

    override fun refreshAsyncEventDetailsSessionList(
        user: User,
        eventLoId: String,
        curriculumEventMetaData: CurriculumEventMetaData?,
        isFromEventDetail: Boolean
    ): Deferred<Unit> {
        // The returned Deferred completes once the event resource stops loading and, when it has
        // an id list, each listed session's action fetch has settled.
        val completable = CompletableDeferred<Unit>()


        // Forces a network fetch so the id list reflects the server, not just the cache.
        val eventDetail = fetchEventDetailsSessionList(
            user = user,
            eventLoId = eventLoId,
            shouldFetch = true,
        )

        // The observer runs on every emission of the resource, not just the final one; a loading
        // emission (cached data or none, before the fetch is saved) is passed over.
        // CompletableDeferred.complete() returns false after the first call, so later completions
        // have no effect.
        eventDetail.observeForever(ForeverObserver(target = eventDetail, onChanged = { liveData ->
            val ids = liveData.value?.data?.sessionTrainingIdList?.trainingIds
            when {
                liveData.value?.status == ResultStatus.LOADING -> Unit
                ids != null -> {
                    // completes once every session in the event has been handled
                    var counter = ids.size
                    // An empty id list completes at once, because no session observer would ever
                    // decrement the counter.
                    if (ids.isEmpty()) {
                        completable.complete(Unit)
                    }
                    // Each id either starts an action fetch or is counted as done at once. With
                    // ids [a, b, c] where b is not a Training, the counter goes from 3 to 2 at b,
                    // and the first non-loading emissions for a and c bring it to 0 and complete.
                    ids.forEach { id ->
                        when (val learningObject = learningObjectRepository.get(id)) {
                            is Training -> {
                                val sessionProgress =
                                    trainingActionsRepository.fetch(
                                        training = learningObject,
                                        forceRefresh = false,
                                        curriculumEventMetaData = curriculumEventMetaData,
                                        isFromEventDetail = isFromEventDetail
                                    )
                                sessionProgress.observeForever(
                                    ForeverObserver(
                                        target = sessionProgress,
                                        onChanged = {
                                            if (it.value?.status != ResultStatus.LOADING) {
                                                // Every non-loading emission decrements the counter.
                                                // The <= 0 test keeps completion reachable, and
                                                // decrements after completion have no effect.
                                                counter--
                                                if (counter <= 0) {
                                                    completable.complete(Unit)
                                                }
                                            }
                                        })
                                )
                            }
                            else -> {
                                counter--
                                if (counter <= 0) {
                                    completable.complete(Unit)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Reached when the resource is not loading but has no id list, for instance
                    // after a failed fetch or an empty response, so callers are not left waiting.
                    completable.complete(Unit)
                }
            }
        }))

        // Returned before any fetch finishes; callers await it to know when the event and its
        // session actions are stored.
        return completable
    }

    override fun refreshAsyncSessionDetailsWithPartList(
        user: User,
        sessionLoId: String,
        isUpdateTraining: Boolean
    ): Deferred<Unit> {
        val completable = CompletableDeferred<Unit>()
        // isUpdateTraining is passed through, so the stored session training and its actions are
        // refreshed only when the caller asks.
        val sessionDetails = fetchSessionDetailsPartList(
            user,
            sessionLoId, isUpdateTraining
        )
        // Completes on the first emission that is not loading, once the fetch is saved or has
        // failed.
        sessionDetails.observeForever(ForeverObserver(target = sessionDetails, onChanged = {
            if (it.value?.status != ResultStatus.LOADING) completable.complete(Unit)
        }))

        // Returned at once; it completes through the observer above.
        return completable
    }
}
