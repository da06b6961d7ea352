package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.ConversationModel_
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.Topic
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiResult3
import unnamed.CheckInNotesRepository
import unnamed.CheckInsRepository2
import unnamed.ConversationRepository
import unnamed.ErrorResponse
import unnamed.ParticipantIdFilter
import unnamed.PersonalNoteDao
import unnamed.PortalUserIdFilter
import unnamed.UserFirstItemFlow

class CheckInsRepository(
    internal val services: ICheckInsServices,
    internal val conversationDao: ConversationRepository,
    private val notesDao: CheckInNotesRepository,
    private val personalNoteDao: PersonalNoteDao,
    private val checkInsUserDao: CheckInsRepository2
) : ICheckInsRepository {

    override suspend fun markFollowUp(
        markFollowUpRequest: MarkFollowUpRequest,
        followUp: FollowUpModel,
        conversationId: String,
        isComplete: Boolean
    ): ApiResult3<*> {
        // The caller is expected to have already set the follow-up to isComplete. Every failure
        // path below sets it back to !isComplete.
        try {
            val response = services.markFollowUp(markFollowUpRequest, conversationId)
            if (response.isSuccessful) {
                // If the body or its entity is null, nothing is synced or updated locally, but
                // Success is still returned.
                response?.body()?.entity?.let { entity ->
                    notesDao.syncNotes(mutableListOf(entity), portalUserKey)
                    // The stored note is synced first, then the follow-up status is set to the
                    // requested value.
                    updateFollowUpStatus(false, isComplete, followUp)
                }
                return ApiResult3.Success(isComplete)
            } else {
                // Restore the previous completion state
                updateFollowUpStatus(false, !isComplete, followUp)
                val err = Gson().fromJson(
                    response.errorBody()?.charStream(), ErrorResponse::class.java
                )
                // A bare Throwable is paired with the error body parsed from the server.
                return ApiResult3.ApiResultError(Throwable(), err)
            }
        } catch (e: Exception) {
            // A thrown call gets the same rollback as a rejected response, with no parsed error
            // body.
            updateFollowUpStatus(false, !isComplete, followUp)
            return ApiResult3.ApiResultError(e, null)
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

    override fun observeCurrentMeetingPersonalNote(
        meetingIdList: List<String>,
        conversationId: String
    ): Flow<List<PersonalNote>> {
        return personalNoteDao.observeMeetingPersonalNotes(conversationId, portalUserKey, meetingIdList)
    }

    override fun observeTopicsForConversation(conversationId: String): Flow<List<Topic>> {
        return conversationDao.observeTopics(portalUserKey, conversationId)
    }

    override fun observeUser(participantId: Long): Flow<CheckInsUserModel?> {
        val query =
            checkInsUserDao.userBox.query().filter(PortalUserIdFilter(participantId, portalUserKey))
                .build().subscribe()
        return UserFirstItemFlow(query.toFlow())
    }

    override fun observeUserConversation(participantId: Long): Flow<List<ConversationModel>> {
        // The portalUserKey check runs in the query, and the participant filter is applied to its
        // results.
        val query = checkInsUserDao.store.boxFor(ConversationModel::class.java).query(
            ConversationModel_.portalUserKey.equal(portalUserKey)
        ).filter(ParticipantIdFilter(participantId)).build().subscribe()
        return query.toFlow()
    }

    override suspend fun restoreForConversation(
        conversationId: String,
        updateTopicOrderRequest: UpdateTopicOrderRequest,
        addTopicRequest: AddTopicRequest
    ): Flow<ApiResult3<*>> = flow {
        try {
            // Loading is always emitted first, so collectors see it even if a later step fails.
            emit(ApiResult3.Loading)
            // 1) Update topic order for conversation
            val orderResponse = services.updateTopicOrder(conversationId, updateTopicOrderRequest)
            // The steps run in order and stop at the first failure. If the topic order is
            // rejected, the topic edit is never sent.
            if (!orderResponse.isSuccessful) {
                val err = Gson().fromJson(
                    orderResponse.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(ApiResult3.ApiResultError(Throwable(), err))
                return@flow
            }
            // 2) Edit topics for conversation
            val editResponse = services.editTopicForConversation(conversationId, addTopicRequest)
            if (!editResponse.isSuccessful) {
                val err = Gson().fromJson(
                    editResponse.errorBody()?.charStream(), ErrorResponse::class.java
                )
                emit(ApiResult3.ApiResultError(Throwable(), err))
                return@flow
            }
            // 3) Refresh the stored conversation details
            fetchInsertUpdateConversationDetail(conversationId)
            emit(ApiResult3.Success(Any()))
        } catch (e: Exception) {
            emit(ApiResult3.ApiResultError(e, null))
        }
    }

    override suspend fun shareCheckInsUser(
        conversationId: String, userList: List<CheckInsUserModel>
    ) {
        // Exceptions from the share call are not caught here. If it throws, the local topic sync
        // is skipped.
        services.shareCheckInsUser(conversationId, userList.map { it.id })
        conversationDao.syncTopics(
            portalUserKey, conversationId, userList, Dispatchers.IO
        )
    }

}
