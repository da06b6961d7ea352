package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import com.zalnovik.learning.models.checkIns.SavePersonalNoteRequest
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import com.zalnovik.learning.services.ICheckInsServices
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiResult
import unnamed.ApiResult.ApiResultError
import unnamed.ApiResult.Loading
import unnamed.ApiResult.Success
import unnamed.CheckInNotesRepository
import unnamed.ConversationRepository
import unnamed.ErrorResponse
import unnamed.FollowUpDao
import unnamed.LogForestHolder
import unnamed.PersonalNoteDao

class CheckInsRepository @Inject constructor(
    val services: ICheckInsServices,
    val conversationDao: ConversationRepository,
    private val followUpDao: FollowUpDao,
    private val notesDao: CheckInNotesRepository,
    private val personalNoteDao: PersonalNoteDao,
) : ICheckInsRepository {

    override suspend fun updateCheckInNote(
        checkInRequest: SaveCollaborativeNoteRequest,
        loggedInUserId: Long,
        conversationId: String
    ) {

        // The note is saved locally before the request, so the local edit stays even if the server
        // call fails.
        val locallyUpdatedNote = notesDao.saveCollaborativeNote(checkInRequest,portalUserKey,loggedInUserId)

        val updateCheckin=checkInRequest.copy(version = locallyUpdatedNote.version) //updating version of the note before fetching response

        val updatedPersonalNote: PersonalNote? = try {

            val updateCheckInNoteResponse =
                services.updateCheckInNote(
                    body = updateCheckin,
                    conversationId = conversationId
                )

            updateCheckInNoteResponse?.entity
        }
        catch (exception: Exception) {
            // Failures are logged and swallowed; the locally saved note is kept and no sync
            // follows.
            LogForestHolder.v("Exception in updateCheckInNote ${exception.message}")
            null
        }

        // Runs only when the server returns an entity, replacing local content and version with
        // the server's.
        updatedPersonalNote?.let {

            // Carries the objectBoxId of the row just saved, so the sync refers to that local
            // note; a missing server version becomes 0.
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

            notesDao.syncNotes( mutableListOf(note) ,portalUserKey)

        }

    }

    /**
     * Emits Loading, then exactly one Success or ApiResultError; exceptions, including from the
     * local save, become an error with no ErrorResponse.
     */
    override suspend fun updateCheckIns(model: UpdateCheckInRequest): Flow<ApiResult<Any>>  = flow {
        try {
            emit(Loading)
            val response = services.updateCheckIn(model)

            if (response.isSuccessful.not()){
                val gson = Gson()
                val errorResponse: ErrorResponse? = gson.fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
                // The Throwable is empty; the server's detail is only in errorResponse.
                emit(ApiResultError(Throwable(),errorResponse))
            }else{
                val result=response.body()
                if (result!=null) {

                    conversationDao.saveConversationApi(
                        conversationApi = result.entity,
                        portalUserKey = portalUserKey
                    )
                }

                // Success is emitted even when the body is null, in which case nothing is saved.
                emit(Success(Any()))
            }


        }
        catch (e: Exception) { emit(ApiResultError(e,null))
        }
    }

    override suspend fun updateConversationFollowUps(conversationId: String) {
        try {

               val  resp = services.fetchConversationFollowUps(conversationId = conversationId)
                        followUpDao.saveFollowUps(conversationId,portalUserKey, resp,Dispatchers.IO)

            }
        catch (e1: Exception) {
            // Follow-up sync failures are ignored
        }
    }

    override suspend fun updateFollowUpStatus(isLoading:Boolean, completed:Boolean, followUp: FollowUpModel) {
         portalUserKey
         followUpDao.updateFollowUpStatus(isLoading,completed,followUp,Dispatchers.IO,)
    }

    override suspend fun updateNote(
        currentMeetingId: String,
        conversationId: String?,
        content: SavePersonalNoteRequest,
        loggedInUserId: Long
    ) {
        // With no local note, the request is sent with a null version.
        val localPersonalNote = personalNoteDao.getPersonalNote(currentMeetingId,portalUserKey,loggedInUserId,Dispatchers.IO)

        val updatedPersonalNote: PersonalNote? = try {

            val updateCheckInNoteResponse =
                services.updateNote(currentMeetingId, conversationId, content.copy(version = localPersonalNote?.version))

            updateCheckInNoteResponse?.entity
        }
        catch (exception: Exception) {
            LogForestHolder.v("Exception in updateCheckInNote ${exception.message}")
            null
        }

        // Unlike collaborative notes, nothing is written locally unless the server returns the
        // note.
        updatedPersonalNote?.let {

            personalNoteDao.savePersonalNote(conversationId,currentMeetingId,it, portalUserKey, Dispatchers.IO )

        }

    }
}
