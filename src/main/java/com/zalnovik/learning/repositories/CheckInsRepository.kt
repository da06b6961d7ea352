package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import unnamed.ApiResult3
import unnamed.CheckInNotesRepository
import unnamed.CheckInsLandingPageStore
import unnamed.CheckInsLocalizationSource
import unnamed.CheckInsRepository2
import unnamed.CheckInsService
import unnamed.ConversationRepository
import unnamed.ErrorResponse
import unnamed.FollowUpDao
import unnamed.PersonalNoteDao
import unnamed.PortalStateHolder
import unnamed.TemplateDao
import unnamed.TimezoneRepository

/**
 * Each operation returns a cold Flow, so the request runs once per collection.
 */
class CheckInsRepository @Inject constructor(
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
    private val userRepository: IUserRepository,
    private val user: User,
) : ICheckInsRepository {

    /**
     * Portal-scoped user key, computed once on first use.
     */
    private val portalUserKey: String by lazy {
        PortalStateHolder.checkinsPortalUserKey(user.id, user.portalString)
    }

    override suspend fun addNewMeeting(
        newMeetingRequest: NewMeetingRequest,
        conversationId: String
    ): Flow<ApiResult3<Any>> = flow {
        // Loading is always emitted first, before any work is attempted.
        emit(ApiResult3.Loading)

        try {
            val response = services.addNewMeeting(
                newMeetingRequest = newMeetingRequest,
                conversationId = conversationId,
            )

            // The local meeting is written only after the service returns, so a thrown call leaves
            // the store unchanged.
            conversationDao.updateMeeting(
                conversationId = conversationId,
                meeting = response,
                portalUserKey = portalUserKey,
                ioDispatcher = Dispatchers.IO
            )

            emit(ApiResult3.Success(Any()))
        } catch (exception: Exception) {
            emit(ApiResult3.ApiResultError(exception, null))
        }
    }

    override suspend fun addTopicToConversation(
        conversationId: String,
        addTopicRequest: AddTopicRequest
    ): Flow<ApiResult3<Any>> = flow {
        try {
            emit(ApiResult3.Loading)

            val response = services.addTopicToConversation(
                conversationId = conversationId,
                addTopicRequest = addTopicRequest,
            )

            // A non-2xx reply is parsed from its error body into ErrorResponse. return@flow then
            // skips the local refresh and Success.
            if (!response.isSuccessful) {
                val errorResponse = Gson().fromJson(
                    response.errorBody()?.charStream(),
                    ErrorResponse::class.java
                )

                emit(ApiResult3.ApiResultError(Throwable(), errorResponse))
                return@flow
            }

            // The local conversation detail is refreshed only after the server has accepted the
            // topic.
            fetchInsertUpdateConversationDetail(conversationId)

            emit(ApiResult3.Success(Any()))
        } catch (exception: Exception) {
            emit(ApiResult3.ApiResultError(exception, null))
        }
    }

    override suspend fun archiveActiveCheckIns(
        conversationId: String,
        isArchive: Boolean
    ): Flow<ApiResult3<Any>> = flow {
        emit(ApiResult3.Loading)
        // The service call runs in an inner flow so flowOn moves only that call to IO. catch
        // covers only that upstream part and reports its failure through the outer collector, so a
        // failed call emits Error and never Success.
        flow {
            emit(services.archiveActiveCheckIns(conversationId, isArchive))
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                this@flow.emit(ApiResult3.ApiResultError(throwable, null))
            }
            .collect {
                // The service's return value is dropped, and Success carries an empty placeholder.
                emit(ApiResult3.Success(Any()))
            }
    }
}
