/*
 * Declares the HTTP endpoints for check-in conversations, their topics, meetings, notes,
 * follow-ups, sharing and archiving, plus the localization and goal-summary lookups those screens
 * use. Retrofit turns this interface into an implementation bound to a base URL set where the
 * instance is built, and each suspend method has to be called from a coroutine. Methods that
 * return a bare model throw Retrofit's HttpException on a non-2xx status, while methods that
 * return Response<T> hand the status back so the caller can check isSuccessful. Methods with no
 * return type discard the response body but still throw on error statuses.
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint sends JSON Accept and Content-Type headers. Paths that start with a slash replace
 * any path on the base URL, so only the host part of the base URL is kept for them.
 */
interface CheckInsAPI {

    /**
     * Takes no parameters, so the server works out the configuration from the request itself, such
     * as its authentication.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/configuration")
    suspend fun fetchCheckInsConfiguration(): CheckInsConfiguration

    /**
     * The culture goes in a request header here, while the localization call below sends it as a
     * query parameter.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/landing-page")
    suspend fun fetchCheckInsLandingPageConfiguration(
        @Header("CSOD-Accept-Language") culture: String
    ): CheckInsLandingPageConfiguration

    /**
     * Because groups has a default and comes first, callers who only want to pass culture must
     * name that argument, as in fetchCheckInsLocalization(culture = value).
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/services/x/localization/v1/localizations/ui")
    suspend fun fetchCheckInsLocalization(
        @Query("groups") groups: String = "CheckIns",
        @Query("culture") culture: String
    ): CheckInsLocalization

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than its root.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("perf-conversations-api/v1/conversations/templates")
    suspend fun fetchTemplate(): CheckInsTemplateResponse

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations/participants")
    suspend fun fetchTeamMember(): TeamMemberResponse

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations/participants/previous")
    suspend fun fetchPreviousParticipant(): PreviousParticipantResponse

    /**
     * Also a relative path, so it is resolved against the base URL's path. The integer cultureId
     * fills one path segment.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("perf-conversations-api/v1/timezones/{cultureId}")
    suspend fun fetchTimezone(@Path("cultureId") cultureId: Int): TimezoneResponse

    /**
     * Returns Response so the caller can read the status and the created conversation without an
     * exception on failure.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/conversations")
    suspend fun createCheckIn(
        @Body model: CreateCheckInsRequest
    ): Response<ConversationApiModel>

    /**
     * Adding (POST) and editing (PUT) a topic use the same path and the same request type; only
     * the HTTP method differs.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/conversations/{conversationId}/topics")
    suspend fun addTopicToConversation(
        @Path("conversationId") conversationId: String,
        @Body model: AddTopicRequest
    ): Response<Any>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations/{conversationId}/topics")
    suspend fun editTopicForConversation(
        @Path("conversationId") conversationId: String,
        @Body model: AddTopicRequest
    ): Response<Any>

    /**
     * Topic order is sent in its own request body, separate from the topic contents.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations/{conversationId}/topics/order")
    suspend fun updateTopicOrder(
        @Path("conversationId") conversationId: String,
        @Body model: UpdateTopicOrderRequest
    ): Response<Any>

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations")
    suspend fun fetchConversations(): ConversationResponse

    /**
     * This PUT has no conversation id in the path, so the target must be carried inside the
     * request body.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations")
    suspend fun updateCheckIn(
        @Body model: UpdateCheckInRequest
    ): Response<ConversationUpdateResponse>

    /**
     * The whole string is URL-encoded as a single path segment, so a slash or comma inside it is
     * escaped rather than treated as a separator.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations/{conversationIds}")
    suspend fun fetchConversationDetail(
        @Path("conversationIds") conversationIds: String
    ): ConversationApiModel

    /**
     * Retrofit repeats the query parameter once for each list element, for example
     * conversationIds=a&conversationIds=b. An empty list adds no parameter at all.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations/follow-ups")
    suspend fun fetchFollowUps(
        @Query("conversationIds") conversationIds: List<String>
    ): FollowUpResponse

    /**
     * Uses the same PUT notes path as updateCheckInNote but sends a different body type and
     * expects a different response. Retrofit matches annotated parameters by annotation, so the
     * body coming first does not matter.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations/{conversationId}/notes")
    suspend fun markFollowUp(
        @Body markFollowupRequest: MarkFollowUpRequest,
        @Path("conversationId") conversationId: String,
    ): Response<MarkFollowUpResponse>

    /**
     * Returns follow-ups for one conversation, whereas fetchFollowUps takes several conversation
     * ids at once.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations/{conversationId}/follow-ups")
    suspend fun fetchConversationFollowUps(
        @Path("conversationId") conversationId: String
    ): List<FollowUpModel>

    /**
     * Returns nothing, so success is simply the call returning; a non-2xx status is thrown.
     */
    @DELETE("/perf-conversations-api/v1/conversations/{conversationId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun deleteCheckIn(@Path("conversationId") conversationId: String)

    /**
     * Returns the created Meeting as a plain body, so a failed request throws instead of giving
     * back a Response.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/conversations/{conversationId}/meetings")
    suspend fun addNewMeeting(
        @Body newMeetingRequest: NewMeetingRequest,
        @Path("conversationId") conversationId: String
    ): Meeting

    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations/{conversationId}/meetings")
    suspend fun makeChangesInMeetingInfo(
        @Body meetingChangesRequest: MeetingChangesRequest,
        @Path("conversationId") conversationId: String
    ): MeetingChangesResponse

    /**
     * Adds view access for the users in the body, and deleteSharedCheckInsUser takes that access
     * away from one user by id. Both methods return nothing.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/conversations/{conversationId}/participants/view")
    suspend fun shareCheckInsUser(
        @Body shareCheckInRequest: ShareCheckInRequest,
        @Path("conversationId") conversationId: String
    )

    @Headers("Accept: application/json", "Content-Type: application/json")
    @DELETE("/perf-conversations-api/v1/conversations/{conversationId}/participants/view/{userId}")
    suspend fun deleteSharedCheckInsUser(
        @Path("conversationId") conversationId: String,
        @Path("userId") userId: String
    )

    /**
     * Calls a separate goal-summary service rather than the conversations API. The two date
     * strings are passed through unchanged, so any date format has to be applied by the caller.
     */
    @GET("/services/api/goalSummary/summary/{userId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun fetchGoalsForUserForRange(
        @Path("userId") userId: String,
        @Query("StartDate") startDate: String,
        @Query("EndDate") endDate: String
    ): Response<GoalsForUserResponse>

    /**
     * Fetches the shared notes for one meeting, while personal notes are fetched in bulk by
     * fetchMeetingPersonalNotes.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/perf-conversations-api/v1/conversations/{conversationId}/notes/meeting/{meetingId}")
    suspend fun fetchMeetingNotes(
        @Path("conversationId") conversationId: String,
        @Path("meetingId") meetingId: String
    ): CheckInNotesResponse

    /**
     * Writes the collaborative note for the conversation. Which meeting it belongs to is not given
     * in the path, so it has to come from the request body.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations/{conversationId}/notes")
    suspend fun updateCheckInNote(
        @Path("conversationId") conversationId: String,
        @Body content: SaveCollaborativeNoteRequest
    ): UpdateCheckInNoteResponse

    /**
     * The parameter order differs from the order of the placeholders in the path. Retrofit fills
     * each placeholder by its name, so the order here has no effect.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/perf-conversations-api/v1/conversations/{conversationId}/notes/meeting/{currentMeetingId}/personal")
    suspend fun updatePersonalNote(
        @Path("currentMeetingId") currentMeetingId: String,
        @Path("conversationId") conversationId: String,
        @Body content: SavePersonalNoteRequest
    ): UpdateCheckInNoteResponse

    /**
     * Uses POST to read data so that the list of meeting ids can be sent in the request body.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/conversations/{conversationId}/notes/personal")
    suspend fun fetchMeetingPersonalNotes(
        @Body personalNoteByMeetingIds: PersonalNoteByMeetingIdsRequest,
        @Path("conversationId") conversationId: String
    ): List<PersonalNote>

    /**
     * Removes one meeting from the conversation and returns nothing on success.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @DELETE("/perf-conversations-api/v1/conversations/{conversationId}/meetings/{meetingId}")
    suspend fun deleteMeeting(
        @Path("conversationId") conversationId: String,
        @Path("meetingId") meetingId: String
    )

    /**
     * The same path and method are used whatever the request body says. The response reports the
     * resulting active or archived state.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/conversations/{conversationId}/archive")
    suspend fun archiveActiveCheckIns(
        @Body model: ArchiveActiveBean?,
        @Path("conversationId") conversationId: String
    ): ActiveArchivedCheckInsResponse

    /**
     * Addressed by template id instead of conversation id. It returns a download URL from the
     * server, not the resource itself.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/perf-conversations-api/v1/templates/{templateId}/resources/generate-download-url")
    suspend fun getDownloadUrlForGuidance(
        @Path("templateId") templateId: String,
        @Body model: GuidanceRequest
    ): GuidanceResponse


}
