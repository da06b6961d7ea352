/*
 * Declares the check-ins data contract as a single interface. Callers observe values through Flow
 * streams, run suspend calls that return Unit, or receive ApiLoadResult values, most of them
 * wrapped in a Flow. Non-suspend functions that return a Flow can be called outside a coroutine,
 * though collecting the stream still needs one. Many results are nullable lists or nullable
 * models, so collectors must handle null as well as an empty list. Most conversation-level
 * operations take a String conversationId next to their request model, while users are keyed by
 * Long ids.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.CreateCheckInsRequest
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse
import com.zalnovik.learning.models.checkIns.GuidanceRequest
import com.zalnovik.learning.models.checkIns.GuidanceResponse
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import com.zalnovik.learning.models.checkIns.SavePersonalNoteRequest
import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.checkIns.Topic
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import kotlinx.coroutines.flow.Flow
import unnamed.ApiLoadResult

/**
 * Meeting, topic and conversation ids are Strings throughout, while participant and logged-in user
 * ids are Longs.
 */
interface ICheckInsRepository {

    /**
     * The range bounds are plain Strings, so the signature fixes no date format; results arrive as
     * ApiLoadResult values carrying GoalsForUserResponse.
     */
    suspend fun fetchGoalsForUserForRange(userId: String, startDate: String, endDate: String) : Flow<ApiLoadResult<GoalsForUserResponse>>

    /**
     * Because this is suspend yet returns a Flow, the call may suspend before handing back the
     * stream, and each emitted ConversationModel may be null.
     */
    suspend fun getConversation(conversationId: String): Flow<ConversationModel?>

    /**
     * The reference time comes in as a Long from the caller, so callers and tests choose the
     * current date.
     */
    fun getUpcomingMeetings(currentDateForUser: Long): Flow<List<ConversationModel>?>

    /**
     * This call is not suspend, so the Flow can be obtained outside a coroutine, and the emitted
     * list itself may be null.
     */
    fun getConversations(): Flow<List<ConversationModel>?>

    fun getTemplates(): Flow<List<CheckInsTemplateModel>?>

    /**
     * Takes no arguments and returns Unit, so it reports no outcome to the caller.
     */
    suspend fun upsertTemplates()

    fun getRecentCheckInsUser(): Flow<List<CheckInsUserModel>?>

    fun getTeamMembers(): Flow<List<CheckInsUserModel>?>

    fun observeUser(participantId: Long): Flow<CheckInsUserModel?>

    /**
     * Unlike getConversations, the emitted list is non-nullable.
     */
    fun observeUserConversation(participantId: Long): Flow<List<ConversationModel>>

    suspend fun insertUpdateTeamMember()

    /**
     * This call is neither suspend nor Flow-based, so it returns its list at once on the calling
     * thread.
     */
    fun getTimezones(): List<TimezoneModel>

    suspend fun upsertTimezones()

    suspend fun insertUpdateConversation()

    /**
     * The payload type is ConversationApiModel, unlike the star-projected results of the
     * neighbouring calls, so a caller can read the returned model.
     */
    suspend fun createCheckIns(model: CreateCheckInsRequest): Flow<ApiLoadResult<ConversationApiModel>>

    /**
     * The star projection hides the payload type, so callers can inspect only the ApiLoadResult
     * itself.
     */
    suspend fun updateCheckIns(model: UpdateCheckInRequest): Flow<ApiLoadResult<*>>

    /**
     * Takes the same parameters as createMeeting but returns a Flow of results, whereas
     * createMeeting returns Unit.
     */
    suspend fun addNewMeeting(newMeetingRequest: NewMeetingRequest, conversationId: String) : Flow<ApiLoadResult<*>>

    suspend fun makeChangesInMeetingInfo(meetingChangesRequest: MeetingChangesRequest, conversationId: String)

    suspend fun createMeeting(newMeetingRequest: NewMeetingRequest, conversationId: String)

    suspend fun getMeetings(conversationId: String) : Flow<List<Meeting>?>

    suspend fun getMeeting(meetingId: String) : Flow<Meeting?>

    /**
     * The returned Flow is of star-projected ApiLoadResult, so callers can check the outcome but
     * cannot read a typed payload.
     */
    suspend fun updateTopicOrder(conversationId: String, updateTopicOrderRequest: UpdateTopicOrderRequest): Flow<ApiLoadResult<*>>

    suspend fun addTopicToConversation(conversationId: String, addTopicRequest: AddTopicRequest) : Flow<ApiLoadResult<*>>

    /**
     * Uses the same AddTopicRequest type as addTopicToConversation.
     */
    suspend fun editTopicForConversation(conversationId: String, addTopicRequest: AddTopicRequest) : Flow<ApiLoadResult<*>>

    /**
     * The Boolean isArchive selects the mode within one call.
     */
    suspend fun archiveActiveCheckIns(conversationId: String, isArchive: Boolean) : Flow<ApiLoadResult<*>>

    suspend fun deleteCheckIn(conversationId: String)

    /**
     * Takes both request types used by updateTopicOrder and addTopicToConversation and returns one
     * Flow of results for both.
     */
    suspend fun restoreForConversation(
        conversationId: String,
        updateTopicOrderRequest: UpdateTopicOrderRequest,
        addTopicRequest: AddTopicRequest
    ) : Flow<ApiLoadResult<*>>

    /**
     * Takes a list of meeting ids and returns one ApiLoadResult for the whole list, not one per
     * meeting.
     */
    suspend fun upsertMeetingPersonalNotes(conversationId: String, meetingIds: List<String>): ApiLoadResult<*>

    /**
     * Notes are addressed by a meetingId and topicId pair, and the list is non-null, so having no
     * notes shows up as an empty list.
     */
    fun observeCheckInNotes(meetingId: String, topicId: String): Flow<List<CheckInNotes>>

    /**
     * Adds ownerId to the meetingId and topicId key, and the single result is nullable.
     */
    suspend fun getNote(meetingId: String, topicId: String, ownerId: String): CheckInNotes?

    fun observeCurrentMeetingPersonalNote(
        meetingIdList: List<String>,
        conversationId: String
    ): Flow<List<PersonalNote>>

    suspend fun updateNote(
        currentMeetingId: String,
        conversationId: String,
        content: SavePersonalNoteRequest,
        loggedInUserId: Long
    )

    fun observeAllSharedWithMeConversation(): Flow<List<ConversationModel>>

    fun observeTopicsForConversation(conversationId: String): Flow<List<Topic>>

    suspend fun fetchInsertUpdateConversationDetail(conversationId: String): ApiLoadResult<*>

    suspend fun fetchInsertUpdateMeetingNotes(conversationId: String, meetingId: String): ApiLoadResult<List<CheckInNotes>>

    suspend fun updateCheckInNote(
        saveCollaborativeNoteRequest: SaveCollaborativeNoteRequest,
        loggedInUserId: Long,
        conversationId: String
    )

    /**
     * The two Booleans are passed separately next to the FollowUpModel, so both flags are set in
     * one call.
     */
    suspend fun updateFollowUpStatus(
        isLoading: Boolean,
        completed: Boolean,
        followUp: FollowUpModel
    )

    fun getAllActiveFollowUps(): Flow<List<FollowUpModel>>

    suspend fun updateConversationFollowUps(conversationId: String)

    suspend fun insertUpdateFollowUps()

    suspend fun insertUpdatePreviousParticipants()

    suspend fun deleteMeeting(conversationId: String, meetingId: String)

    fun getFollowUps(conversationId: String): Flow<List<FollowUpModel>>

    /**
     * Unlike deleteCheckIn, this takes no conversationId.
     */
    suspend fun deleteConversation()

    suspend fun shareCheckInsUser(conversationId: String, userList: List<CheckInsUserModel>)

    suspend fun deleteSharedCheckInsUser(conversationId: String, userId: String)

    /**
     * Both the Flow's element and the ApiLoadResult inside it are nullable.
     */
    suspend fun getDownloadUrlForGuidance(templateId: String, model: GuidanceRequest): Flow<ApiLoadResult<GuidanceResponse>?>

    /**
     * Returns ApiLoadResult directly rather than through a Flow, so the outcome is a single value.
     */
    suspend fun markFollowUp(
        markFollowUpRequest: MarkFollowUpRequest,
        followUp: FollowUpModel,
        conversationId: String,
        isComplete: Boolean
    ): ApiLoadResult<*>

    /**
     * Returns one nullable model directly, not a Flow like getConversation.
     */
    suspend fun getConversationModel(conversationId: String): ConversationModel?

    suspend fun insertUpdateCheckInsConfiguration()

    fun getCheckInsConfiguration(): Flow<CheckInsConfigurationModel?>

    /**
     * culture defaults to "en-US" here, whereas insertUpdateCheckInsLandingPageConfiguration
     * requires it.
     */
    suspend fun insertUpdateCheckInsLocalization(culture: String = "en-US")

    fun getCheckInsLocalization(): Flow<CheckInsLocalization?>

    /**
     * Synchronous and non-nullable, unlike getCheckInsLocalization, which emits nullable values.
     */
    fun getLocalCheckInsLocalization(): CheckInsLocalization

    suspend fun insertUpdateCheckInsLandingPageConfiguration(culture: String)

    fun getCheckInsLandingPageConfiguration(): Flow<CheckInsLandingPageConfiguration?>

    /**
     * Non-nullable synchronous counterpart of the Flow-based getter above.
     */
    fun getCheckInsLandingPageConfigurationNoFlow(): CheckInsLandingPageConfiguration

    /**
     * Each delete call from here on takes no arguments and returns Unit, so none of them reports
     * what it removed.
     */
    suspend fun deleteAllNotes()

    suspend fun deleteFollowUps()

    suspend fun deleteAllPersonalNotes()

    suspend fun deleteAllCheckInsData()

    suspend fun deleteAllTemplates()

    suspend fun deleteAllTimezones()

    suspend fun deleteCheckInsLandingPageConfiguration()

    suspend fun deleteCheckInsLocalization()

    suspend fun deleteAllCheckInUsers()

    suspend fun deleteCheckInsConfiguration()
}
