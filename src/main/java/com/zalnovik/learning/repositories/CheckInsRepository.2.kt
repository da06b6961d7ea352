package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.CreateCheckInsRequest
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiResult
import unnamed.CheckInNotesRepository
import unnamed.CheckInsLandingPageStore
import unnamed.CheckInsLocalizationSource
import unnamed.CheckInsRepository2
import unnamed.CheckInsService
import unnamed.ConversationRepository
import unnamed.ErrorResponse
import unnamed.FollowUpDao
import unnamed.PersonalNoteDao
import unnamed.TemplateDao
import unnamed.TimezoneRepository
import unnamed.UserKeyFilter

class CheckInsRepository(
    private val services: ICheckInsServices,
    private val configurationDao: CheckInsService,
    private val localizationDao: CheckInsLocalizationSource,
    private val landingPageConfigurationDao: CheckInsLandingPageStore,
    private val conversationDao: ConversationRepository,
    private val followUpDao: FollowUpDao,
    private val notesDao: CheckInNotesRepository,
    private val personalNoteDao: PersonalNoteDao,
    private val checkInsUserDao: CheckInsRepository2,
    private val templateDao: TemplateDao,
    private val timeZoneDao: TimezoneRepository,
) : ICheckInsRepository {

    /**
     * Emits Loading first, then exactly one Success or ApiResultError, so collectors can clear
     * their loading state on the second value.
     */
    override suspend fun createCheckIns(model: CreateCheckInsRequest): Flow<ApiResult<ConversationApiModel>> = flow {
        try {
            emit(ApiResult.Loading)
            val response = services.createCheckIn(model)
            if (response.isSuccessful) {
                // A successful response with no body throws here, and the catch below turns that
                // into an error with no ErrorResponse.
                val apiResult = response.body()!!
                emit(ApiResult.Success(apiResult))
            } else {
                // Any failure while parsing the error body is also caught below and reported
                // without an ErrorResponse.
                val errorResponse: ErrorResponse? = Gson().fromJson(
                    response.errorBody()?.charStream(),
                    ErrorResponse::class.java
                )
                emit(ApiResult.ApiResultError(Throwable(), errorResponse))
            }
        } catch (e: Exception) {
            emit(ApiResult.ApiResultError(e, null))
        }
    }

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

    override suspend fun deleteAllCheckInUsers() {
        checkInsUserDao.userBox.apply {
            // Removes only the user rows that match portalUserKey, so other portal users' rows
            // stay stored.
            remove(query().filter(UserKeyFilter(portalUserKey)).build().find())
        }
    }

    /**
     * Steps run one after another, and none is guarded. If one throws, the later stores are left
     * uncleared.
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
        personalNoteDao.deleteAll(portalUserKey)
    }

    override suspend fun deleteAllTemplates() {
        templateDao.deleteAll(portalUserKey)
    }

    override suspend fun deleteAllTimezones() {
        timeZoneDao.onTimezoneSelected(portalUserKey)
    }

    override suspend fun deleteCheckIn(conversationId: String) {
        // The server delete runs first, so if it throws, the local conversation is kept and still
        // matches the server.
        services.deleteCheckIn(conversationId);
        conversationDao.deleteConversation(conversationId, portalUserKey)
    }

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
        followUpDao.deleteAll(portalUserKey)
    }

    override suspend fun deleteMeeting(conversationId: String, meetingId: String) {
        // The local update runs only after the server call returns without throwing.
        services.deleteMeeting(conversationId, meetingId)
        conversationDao.markConversationRead(portalUserKey, meetingId, Dispatchers.IO)
    }
}
