/*
 * Implements the check-ins service contract as a thin pass-through to the remote check-ins API.
 * Every method asks the injected NetworkClient for a CheckInsAPI instance and forwards its
 * arguments to the matching endpoint. No state is kept besides that client, and nothing in this
 * class requires the calls to run in any particular order. Most requests pass useAuth = true; the
 * localization and goals lookups are the exceptions. A few methods reshape their input first: a
 * flag becomes an ArchiveActiveBean, a user id list becomes a ShareCheckInRequest, and a culture
 * name becomes a numeric culture id.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.checkIns.ActiveArchivedCheckInsResponse
import com.zalnovik.learning.models.checkIns.AddTopicRequest
import com.zalnovik.learning.models.checkIns.ArchiveActiveBean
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
import com.zalnovik.learning.models.checkIns.ShareCheckInRequest
import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import com.zalnovik.learning.models.checkIns.TimezoneResponse
import com.zalnovik.learning.models.checkIns.UpdateCheckInNoteResponse
import com.zalnovik.learning.models.checkIns.UpdateCheckInRequest
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest

import javax.inject.Inject

import retrofit2.Response

import unnamed.LanguageLocaleIds
import unnamed.NetworkClient

/**
 * Built by the dependency injector, with the client as its only dependency. The client is a public
 * val, so anything holding this class can reach it. createService is called inside each method
 * rather than once and stored, so the auth choice is made separately for every request.
 */
class CheckInsServices @Inject constructor(val httpClientManager: NetworkClient) :
    ICheckInsServices {
    /**
     * Returns the decoded Meeting body itself rather than a Response wrapper. The conversationId
     * is passed to the API apart from the request body.
     */
    override suspend fun addNewMeeting(newMeetingRequest: NewMeetingRequest, conversationId: String): Meeting {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).addNewMeeting(newMeetingRequest = newMeetingRequest, conversationId = conversationId)
    }

    /**
     * Returns the raw Response<Any>, so the caller can read the HTTP status. The body is untyped,
     * and any payload has to be interpreted by the caller.
     */
    override suspend fun addTopicToConversation(
        conversationId: String,
        addTopicRequest: AddTopicRequest
    ): Response<Any> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).addTopicToConversation(
            conversationId = conversationId,
            model = addTopicRequest
        )
    }

    /**
     * One call serves both directions. The Boolean is not sent as a query value but wrapped into a
     * request body first.
     */
    override suspend fun archiveActiveCheckIns(
        conversationId: String,
        isArchive: Boolean
    ): ActiveArchivedCheckInsResponse {
        // For example, isArchive = false sends ArchiveActiveBean(isArchived = false).
        val payload = ArchiveActiveBean(isArchived = isArchive)
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).archiveActiveCheckIns(
            model = payload,
            conversationId = conversationId
        )
    }

    /**
     * Returns the Retrofit Response, so the caller should check isSuccessful before using body();
     * on an error status, body() is null.
     */
    override suspend fun createCheckIn(model: CreateCheckInsRequest): Response<ConversationApiModel> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).createCheckIn(model = model)
    }

    /**
     * The API result is discarded, so a caller learns of a failure only if the call throws.
     */
    override suspend fun deleteCheckIn(conversationId: String) {
        httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).deleteCheckIn(conversationId = conversationId)
    }

    /**
     * Like deleteCheckIn, this returns nothing. Both ids are needed to address the meeting inside
     * its conversation.
     */
    override suspend fun deleteMeeting(conversationId: String, meetingId: String) {
        httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).deleteMeeting(conversationId = conversationId, meetingId = meetingId)
    }

    /**
     * Removes one user from a check-in's sharing; it is the counterpart of shareCheckInsUser. The
     * result is discarded here as well.
     */
    override suspend fun deleteSharedCheckInsUser(conversationId: String, userId: String) {
        httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).deleteSharedCheckInsUser(conversationId = conversationId, userId = userId)
    }

    /**
     * Sends the same AddTopicRequest model as addTopicToConversation, but to the edit endpoint, so
     * one request shape serves both adding and changing a topic.
     */
    override suspend fun editTopicForConversation(
        conversationId: String,
        addTopicRequest: AddTopicRequest
    ): Response<Any> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).editTopicForConversation(
            conversationId = conversationId,
            model = addTopicRequest
        )
    }

    /**
     * Takes no arguments and returns the decoded configuration body directly.
     */
    override suspend fun fetchCheckInsConfiguration(): CheckInsConfiguration {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchCheckInsConfiguration()
    }

    /**
     * The culture is forwarded as the raw string, unlike fetchTimezone, which first converts it to
     * a numeric id.
     */
    override suspend fun fetchCheckInsLandingPageConfiguration(culture: String): CheckInsLandingPageConfiguration {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchCheckInsLandingPageConfiguration(culture = culture)
    }

    /**
     * Unlike every other call in this class, no useAuth flag is passed here, so createService's
     * default decides how this request is set up. Match that default deliberately if the argument
     * is ever added.
     */
    override suspend fun fetchCheckInsLocalization(culture: String): CheckInsLocalization {
        return httpClientManager.createService(
            CheckInsAPI::class.java
        ).fetchCheckInsLocalization(culture = culture)
    }

    /**
     * A single String is forwarded unchanged; contrast fetchFollowUps, which takes a List of ids.
     */
    override suspend fun fetchConversationDetail(conversationIds: String): ConversationApiModel {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchConversationDetail(conversationIds = conversationIds)
    }

    /**
     * Scoped to one conversation; fetchFollowUps below fetches across several conversations in one
     * request.
     */
    override suspend fun fetchConversationFollowUps(conversationId: String): List<FollowUpModel> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchConversationFollowUps(conversationId = conversationId)
    }

    override suspend fun fetchConversations(): ConversationResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchConversations()
    }

    /**
     * The list goes to the API as given, with no filtering or de-duplication here; an empty list
     * is still sent.
     */
    override suspend fun fetchFollowUps(conversationIds: List<String>): FollowUpResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchFollowUps(conversationIds = conversationIds)
    }

    /**
     * Returns a Response, so the caller must check the status. The dates are passed as plain
     * strings with no parsing or validation here, so their format is the caller's responsibility.
     */
    override suspend fun fetchGoalsForUserForRange(
        userId: String,
        startDate: String,
        endDate: String
    ): Response<GoalsForUserResponse> {
        // This is the only call that explicitly passes useAuth = false. Goals are requested
        // through the non-check-ins setup even though the endpoint is declared on CheckInsAPI.
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = false
        ).fetchGoalsForUserForRange(
            userId = userId,
            startDate = startDate,
            endDate = endDate
        )
    }

    /**
     * Fetches the notes for one meeting, addressed by its conversation and meeting ids, and
     * returns the decoded body.
     */
    override suspend fun fetchMeetingNotes(
        conversationId: String,
        meetingId: String
    ): CheckInNotesResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchMeetingNotes(
            conversationId = conversationId,
            meetingId = meetingId
        )
    }

    /**
     * The meetingIds request is handed to the API as personalNoteByMeetingIds. Because named
     * arguments are used, the swapped order in the call below does not matter.
     */
    override suspend fun fetchMeetingPersonalNotes(
        conversationId: String,
        meetingIds: PersonalNoteByMeetingIdsRequest
    ): List<PersonalNote> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchMeetingPersonalNotes(
            personalNoteByMeetingIds = meetingIds,
            conversationId = conversationId
        )
    }

    /**
     * Forwards to the API's fetchPreviousParticipant and returns the decoded body.
     */
    override suspend fun fetchPreviousParticipants(): PreviousParticipantResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchPreviousParticipant()
    }

    override suspend fun fetchTeamMember(): TeamMemberResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchTeamMember()
    }

    override suspend fun fetchTemplate(): CheckInsTemplateResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchTemplate()
    }

    /**
     * Looks the culture string up in LANGUAGE_CODES; any culture missing from that map falls back
     * to id 1.
     */
    override suspend fun fetchTimezone(culture: String): TimezoneResponse {
        // For example, if culture is not a key of LANGUAGE_CODES, getOrDefault returns 1 and the
        // request is sent with cultureId = 1 instead of failing.
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).fetchTimezone(cultureId = LanguageLocaleIds.LANGUAGE_CODES.getOrDefault(culture, 1))
    }

    /**
     * The templateId identifies the template, and the GuidanceRequest travels alongside it. Only
     * the decoded GuidanceResponse is returned.
     */
    override suspend fun getDownloadUrlForGuidance(
        templateId: String,
        model: GuidanceRequest
    ): GuidanceResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).getDownloadUrlForGuidance(templateId = templateId, model = model)
    }

    /**
     * The changes model and the conversationId are forwarded as separate arguments, and the
     * decoded response body is returned.
     */
    override suspend fun makeChangesInMeetingInfo(
        meetingChangesRequest: MeetingChangesRequest,
        conversationId: String
    ): MeetingChangesResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).makeChangesInMeetingInfo(
            meetingChangesRequest = meetingChangesRequest,
            conversationId = conversationId
        )
    }

    /**
     * Wrapped in a Response, so the caller must check success before reading body(). The API
     * parameter is spelled markFollowupRequest, and the named argument must match that spelling.
     */
    override suspend fun markFollowUp(
        markFollowUpRequest: MarkFollowUpRequest,
        conversationId: String
    ): Response<MarkFollowUpResponse> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).markFollowUp(markFollowupRequest = markFollowUpRequest, conversationId = conversationId)
    }

    /**
     * The ids are wrapped into ShareCheckInRequest(userIds = userList) unchanged, so duplicates or
     * an empty list are sent as is. The call's result is discarded.
     */
    override suspend fun shareCheckInsUser(conversationId: String, userList: List<Long>) {
        httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).shareCheckInsUser(
            conversationId = conversationId,
            shareCheckInRequest = ShareCheckInRequest(userIds = userList)
        )
    }

    /**
     * No conversationId is passed separately here, unlike the other conversation-scoped updates.
     * The Response wrapper leaves status checking to the caller.
     */
    override suspend fun updateCheckIn(model: UpdateCheckInRequest): Response<ConversationUpdateResponse> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).updateCheckIn(model = model)
    }

    /**
     * Saves the collaborative note, which is scoped by conversation only. Contrast updateNote,
     * which also needs a meeting id.
     */
    override suspend fun updateCheckInNote(
        saveCollaborativeNoteRequest: SaveCollaborativeNoteRequest,
        conversationId: String
    ): UpdateCheckInNoteResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).updateCheckInNote(
            conversationId = conversationId,
            content = saveCollaborativeNoteRequest
        )
    }

    /**
     * Forwards to the API's updatePersonalNote, addressed by both the meeting id and the
     * conversation id. It returns the same response type as updateCheckInNote.
     */
    override suspend fun updateNote(
        currentMeetingId: String,
        conversationId: String,
        content: SavePersonalNoteRequest
    ): UpdateCheckInNoteResponse {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).updatePersonalNote(
            currentMeetingId = currentMeetingId,
            conversationId = conversationId,
            content = content
        )
    }

    /**
     * Sends the new topic order for one conversation. Like the other topic calls, it returns the
     * raw Response<Any>.
     */
    override suspend fun updateTopicOrder(
        conversationId: String,
        updateTopicOrderRequest: UpdateTopicOrderRequest
    ): Response<Any> {
        return httpClientManager.createService(
            CheckInsAPI::class.java, useAuth = true
        ).updateTopicOrder(
            conversationId = conversationId,
            model = updateTopicOrderRequest
        )
    }
}
