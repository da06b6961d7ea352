package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiResult
import unnamed.CheckInNotesRepository
import unnamed.ConversationRepository
import unnamed.ErrorResponse
import unnamed.FollowUpDao

/**
 * Repository class for handling check-ins-related operations.
 * @property services The services for checking ins-related operations.
 */
class CheckInsRepository(
    val services: ICheckInsServices,
    val conversationDao: ConversationRepository,
    private val followUpDao: FollowUpDao,
    private val notesDao: CheckInNotesRepository
) : ICheckInsRepository {

    /**
     * Deletes a shared check-ins user.
     *
     * @param conversationId The ID of the conversation.
     * @param userId The ID of the user to delete.
     */
    override suspend fun deleteSharedCheckInsUser(
        conversationId: String, userId: String
    ) {
        // If the remote delete throws, the local meeting change is never sent and the exception
        // reaches the caller.
        services.deleteSharedCheckInsUser(conversationId, userId)
        conversationDao.sendMeetingChange(
            userId = getPortalUserKey(),
            conversationId = conversationId,
            attendeeUserId = userId,
            ioDispatcher = Dispatchers.IO
        )
    }

    /**
     * Edits a topic for a conversation.
     *
     * @param conversationId The ID of the conversation.
     * @param addTopicRequest The request object for adding/editing a topic.
     * @return The emission of ApiResult objects.
     */
    override suspend fun editTopicForConversation(
        conversationId: String, addTopicRequest: AddTopicRequest
    ) = flow<ApiResult<Any>> {
        try {
            // Loading is emitted before the network call so collectors can show progress while it
            // runs.
            emit(ApiResult.Loading)
            val response = services.editTopicForConversation(conversationId, addTopicRequest)
            if (response.isSuccessful) {
                // The local conversation is refreshed before Success is emitted, so readers of
                // local data after Success see the edited topic. A failed refresh is returned as a
                // value, not thrown, so Success is still emitted.
                fetchInsertUpdateConversationDetail(conversationId)
                emit(ApiResult.Success(Any()))
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.charStream(), ErrorResponse::class.java
                )
                // A server error carries the parsed error body with a placeholder Throwable.
                // Thrown exceptions reach the catch below and carry no error body.
                emit(
                    ApiResult.ApiResultError(
                        Throwable(), errorResponse
                    )

                )
            }
        } catch (e: Exception) {
            emit(ApiResult.ApiResultError(e, null))
        }
    }



    /**
     * Fetches goals for a user within a specified date range.
     *
     * @param userId The ID of the user.
     * @param startDate The start date of the date range.
     * @param endDate The end date of the date range.
     * @return The emission of ApiResult objects.
     */
    override suspend fun fetchGoalsForUserForRange(
        userId: String, startDate: String, endDate: String
    ) = flow<ApiResult<GoalsForUserResponse>> {
        try {
            emit(ApiResult.Loading)
            val response =
                services.fetchGoalsForUserForRange(userId, startDate, endDate)
            if (response.isSuccessful) {
                // A null body throws here; the catch below emits it as ApiResultError.
                emit(ApiResult.Success(response.body()!!))
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    response.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(
                    ApiResult.ApiResultError(
                        Throwable(), errorResponse
                    )

                )
            }
        } catch (e: Exception) {
            emit(ApiResult.ApiResultError(e, null))
        }
    }


    /**
     * Exceptions are returned as ApiResultError instead of thrown, so callers can ignore the
     * result without crashing.
     */
    override suspend fun fetchInsertUpdateConversationDetail(
        conversationId: String
    ) = try {
        val response = services.fetchConversationDetail(conversationId)
        conversationDao.uploadConversation(
            response,
            getPortalUserKey(),
            Dispatchers.IO
        )
        ApiResult.Success(Any())
    } catch (e: Exception) {
        ApiResult.ApiResultError(e, null)
    }

    override suspend fun fetchInsertUpdateMeetingNotes(
        conversationId: String,
        meetingId: String
    ) = try {
        val response = services.fetchMeetingNotes(conversationId, meetingId)
        // Notes are synced locally before the response is returned.
        notesDao.syncNotes(response, getPortalUserKey())
        ApiResult.Success(response)
    } catch (e: Exception) {
        ApiResult.ApiResultError(e, null)
    }

    override fun getAllActiveFollowUps(): Flow<List<FollowUpModel>> {
        // The user key is read once per call, so the returned flow stays scoped to that user.
        return followUpDao.observeFollowUps(getPortalUserKey())
    }

}
