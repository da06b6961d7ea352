/*
 * Declares the suspend contract for check-in conversations: listing, archiving and deleting them,
 * their follow-ups, meetings, shared users, topics and collaborative or personal notes, plus the
 * culture-specific text, timezone and configuration the screens use. Every member is suspend, so
 * callers must run inside a coroutine. Return styles differ: some members give the bare model,
 * some wrap it in Retrofit's Response so the caller can read the HTTP status before using the
 * body, and a few return nothing.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.checkIns.ActiveArchivedCheckInsResponse
import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.CheckInNotesResponse
import com.zalnovik.learning.models.checkIns.CheckInsConfiguration
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsTemplateResponse
import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationResponse
import com.zalnovik.learning.models.checkIns.ConversationUpdateResponse
import com.zalnovik.learning.models.checkIns.CreateCheckInsRequest
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpResponse
import com.zalnovik.learning.models.checkIns.GoalsForUserResponse
import com.zalnovik.learning.models.checkIns.GuidanceRequest
import com.zalnovik.learning.models.checkIns.GuidanceResponse
import com.zalnovik.learning.models.checkIns.MarkFollowUpRequest
import com.zalnovik.learning.models.checkIns.MarkFollowUpResponse
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import com.zalnovik.learning.models.checkIns.MeetingChangesResponse
import com.zalnovik.learning.models.checkIns.NewMeetingRequest
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.PersonalNoteByMeetingIdsRequest
import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import com.zalnovik.learning.models.checkIns.SaveCollaborativeNoteRequest
import com.zalnovik.learning.models.checkIns.SavePersonalNoteRequest
import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import com.zalnovik.learning.models.checkIns.TimezoneResponse
import com.zalnovik.learning.models.checkIns.UpdateCheckInNoteResponse
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import retrofit2.Response

interface ICheckInsServices {
    suspend fun deleteCheckIn(conversationId: String)
    /**
     * The Boolean travels with the conversation id, so one method serves both archive states and
     * answers with an ActiveArchivedCheckInsResponse.
     */
    suspend fun archiveActiveCheckIns(conversationId: String, isArchive: Boolean): ActiveArchivedCheckInsResponse

    suspend fun fetchConversations(): ConversationResponse
    suspend fun fetchConversationDetail(conversationIds: String): ConversationApiModel

    /**
     * Batch form: many conversation ids in, one FollowUpResponse out; fetchConversationFollowUps
     * is the single-id form and returns the plain list of FollowUpModel.
     */
    suspend fun fetchFollowUps(conversationIds: List<String>): FollowUpResponse
    suspend fun fetchConversationFollowUps(conversationId: String): List<FollowUpModel>
    /**
     * Takes the request before the id, the reverse of most members here, so check argument order
     * when calling.
     */
    suspend fun markFollowUp(markFollowUpRequest: MarkFollowUpRequest, conversationId: String): Response<MarkFollowUpResponse>
    suspend fun fetchPreviousParticipants(): PreviousParticipantResponse
    suspend fun fetchTeamMember(): TeamMemberResponse

    /**
     * These three take a culture String, while fetchTemplate and fetchCheckInsConfiguration take
     * no culture argument.
     */
    suspend fun fetchCheckInsLocalization(culture: String): CheckInsLocalization
    suspend fun fetchTimezone(culture: String): TimezoneResponse
    suspend fun fetchTemplate(): CheckInsTemplateResponse
    suspend fun fetchCheckInsConfiguration(): CheckInsConfiguration
    suspend fun fetchCheckInsLandingPageConfiguration(culture: String): CheckInsLandingPageConfiguration


    suspend fun fetchMeetingNotes(conversationId: String, meetingId: String): CheckInNotesResponse
    /**
     * Personal notes are requested for several meetings at once through the request object, while
     * fetchMeetingNotes takes a single meetingId.
     */
    suspend fun fetchMeetingPersonalNotes(conversationId: String, meetingIds: PersonalNoteByMeetingIdsRequest): List<PersonalNote>
    /**
     * Shares AddTopicRequest and the untyped Response<Any> with addTopicToConversation; the body
     * has no declared type, so the status is what a caller can rely on.
     */
    suspend fun editTopicForConversation(conversationId: String, addTopicRequest: AddTopicRequest): Response<Any>
    suspend fun addNewMeeting(newMeetingRequest: NewMeetingRequest, conversationId: String): Meeting
    suspend fun makeChangesInMeetingInfo(meetingChangesRequest: MeetingChangesRequest, conversationId: String): MeetingChangesResponse
    suspend fun deleteMeeting(conversationId: String, meetingId: String)
    suspend fun deleteSharedCheckInsUser(conversationId: String, userId: String)
    /**
     * Sharing takes numeric Long user ids in bulk, while deleteSharedCheckInsUser removes one user
     * by a String id, so callers convert between the two forms.
     */
    suspend fun shareCheckInsUser(conversationId: String, userList: List<Long>)
    suspend fun updateCheckInNote(saveCollaborativeNoteRequest: SaveCollaborativeNoteRequest, conversationId: String): UpdateCheckInNoteResponse
    /**
     * Two String ids come first, meeting then conversation; swapping them still compiles, so name
     * the arguments when calling.
     */
    suspend fun updateNote(currentMeetingId: String, conversationId: String, content: SavePersonalNoteRequest): UpdateCheckInNoteResponse
    /**
     * Start and end dates are plain Strings; the signature fixes no format, so callers must match
     * what the endpoint accepts.
     */
    suspend fun fetchGoalsForUserForRange(userId: String, startDate: String, endDate: String): Response<GoalsForUserResponse>
    suspend fun getDownloadUrlForGuidance(templateId: String, model: GuidanceRequest): GuidanceResponse
    /**
     * Creation answers with the same ConversationApiModel that fetchConversationDetail returns,
     * wrapped in Response for status checks.
     */
    suspend fun createCheckIn(model: CreateCheckInsRequest): Response<ConversationApiModel>
    suspend fun updateCheckIn(model: UpdateCheckInRequest): Response<ConversationUpdateResponse>
    suspend fun updateTopicOrder(conversationId: String, updateTopicOrderRequest: UpdateTopicOrderRequest): Response<Any>
    suspend fun addTopicToConversation(conversationId: String, addTopicRequest: AddTopicRequest): Response<Any>

}
