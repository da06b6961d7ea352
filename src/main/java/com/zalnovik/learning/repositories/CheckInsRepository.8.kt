package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.PersonalNoteByMeetingIdsRequest
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.ApiResult
import unnamed.ErrorResponse
import unnamed.FatalApiException
import unnamed.LogForestHolder
import unnamed.PersonalNoteDao
import unnamed.TemplateDao
import unnamed.TimezoneRepository

/**
 * Loads check-in data from the services and stores it locally, per portalUserKey, through the
 * DAOs.
 */
class CheckInsRepository constructor(
    private val services: ICheckInsServices,
    private val personalNoteDao: PersonalNoteDao,
    private val templateDao: TemplateDao,
    private val timeZoneDao: TimezoneRepository,
    private val user: User
) : ICheckInsRepository {
    override suspend fun updateTopicOrder(
        conversationId: String,
        updateTopicOrderRequest: UpdateTopicOrderRequest
    ): Flow<ApiResult<Any>> = flow {
        try {
            emit(ApiResult.Loading)
            val result = services.updateTopicOrder(conversationId, updateTopicOrderRequest)
            if (result.isSuccessful) {
                // Success is emitted only after the conversation detail refresh returns; if it
                // throws, the catch emits an error instead.
                fetchInsertUpdateConversationDetail(conversationId)
                emit(ApiResult.Success(Any()))
            } else {
                // Parse the server's error body into an error response
                val errorResponse = Gson().fromJson(result.errorBody()?.charStream(), ErrorResponse::class.java)
                // The Throwable carries no message, so callers read the failure from
                // errorResponse.
                emit(ApiResult.ApiResultError(Throwable(), errorResponse))
            }
        } catch (e: Exception) {
            emit(ApiResult.ApiResultError(e, null))
        }
    }
    override suspend fun upsertMeetingPersonalNotes(conversationId: String, meetingIds: List<String>): ApiResult<Any> {
        try {
            val response = services.fetchMeetingPersonalNotes(conversationId, PersonalNoteByMeetingIdsRequest(meetingIds))
            // Null entries in the response are dropped before storing.
            val filteredNotes: List<PersonalNote> = response.filterNotNull()
            LogForestHolder.Forest.verbose("PERSONAL NOTE >>> RESPONSE RECEIVED $filteredNotes")
            personalNoteDao.upsert(conversationId, meetingIds, filteredNotes, portalUserKey, Dispatchers.IO)
        } catch (e: Exception) {
            LogForestHolder.Forest.verbose("PERSONAL NOTE >>> RESPONSE RECEIVED EXCEPTION ${e.message}")
            e.printStackTrace()

            // A FatalApiException is reported as success and leaves the stored notes as they were.
            if (e is FatalApiException){
                return ApiResult.Success(0)
            }

            // Clear the stored notes for these meetings when fetching failed
            val filteredNotes: List<PersonalNote> = emptyList()
            // Any other failure overwrites the notes for these meetings with an empty list before
            // returning the error.
            personalNoteDao.upsert(conversationId, meetingIds, filteredNotes, portalUserKey, Dispatchers.IO)

            return ApiResult.ApiResultError(e, null)
        }
        return ApiResult.Success(0)
    }
    override suspend fun upsertTemplates() {
        // The catch handles only fetch failures: it prints them and completes without emitting, so
        // nothing is stored. Failures in map or collect still reach the caller.
        flow { emit(services.fetchTemplate()) }
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .map { response -> response.toTemplateModels(portalUserKey) }
            .collect { templates -> templateDao.upsertTemplates(templates, portalUserKey) }
    }

    override suspend fun upsertTimezones() {
        // Same as upsertTemplates, with the fetch keyed by the user's language.
        flow { emit(services.fetchTimezone(user.language)) }
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .map { response -> response.toTimezoneModels(portalUserKey) }
                .collect { timezones ->
                    timeZoneDao.saveTimezones(timezones, portalUserKey, Dispatchers.IO)
                }
    }

}
