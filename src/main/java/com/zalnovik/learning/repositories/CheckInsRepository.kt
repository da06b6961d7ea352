/*
 * Keeps a local store of check-in data for one portal user in step with the server. Fetch methods
 * call the injected services and write the answers into the matching store, and observe and get
 * methods read that store back, mostly as Flows. Every store call is keyed by portalUserKey, which
 * is built once from the injected User. Reporting writes emit Loading and then either Success or
 * ApiResultError. An HTTP error reply becomes a bare Throwable plus the parsed ErrorResponse, and
 * a thrown exception becomes that exception with a null ErrorResponse.
 */
package com.zalnovik.learning.repositories

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.ConversationModel_
import com.zalnovik.learning.models.checkIns.ConversationResponse
import com.zalnovik.learning.models.checkIns.CreateCheckInsRequest
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpResponse
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse
import com.zalnovik.learning.models.checkIns.GuidanceRequest
import com.zalnovik.learning.models.checkIns.GuidanceResponse
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.PersonalNoteByMeetingIdsRequest
import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import com.zalnovik.learning.models.checkIns.SavePersonalNoteRequest
import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.checkIns.Topic
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import com.zalnovik.learning.models.checkIns.UserType
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson
import io.objectbox.kotlin.toFlow
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.ApiLoadResult
import unnamed.ApiLoadResult.ApiResultError
import unnamed.ApiLoadResult.Loading
import unnamed.ApiLoadResult.Success
import unnamed.CheckInNotesRepository
import unnamed.CheckInsLandingPageStore
import unnamed.CheckInsLocalizationSource
import unnamed.CheckInsUserRepository
import unnamed.CheckInsService
import unnamed.CheckInsTemplateRepository
import unnamed.ConversationRepository
import unnamed.ErrorResponse
import unnamed.FatalApiException
import unnamed.FollowUpDao
import unnamed.PersonalNoteRepository
import unnamed.PortalStateHolder
import unnamed.PortalUserIdFilter
import unnamed.SaveUsersRunnable
import unnamed.TimezoneRepository
import unnamed.UserFirstItemFlow

/**
 * Repository class for handling check-ins-related operations. Every read and write here is scoped
 * to portalUserKey: remote fetches go through services, and the results are stored in the matching
 * local store (the DAOs); it also applies meeting changes.
 * Each operation that returns a Flow returns a cold Flow, so the request runs once per collection.
 * @property services The services for checking ins-related operations.
 */
class CheckInsRepository @Inject constructor(
    internal val services: ICheckInsServices,
    private val configurationDao: CheckInsService,
    private val localizationDao: CheckInsLocalizationSource,
    private val landingPageConfigurationDao: CheckInsLandingPageStore,
    internal val conversationDao: ConversationRepository,
    private val followUpDao: FollowUpDao,
    private val notesDao: CheckInNotesRepository,
    private val personalNoteDao: PersonalNoteRepository,
    private val checkInsUserDao: CheckInsUserRepository,
    private val templateDao: CheckInsTemplateRepository,
    private val timeZoneDao: TimezoneRepository,
    private val userRepository: IUserRepository,
    private val user: User,
) : ICheckInsRepository {

    /**
     * Portal-scoped user key, computed once on first use.
     */
    internal val portalUserKey: String by lazy {
        // Because of lazy, the key is built from user.id and user.portalString on first access and
        // then reused, so later changes to those two fields don't move reads and writes to another
        // key; insertUpdateCheckInsConfiguration changes other fields of user, not these.
        PortalStateHolder.buildKey(user.id, user.portalString)
    }

    /**
     * Sends the new meeting to the server and passes the server's answer to
     * conversationDao.updateMeeting, so the stored check-in gains the meeting only after the
     * server accepted it. Unlike createMeeting, which sends the same request, this reports the
     * outcome.
     */
    override suspend fun addNewMeeting(
        newMeetingRequest: NewMeetingRequest,
        conversationId: String
    ): Flow<ApiLoadResult<Any>> = flow {
        // Loading is emitted before the try; an exception from the request or from the store write
        // is caught below and becomes the only other emission.
        emit(ApiLoadResult.Loading)

        try {
            val response = services.addNewMeeting(
                newMeetingRequest = newMeetingRequest,
                conversationId = conversationId,
            )

            conversationDao.updateMeeting(
                conversationId,
                response,
                portalUserKey,
                Dispatchers.IO
            )

            // Success carries no data; the new meeting is available only through the store, for
            // example via getMeetings or getMeeting.
            emit(ApiLoadResult.Success(Any()))
        } catch (exception: Exception) {
            emit(ApiLoadResult.ApiResultError(exception, null))
        }
    }

    /**
     * Adds a topic on the server and, when the reply is successful, refreshes the stored check-in
     * so observeTopicsForConversation sees the new topic list.
     */
    override suspend fun addTopicToConversation(
        conversationId: String,
        addTopicRequest: AddTopicRequest
    ): Flow<ApiLoadResult<Any>> = flow {
        try {
            emit(ApiLoadResult.Loading)

            val response = services.addTopicToConversation(
                conversationId = conversationId,
                addTopicRequest = addTopicRequest,
            )

            // An error reply ends the flow here with the parsed ErrorResponse, so the stored
            // check-in is not refreshed.
            if (!response.isSuccessful) {
                val errorResponse = Gson().fromJson(
                    response.errorBody()?.charStream(),
                    ErrorResponse::class.java
                )

                emit(ApiLoadResult.ApiResultError(Throwable(), errorResponse))
                return@flow
            }

            // fetchInsertUpdateConversationDetail returns its failure as a value instead of
            // throwing, and that value isn't read here, so the Success below depends only on the
            // server accepting the topic.
            fetchInsertUpdateConversationDetail(conversationId)

            emit(ApiLoadResult.Success(Any()))
        } catch (exception: Exception) {
            emit(ApiLoadResult.ApiResultError(exception, null))
        }
    }

    /**
     * Sends the archive flag through an inner flow and forwards its outcome into this outer flow.
     * Loading comes first, then what ArchiveActiveCheckInsEmitter emits for the answer. If the
     * request throws, ApiResultError follows with a null ErrorResponse.
     */
    override suspend fun archiveActiveCheckIns(
        conversationId: String,
        isArchive: Boolean
    ): Flow<ApiLoadResult<Any>> = flow {
        emit(ApiLoadResult.Loading)
        // flowOn moves only the request onto Dispatchers.IO; catch and collect run in the outer
        // flow's context, which is why the error can be emitted to this@flow directly.
        flow {
            emit(services.archiveActiveCheckIns(conversationId, isArchive))
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                this@flow.emit(ApiLoadResult.ApiResultError(throwable, null))
            }
            // The answer (the check-in as now stored on the server) is saved before Success is emitted.
            .collect(ArchiveActiveCheckInsEmitter(this@CheckInsRepository, this))
    }


    /**
     * Creates a check-in on the server and hands the created ConversationApiModel to the caller in
     * Success; nothing is written to the local store here, so stored conversations change only
     * after a later refresh such as insertUpdateConversation.
     */
    override suspend fun createCheckIns(model: CreateCheckInsRequest): Flow<ApiLoadResult<ConversationApiModel>> = flow {
        try {
            emit(ApiLoadResult.Loading)
            val response = services.createCheckIn(model)
            if (response.isSuccessful) {
                // A successful reply with an empty body makes !! throw, which the catch below
                // turns into ApiResultError with no ErrorResponse.
                val apiResult = response.body()!!
                emit(ApiLoadResult.Success(apiResult))
            } else {
                val errorResponse: ErrorResponse? = Gson().fromJson(
                    response.errorBody()?.charStream(),
                    ErrorResponse::class.java
                )
                emit(ApiLoadResult.ApiResultError(Throwable(), errorResponse))
            }
        } catch (e: Exception) {
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Sends the same request as addNewMeeting but neither stores the server's answer nor returns
     * anything, so the stored check-in shows the meeting only after a later refresh.
     */
    override suspend fun createMeeting(
        newMeetingRequest: NewMeetingRequest,
        conversationId: String
    ) {
        // Failures while adding the meeting are ignored.
        try {
            services.addNewMeeting(newMeetingRequest, conversationId)
        } catch (_: Exception) {
        }
    }

    /**
     * The filter runs in Java on each candidate row and compares only portalUserKey, so every row
     * under this key is matched regardless of its other fields.
     */
    override suspend fun deleteAllCheckInUsers() {
        checkInsUserDao.userBox.apply {
            // use closes the built query once find has returned its list, and remove deletes that
            // whole list in one call; an empty list removes nothing.
            remove(query().filter { it.portalUserKey == portalUserKey }.build().use { it.find() })
        }
    }

    /**
     * Clears this portal user's data from each local store in turn; the calls are sequential and
     * not wrapped, so if one throws, the stores after it keep their data.
     */
    override suspend fun deleteAllCheckInsData() {
        deleteCheckInsConfiguration()
        deleteCheckInsLocalization()
        deleteConversation()
        deleteFollowUps()
        deleteCheckInsLandingPageConfiguration()
        deleteAllCheckInUsers()
        deleteAllTemplates()
        deleteAllNotes()
        deleteAllTimezones()
        deleteAllPersonalNotes()
    }

    override suspend fun deleteAllNotes() {
        notesDao.deleteNote(portalUserKey, Dispatchers.IO)
    }

    override suspend fun deleteAllPersonalNotes() {
        personalNoteDao.removeNotesForUser(portalUserKey)
    }

    override suspend fun deleteAllTemplates() {
        templateDao.removeByPortalUserKey(portalUserKey)
    }

    override suspend fun deleteAllTimezones() {
        timeZoneDao.clearTimezones(portalUserKey)
    }

    /**
     * The server delete runs first; if it throws, the exception reaches the caller and the stored
     * conversation is kept.
     */
    override suspend fun deleteCheckIn(conversationId: String) {
        services.deleteCheckIn(conversationId);
        conversationDao.deleteConversation(portalUserKey, conversationId)
    }

    /**
     * Passes only the key to configurationDao.updateTitle; no configuration model is written.
     */
    override suspend fun deleteCheckInsConfiguration() {
        configurationDao.updateTitle(portalUserKey)
    }

    override suspend fun deleteCheckInsLandingPageConfiguration() {
        landingPageConfigurationDao.delete(portalUserKey)
    }

    override suspend fun deleteCheckInsLocalization() {
        localizationDao.deleteItem(portalUserKey)
    }

    override suspend fun deleteConversation() {
        conversationDao.clearConversations(portalUserKey)
    }

    override suspend fun deleteFollowUps() {
        followUpDao.deleteFollowUps(portalUserKey)
    }

    /**
     * Deletes the meeting on the server, then calls conversationDao.markConversationRead with the
     * key and the meetingId; a thrown server error skips the store call.
     */
    override suspend fun deleteMeeting(conversationId: String, meetingId: String) {
        services.deleteMeeting(conversationId, meetingId)
        conversationDao.markConversationRead(portalUserKey, meetingId, Dispatchers.IO)
    }


    /**
     * Deletes a shared check-ins user.
     *
     * @param conversationId The ID of the conversation.
     * @param userId The ID of the user to delete.
     */
    override suspend fun deleteSharedCheckInsUser(
        conversationId: String, userId: String
    ) {
        // The server removal runs first; only after it returns are conversationId and userId
        // passed to conversationDao.sendMeetingChange, so a thrown server error leaves the store
        // as it was.
        services.deleteSharedCheckInsUser(conversationId, userId)
        conversationDao.sendMeetingChange(
            portalUserKey,
            conversationId,
            userId,
            Dispatchers.IO
        )
    }

    /**
     * Edits a topic for a conversation.
     *
     * @param conversationId The ID of the conversation.
     * @param addTopicRequest The request object for adding/editing a topic.
     * @return The emission of ApiLoadResult objects.
     */
    override suspend fun editTopicForConversation(
        conversationId: String, addTopicRequest: AddTopicRequest
    ) = flow<ApiLoadResult<Any>> {
        try {
            emit(ApiLoadResult.Loading)
            val response = services.editTopicForConversation(conversationId, addTopicRequest)
            // Same sequence as addTopicToConversation with the edit endpoint: a successful reply
            // refreshes the stored check-in before Success, and the refresh's own result is not
            // checked.
            if (response.isSuccessful) {
                fetchInsertUpdateConversationDetail(conversationId)
                emit(ApiLoadResult.Success(Any()))
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(
                    ApiLoadResult.ApiResultError(
                        Throwable(), errorResponse
                    )

                )
            }
        } catch (e: Exception) {
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }



    /**
     * Fetches goals for a user within a specified date range.
     *
     * @param userId The ID of the user.
     * @param startDate The start date of the date range.
     * @param endDate The end date of the date range.
     * @return The emission of ApiLoadResult objects.
     */
    override suspend fun fetchGoalsForUserForRange(
        userId: String, startDate: String, endDate: String
    ) = flow<ApiLoadResult<GoalsForUserResponse>> {
        // Goals go straight to the caller in Success and are not stored, so each collection of
        // this flow repeats the request.
        try {
            emit(ApiLoadResult.Loading)
            val response =
                services.fetchGoalsForUserForRange(userId, startDate, endDate)
            if (response.isSuccessful) {
                // !! throws on an empty successful body; the catch turns that into ApiResultError
                // with a null ErrorResponse.
                emit(ApiLoadResult.Success(response.body()!!))
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(
                    ApiLoadResult.ApiResultError(
                        Throwable(), errorResponse
                    )

                )
            }
        } catch (e: Exception) {
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }


    /**
     * Fetches one check-in's full detail and writes it through conversationDao.uploadConversation.
     * Failure comes back as ApiResultError rather than an exception. The topic writers ignore that
     * value and carry on, while getConversationDetails emits it.
     */
    override suspend fun fetchInsertUpdateConversationDetail(
        conversationId: String
    ) = try {
        val response = services.fetchConversationDetail(conversationId)
        conversationDao.uploadConversation(
            response,
            portalUserKey,
            Dispatchers.IO
        )
        // Success carries Any(); the detail itself is read back from the store, as
        // getConversationDetails does with getConversationModel.
        ApiLoadResult.Success(Any())
    } catch (e: Exception) {
        ApiLoadResult.ApiResultError(e, null)
    }

    /**
     * Fetches one meeting's notes, syncs them into notesDao under the key and also returns them in
     * Success, so the caller has them without another store read.
     */
    override suspend fun fetchInsertUpdateMeetingNotes(
        conversationId: String,
        meetingId: String
    ) = try {
        val response = services.fetchMeetingNotes(conversationId, meetingId)
        notesDao.syncNotes(response, portalUserKey)
        ApiLoadResult.Success(response)
    } catch (e: Exception) {
        ApiLoadResult.ApiResultError(e, null)
    }

    /**
     * Reads from followUpDao only and makes no request.
     */
    override fun getAllActiveFollowUps(): Flow<List<FollowUpModel>> {
        return followUpDao.observeFollowUps(portalUserKey)
    }


    //region CheckInsConfiguration
    override fun getCheckInsConfiguration(): Flow<CheckInsConfigurationModel?> =
        configurationDao.observeStatus(portalUserKey)

    /**
     * Fetches the configuration on Dispatchers.IO and saves it; a failed fetch is caught with
     * nothing emitted, so collect does not run and both the stored configuration and the User
     * fields stay as they were.
     */
    override suspend fun insertUpdateCheckInsConfiguration() {
        flow { emit(services.fetchCheckInsConfiguration()) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
            }
            .collect { data ->
                val checkInsConfigurationModel = data.checkInsConfigurationModel
                // A reply without a configuration model saves nothing and leaves the previous
                // configuration in place.
                if (checkInsConfigurationModel != null) {
                    // Failures while syncing the user's profile must not prevent saving the configuration
                    try {
                        // Copies the server's timezone and position onto the injected User and
                        // persists it via userRepository; when the model has no user, all four
                        // fields become null.
                        user.timeZoneCode = checkInsConfigurationModel.user?.timeZoneCode
                        user.timeZoneUtcOffset = checkInsConfigurationModel.user?.timeZoneUtcOffset
                        user.timezoneId = checkInsConfigurationModel.user?.timezoneId
                        user.userTitle = checkInsConfigurationModel.user?.position
                        userRepository.updateUser(user)
                    } catch (e: Exception) {
                    }
                    // The key is set on the model itself as well as passed to saveConfiguration,
                    // so the saved row carries the same key getCheckInsConfiguration observes.
                    checkInsConfigurationModel.portalUserKey = portalUserKey
                    configurationDao.saveConfiguration(
                        checkInsConfigurationModel,
                        portalUserKey
                    )
                }
            }
    }
    //endregion CheckInsConfiguration

    //region CheckInsLandingPageConfiguration
    override fun getCheckInsLandingPageConfiguration(): Flow<CheckInsLandingPageConfiguration?> =
        landingPageConfigurationDao.getBanner(portalUserKey)

    /**
     * A one-shot read of the landing-page store for this key, with no Flow.
     */
    override fun getCheckInsLandingPageConfigurationNoFlow() =
        landingPageConfigurationDao.get(portalUserKey)

    /**
     * Fetches the landing-page configuration for the given culture on Dispatchers.IO; on failure
     * nothing is emitted and nothing saved, otherwise the result gets the key and is saved under
     * it.
     */
    override suspend fun insertUpdateCheckInsLandingPageConfiguration(culture: String) {
        flow { emit(services.fetchCheckInsLandingPageConfiguration(culture)) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
            }
            .collect { data ->
                data.portalUserKey = portalUserKey
                landingPageConfigurationDao.save(data, portalUserKey)
            }
    }
    //endregion CheckInsLandingPageConfiguration

    //region CheckInsLocalization
    override fun getCheckInsLocalization(): Flow<CheckInsLocalization?> =
        localizationDao.loadItem(portalUserKey)

    /**
     * A one-shot read of the stored localization for this key, next to getCheckInsLocalization's
     * Flow.
     */
    override fun getLocalCheckInsLocalization() = localizationDao.getLocalization(portalUserKey)
    //endregion CheckInsLocalization

    //region Conversation
    override suspend fun getConversation(conversationId: String): Flow<ConversationModel?> =
        conversationDao.observeConversations(conversationId, portalUserKey, Dispatchers.IO)

    /**
     * One-shot read of a stored check-in; getConversationDetails calls it only after a refresh
     * that did not fail.
     */
    override suspend fun getConversationModel(conversationId: String): ConversationModel? =
        conversationDao.fetchConversation(conversationId, portalUserKey, Dispatchers.IO)

    override fun getConversations(): Flow<List<ConversationModel>?> =
        conversationDao.observeRecentConversations(portalUserKey)

    /**
     * Passes the caller's current date as a Long, together with the key, to
     * conversationDao.findConversationById, which decides which conversations are returned.
     */
    override fun getUpcomingMeetings(currentDateForUser: Long): Flow<List<ConversationModel>?> =
        conversationDao.findConversationById(currentDateForUser, portalUserKey)

    /**
     * The download URL goes straight to the caller and is not stored; the declared type allows a
     * null element, but this flow emits only Loading and then Success or ApiResultError.
     */
    override suspend fun getDownloadUrlForGuidance(
        templateId: String,
        model: GuidanceRequest
    ): Flow<ApiLoadResult<GuidanceResponse>?> {
        return flow {
            emit(ApiLoadResult.Loading)
            try {
                val result = services.getDownloadUrlForGuidance(templateId, model)
                emit(ApiLoadResult.Success(result))
            } catch (exception: Exception) {
                emit(ApiLoadResult.ApiResultError(exception, null))
            }
        }
    }
    //endregion Conversation

    //region FollowUps
    override fun getFollowUps(conversationId: String): Flow<List<FollowUpModel>> =
        followUpDao.observeConversationFollowUps(portalUserKey, conversationId)
    //endregion FollowUps

    //region Meetings
    override suspend fun getMeetings(conversationId: String): Flow<List<Meeting>?> =
        conversationDao.observeMeetings(conversationId, portalUserKey, Dispatchers.IO)
    //endregion Meetings

    //region Meeting
    override suspend fun getMeeting(meetingId: String): Flow<Meeting?> =
        conversationDao.fetchMeetings(meetingId, portalUserKey, Dispatchers.IO)
    //endregion Meeting

    //region Note
    override suspend fun getNote(
        meetingId: String,
        topicId: String,
        ownerId: String
    ): CheckInNotes? =
        notesDao.fetchCheckInNotes(portalUserKey, meetingId, topicId, ownerId, Dispatchers.IO)
    //endregion Note

    //region RecentCheckInsUsers
    override fun getRecentCheckInsUser(): Flow<List<CheckInsUserModel>?> {
        // Observes rows of type RECENT_CHECKINS_USER, the type insertUpdatePreviousParticipants
        // saves, and wraps them in RecentCheckInsUserFlow.
        return RecentCheckInsUserFlow(checkInsUserDao.observeIdsByUser(
            portalUserKey,
            UserType.RECENT_CHECKINS_USER
        ))
    }
    //endregion RecentCheckInsUsers

    //region RecentCheckInsTeamMembers
    override fun getTeamMembers(): Flow<List<CheckInsUserModel>?> {
        // Same as getRecentCheckInsUser but for TEAM_MEMBER_USER, the type insertUpdateTeamMember
        // saves.
        return TeamMembersFlow(checkInsUserDao.observeIdsByUser(
            portalUserKey,
            UserType.TEAM_MEMBER_USER
        ))
    }
    //endregion RecentCheckInsTeamMembers

    //region Template
    override fun getTemplates(): Flow<List<CheckInsTemplateModel>?> =
        templateDao.get(portalUserKey)
    //endregion Template

    //region Timezones
    override fun getTimezones(): List<TimezoneModel> = timeZoneDao.get(portalUserKey)
    //endregion Timezones


    // region Fetch & Store

    override suspend fun insertUpdateCheckInsLocalization(culture: String) {
        // Fetches localization for the culture on Dispatchers.IO; a failure prints its stack trace
        // and emits nothing, and each value passed on by InsertUpdateCheckInsLocalizationMap gets
        // the key and is saved.
        InsertUpdateCheckInsLocalizationMap(flow {
            emit(services.fetchCheckInsLocalization(culture))
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() })
            .collect { localization: CheckInsLocalization ->
                localization.portalUserKey = portalUserKey
                localizationDao.saveLocalization(localization, portalUserKey)
            }
    }

    /**
     * Hands the whole fetched response to conversationDao.storeConversationResponse; on failure
     * the stack trace is printed and no store call is made.
     */
    override suspend fun insertUpdateConversation() {
        flow {
            emit(services.fetchConversations())
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .collect { conversationResponse: ConversationResponse ->
                conversationDao.storeConversationResponse(conversationResponse, portalUserKey)
            }
    }

    /**
     * Reads the pending conversation ids from the store and requests follow-ups for all of them in
     * one call. Both steps run inside the flow, so flowOn moves the store read to Dispatchers.IO
     * too. The answer is saved through conversationDao.saveFollowUp, not followUpDao.
     */
    override suspend fun insertUpdateFollowUps() {
        flow {
            val conversationIds = conversationDao.getPendingConversations(
                portalUserKey
            )
            emit(services.fetchFollowUps(conversationIds))
        }
            .flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .collect { followUpResponse: FollowUpResponse ->
                conversationDao.saveFollowUp(
                    followUpResponse, portalUserKey, Dispatchers.IO
                )
            }
    }

    /**
     * Passes fetched participants through InsertUpdatePreviousParticipantsMap with this
     * repository. They are saved as RECENT_CHECKINS_USER rows inside store.runInTx, so the
     * SaveUsersRunnable writes commit together in one ObjectBox transaction.
     */
    override suspend fun insertUpdatePreviousParticipants() {
        InsertUpdatePreviousParticipantsMap(flow {
            emit(services.fetchPreviousParticipants())
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }, this)
            .collect { participantResponse: PreviousParticipantResponse ->
                checkInsUserDao.store.runInTx(
                    SaveUsersRunnable(
                        participantResponse,
                        portalUserKey,
                        UserType.RECENT_CHECKINS_USER,
                        checkInsUserDao
                    )
                )
            }
    }

    /**
     * Same as insertUpdatePreviousParticipants for team members: the fetched list is saved as
     * TEAM_MEMBER_USER rows in one transaction, which getTeamMembers reads.
     */
    override suspend fun insertUpdateTeamMember() {
        InsertUpdateTeamMemberMap(flow {
            emit(services.fetchTeamMember())
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }, this)
            .collect { userModels: ArrayList<CheckInsUserModel> ->
                checkInsUserDao.store.runInTx(
                    SaveUsersRunnable(
                        userModels,
                        portalUserKey,
                        UserType.TEAM_MEMBER_USER,
                        checkInsUserDao
                    )
                )
            }
    }

    /**
     * Sends the meeting changes and applies the server's answer, not the request, to the store, so
     * the stored meeting reflects what the server kept; a thrown server error skips the store
     * write and reaches the caller.
     */
    override suspend fun makeChangesInMeetingInfo(
        meetingChangesRequest: MeetingChangesRequest,
        conversationId: String
    ) {
        val response = services.makeChangesInMeetingInfo(meetingChangesRequest, conversationId)
        val portalUserKey = portalUserKey
        conversationDao.applyMeetingChanges(portalUserKey, response, Dispatchers.IO)
    }


    /**
     * Sets a follow-up complete or not complete on the server and keeps the stored follow-up in
     * line with the outcome; returns a single result instead of a flow.
     */
    override suspend fun markFollowUp(
        markFollowUpRequest: MarkFollowUpRequest,
        followUp: FollowUpModel,
        conversationId: String,
        isComplete: Boolean
    ): ApiLoadResult<*> {
        try {
            val response = services.markFollowUp(markFollowUpRequest, conversationId)
            if (response.isSuccessful) {
                // Only a reply that carries an entity gets it synced into notes and the stored
                // follow-up set to isComplete; a successful reply without an entity still returns
                // Success but writes nothing.
                response?.body()?.entity?.let { entity ->
                    notesDao.syncNotes(mutableListOf(entity), portalUserKey)
                    // isLoading is false in every call from this method, and completed follows the
                    // outcome. For example, isComplete = true with a 500 reply stores completed =
                    // false and returns the parsed error.
                    updateFollowUpStatus(false, isComplete, followUp)
                }
                return ApiLoadResult.Success(isComplete)
            } else {
                // Restore the previous completion state
                updateFollowUpStatus(false, !isComplete, followUp)
                val err = Gson().fromJson(
                    response.errorBody()?.charStream(), ErrorResponse::class.java
                )
                return ApiLoadResult.ApiResultError(Throwable(), err)
            }
        } catch (e: Exception) {
            // A thrown exception also stores the negated state, with a null ErrorResponse since no
            // reply was parsed.
            updateFollowUpStatus(false, !isComplete, followUp)
            return ApiLoadResult.ApiResultError(e, null)
        }
    }

    override fun observeAllSharedWithMeConversation(): Flow<List<ConversationModel>> {
        return conversationDao.observeConversationList(portalUserKey)
    }

    override fun observeCheckInNotes(
        meetingId: String, topicId: String
    ): Flow<List<CheckInNotes>> {
        return notesDao.observeNotes(portalUserKey, meetingId, topicId)
    }

    /**
     * Observes personal notes of the given meetings in one conversation;
     * upsertMeetingPersonalNotes and updateNote are the methods here that write them.
     */
    override fun observeCurrentMeetingPersonalNote(
        meetingIdList: List<String>,
        conversationId: String
    ): Flow<List<PersonalNote>> {
        return personalNoteDao.observeNotes(conversationId, portalUserKey, meetingIdList)
    }

    /**
     * The check-in as its settings show it: refreshed from the server (GET /conversations/{id}), then
     * read from the store; a failed refresh is passed on as the error.
     */
    fun getConversationDetails(conversationId: String): Flow<ApiLoadResult<ConversationModel?>> = flow {
        emit(ApiLoadResult.Loading)
        // Success can carry null, as getConversationModel's return type allows.
        when (val result = fetchInsertUpdateConversationDetail(conversationId)) {
            is ApiLoadResult.ApiResultError -> emit(result)
            else -> emit(ApiLoadResult.Success(getConversationModel(conversationId)))
        }
    }

    /**
     * The check-in's stored topics, again after every change (add, edit, order, restore refresh the
     * stored check-in).
     */
    fun getConversationTopics(conversationId: String): Flow<ApiLoadResult<List<Topic>>> =
        observeTopicsForConversation(conversationId).map { ApiLoadResult.Success(it) }

    /**
     * Reads stored topics from conversationDao for this key and conversation; no request is made.
     */
    override fun observeTopicsForConversation(conversationId: String): Flow<List<Topic>> {
        return conversationDao.observeTopics(portalUserKey, conversationId)
    }

    /**
     * Subscribes to an ObjectBox query over check-ins users filtered by PortalUserIdFilter with
     * the participant id and key. toFlow re-emits the results whenever the user box changes, and
     * UserFirstItemFlow wraps them.
     */
    override fun observeUser(participantId: Long): Flow<CheckInsUserModel?> {
        val query =
            checkInsUserDao.userBox.query().filter(PortalUserIdFilter(participantId, portalUserKey))
                .build().subscribe()
        return UserFirstItemFlow(query.toFlow())
    }

    /**
     * Matches stored check-ins by key in the database, then keeps only those where the participant
     * is user1 or user2; a missing target fails just that side's comparison. The subscription
     * re-runs whenever the ConversationModel box changes.
     */
    override fun observeUserConversation(participantId: Long): Flow<List<ConversationModel>> {
        val query = checkInsUserDao.store.boxFor(ConversationModel::class.java).query(
            ConversationModel_.portalUserKey.equal(portalUserKey)
        ).filter { it.user1.target?.id == participantId || it.user2.target?.id == participantId }.build().subscribe()
        return query.toFlow()
    }

    /**
     * Runs three steps in order: topic order update, topic edit, then a refresh of the stored
     * check-in. The first failed reply ends the flow with its parsed error, so the edit is sent
     * only after the order was accepted. A failed edit leaves the new order on the server without
     * a local refresh.
     */
    override suspend fun restoreForConversation(
        conversationId: String,
        updateTopicOrderRequest: UpdateTopicOrderRequest,
        addTopicRequest: AddTopicRequest
    ): Flow<ApiLoadResult<*>> = flow {
        try {
            emit(ApiLoadResult.Loading)
            // 1) Update topic order for conversation
            val orderResponse = services.updateTopicOrder(conversationId, updateTopicOrderRequest)
            if (!orderResponse.isSuccessful) {
                val err = Gson().fromJson(
                    orderResponse.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(ApiLoadResult.ApiResultError(Throwable(), err))
                return@flow
            }
            // 2) Edit topics for conversation
            val editResponse = services.editTopicForConversation(conversationId, addTopicRequest)
            if (!editResponse.isSuccessful) {
                val err = Gson().fromJson(
                    editResponse.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(ApiLoadResult.ApiResultError(Throwable(), err))
                return@flow
            }
            // 3) Refresh the stored conversation details
            fetchInsertUpdateConversationDetail(conversationId)
            // The refresh result is not read, so Success here means both server calls succeeded.
            emit(ApiLoadResult.Success(Any()))
        } catch (e: Exception) {
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }

    /**
     * Sends only the ids of the chosen users, then passes the full models to
     * conversationDao.syncTopics for this check-in; a thrown server error skips the store call.
     */
    override suspend fun shareCheckInsUser(
        conversationId: String, userList: List<CheckInsUserModel>
    ) {
        services.shareCheckInsUser(conversationId, userList.map { it.id })
        conversationDao.syncTopics(
            portalUserKey, conversationId, userList, Dispatchers.IO
        )
    }


    /**
     * Saves a shared note locally, sends it with the version that save produced, then writes the
     * server's returned note into the store. A server failure is logged and the local save stays
     * in place.
     */
    override suspend fun updateCheckInNote(
        checkInRequest: SaveCollaborativeNoteRequest,
        loggedInUserId: Long,
        conversationId: String
    ) {

        // The local save happens before any request, so the edit is kept in the store even if the
        // request below fails.
        val locallyUpdatedNote = notesDao.saveCollaborativeNote(checkInRequest,portalUserKey,loggedInUserId)

        val updateCheckin=checkInRequest.copy(version = locallyUpdatedNote.version) //updating version of the note before fetching response

        val updatedPersonalNote: PersonalNote? = try {

            val updateCheckInNoteResponse =
                services.updateCheckInNote(
                    saveCollaborativeNoteRequest = updateCheckin,
                    conversationId = conversationId
                )

            // A null response, or one without an entity, ends like an exception: nothing more is
            // written.
            updateCheckInNoteResponse?.entity
        }
        catch (exception: Exception) {
            Timber.v("Exception in updateCheckInNote ${exception.message}")
            null
        }

        updatedPersonalNote?.let {

            // Builds the note from the server's answer. It passes the local note's objectBoxId,
            // the key, checkInRequest.topicId and the server's version, or 0 when there is none.
            // loggedInUserId is passed as text, and the current time fills all three Date
            // arguments.
            val note =CheckInNotes(
                locallyUpdatedNote.objectBoxId,
                portalUserKey,
                0,
                it.ownerId?.toString(),
                checkInRequest.topicId,
                it.version ?: 0,
                it.noteMeetingId,
                it.content,
                it.createdBy.toString(),
                Date(),
                loggedInUserId.toString(),
                Date(),
                Date())

            // syncNotes receives a one-item list, the same way markFollowUp hands over a single
            // entity.
            notesDao.syncNotes( mutableListOf(note) ,portalUserKey)

        }

    }

    /**
     * On a successful reply with a body, saves the returned entity through
     * conversationDao.saveConversationApi before Success; a successful reply without a body still
     * emits Success without touching the store.
     */
    override suspend fun updateCheckIns(model: UpdateCheckInRequest): Flow<ApiLoadResult<Any>>  = flow {
        try {
            emit(Loading)
            val response = services.updateCheckIn(model)

            if (response.isSuccessful.not()){
                val gson = Gson()
                val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                emit(ApiResultError(Throwable(),errorResponse))
            }else{
                val result=response.body()
                if (result!=null) {

                    conversationDao.saveConversationApi(
                        result.entity,
                        portalUserKey
                    )
                }

                emit(Success(Any()))
            }


        }
        catch (e: Exception) { emit(ApiResultError(e,null))
        }
    }

    /**
     * Replaces the stored follow-ups of one check-in with the server's list; because fetch and
     * replace share one try, a failed fetch never reaches replaceFollowUps and the old rows stay.
     */
    override suspend fun updateConversationFollowUps(conversationId: String) {
        try {

               val  resp = services.fetchConversationFollowUps(conversationId = conversationId)
                        followUpDao.replaceFollowUps(portalUserKey, conversationId, resp,Dispatchers.IO)

            }
        catch (e1: Exception) {
            // Follow-up sync failures are ignored
        }
    }

    /**
     * Writes the loading flag and completion state of one follow-up through followUpDao on
     * Dispatchers.IO; markFollowUp uses it to store either the result or the negated state.
     */
    override suspend fun updateFollowUpStatus(isLoading:Boolean, completed:Boolean, followUp: FollowUpModel) {
         portalUserKey
         followUpDao.updateFollowUp(isLoading,completed,followUp,Dispatchers.IO,)
    }

    /**
     * Sends a personal note with the version of the locally stored note for this meeting and user,
     * then saves the server's returned note. Unlike updateCheckInNote, nothing is written before
     * the request, so a failure leaves the store untouched.
     */
    override suspend fun updateNote(
        currentMeetingId: String,
        conversationId: String,
        content: SavePersonalNoteRequest,
        loggedInUserId: Long
    ) {
        val localPersonalNote = personalNoteDao.getPersonalNote(currentMeetingId,portalUserKey,loggedInUserId,Dispatchers.IO)

        val updatedPersonalNote: PersonalNote? = try {

            // With no local note, version is set to null in the copied request.
            val updateCheckInNoteResponse =
                services.updateNote(currentMeetingId, conversationId, content.copy(version = localPersonalNote?.version))

            updateCheckInNoteResponse?.entity
        }
        catch (exception: Exception) {
            Timber.v("Exception in updateCheckInNote ${exception.message}")
            null
        }

        updatedPersonalNote?.let {

            personalNoteDao.saveNote(conversationId,currentMeetingId,it, portalUserKey, Dispatchers.IO )

        }

    }

    override suspend fun updateTopicOrder(
        conversationId: String,
        updateTopicOrderRequest: UpdateTopicOrderRequest
    ): Flow<ApiLoadResult<Any>> = flow {
        try {
            emit(ApiLoadResult.Loading)
            val result = services.updateTopicOrder(conversationId, updateTopicOrderRequest)
            if (result.isSuccessful) {
                // Refreshes the stored check-in so the new order reaches
                // observeTopicsForConversation; the refresh result is not checked.
                fetchInsertUpdateConversationDetail(conversationId)
                emit(ApiLoadResult.Success(Any()))
            } else {
                // Parse the server's error body into an error response
                val errorResponse = Gson().fromJson(result.errorBody()?.charStream(), ErrorResponse::class.java)
                emit(ApiLoadResult.ApiResultError(Throwable(), errorResponse))
            }
        } catch (e: Exception) {
            emit(ApiLoadResult.ApiResultError(e, null))
        }
    }
    /**
     * Fetches personal notes of the given meetings and passes them, without null entries, to
     * updateMeetingNotes along with the meeting ids. Example: ids [a, b] and a reply [noteA, null]
     * pass just noteA together with both ids.
     */
    override suspend fun upsertMeetingPersonalNotes(conversationId: String, meetingIds: List<String>): ApiLoadResult<Any> {
        try {
            val response = services.fetchMeetingPersonalNotes(conversationId, PersonalNoteByMeetingIdsRequest(meetingIds))
            val filteredNotes: List<PersonalNote> = response.filterNotNull()
            Timber.v("PERSONAL NOTE >>> RESPONSE RECEIVED $filteredNotes")
            personalNoteDao.updateMeetingNotes(conversationId, meetingIds, filteredNotes, portalUserKey, Dispatchers.IO)
        } catch (e: Exception) {
            Timber.v("PERSONAL NOTE >>> RESPONSE RECEIVED EXCEPTION ${e.message}")
            e.printStackTrace()

            // A FatalApiException returns Success(0) and skips the store write below, so the
            // stored notes stay as they were.
            if (e is FatalApiException){
                return ApiLoadResult.Success(0)
            }

            // Clear the stored notes for these meetings when fetching failed
            val filteredNotes: List<PersonalNote> = emptyList()
            personalNoteDao.updateMeetingNotes(conversationId, meetingIds, filteredNotes, portalUserKey, Dispatchers.IO)

            // The error carries the exception and no ErrorResponse; the Success(0) below follows
            // only a completed store write.
            return ApiLoadResult.ApiResultError(e, null)
        }
        return ApiLoadResult.Success(0)
    }
    /**
     * Passes fetched templates through CheckInsTemplatesMappedFlow with this repository and
     * replaces this key's stored templates with the result; a failed fetch prints its stack trace
     * and replaces nothing.
     */
    override suspend fun upsertTemplates() {
        CheckInsTemplatesMappedFlow(flow { emit(services.fetchTemplate()) }
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }, this)
            .collect { templates -> templateDao.replaceByPortalUserKey(templates, portalUserKey) }
    }

    /**
     * Fetches timezones for user.language as it is at call time and saves them under the key; a
     * failed fetch only prints its stack trace.
     */
    override suspend fun upsertTimezones() {
        CheckInsTimezonesMappedFlow(flow { emit(services.fetchTimezone(user.language)) }
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }, this)
                .collect { timezones ->
                    timeZoneDao.saveTimezones(timezones, portalUserKey, Dispatchers.IO)
                }
    }
}
