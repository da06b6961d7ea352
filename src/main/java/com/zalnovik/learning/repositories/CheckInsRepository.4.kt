package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel
import com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.GuidanceRequest
import com.zalnovik.learning.models.checkIns.GuidanceResponse
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.TimezoneModel
import com.zalnovik.learning.models.checkIns.UserType
import com.zalnovik.learning.services.ICheckInsServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.ApiResult
import unnamed.CheckInNotesRepository
import unnamed.CheckInUserRepository
import unnamed.CheckInsLandingPageStore
import unnamed.CheckInsLocalizationSource
import unnamed.CheckInsService
import unnamed.ConversationRepository
import unnamed.FollowUpDao
import unnamed.TemplateDao
import unnamed.TimezoneRepository

/**
 * Every read and write here is scoped to portalUserKey. Remote fetches go through services, and
 * the results are stored in the matching local store.
 */
internal class CheckInsRepository(
    private val services: ICheckInsServices,
    private val configurationDao: CheckInsService,
    private val localizationDao: CheckInsLocalizationSource,
    private val landingPageConfigurationDao: CheckInsLandingPageStore,
    private val conversationDao: ConversationRepository,
    private val followUpDao: FollowUpDao,
    private val notesDao: CheckInNotesRepository,
    private val checkInsUserDao: CheckInUserRepository,
    private val templateDao: TemplateDao,
    private val timeZoneDao: TimezoneRepository,
    private val userRepository: IUserRepository,
    private val user: User,
) : ICheckInsRepository {

    //region CheckInsConfiguration
    override fun getCheckInsConfiguration(): Flow<CheckInsConfigurationModel?> =
        configurationDao.observeStatus(portalUserKey)

    /**
     * Fetch failures are swallowed by catch, so callers never see an exception. On failure nothing
     * is saved and the stored configuration stays as it was.
     */
    override suspend fun insertUpdateCheckInsConfiguration() {
        // flowOn moves only the network fetch onto IO; the collect block runs in the caller's
        // context.
        flow { emit(services.fetchCheckInsConfiguration()) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
            }
            .collect { data ->
                val checkInsConfigurationModel = data.checkInsConfigurationModel
                // A response without a configuration model leaves the existing stored
                // configuration untouched.
                if (checkInsConfigurationModel != null) {
                    // Failures while syncing the user's profile must not prevent saving the configuration
                    try {
                        // These fields are copied even when the model has no user, so a missing
                        // user clears the time zone and title fields.
                        user.timeZoneCode = checkInsConfigurationModel.user?.timeZoneCode
                        user.timeZoneUtcOffset = checkInsConfigurationModel.user?.timeZoneUtcOffset
                        user.timezoneId = checkInsConfigurationModel.user?.timezoneId
                        user.userTitle = checkInsConfigurationModel.user?.position
                        userRepository.updateUser(user)
                    } catch (e: Exception) {
                    }
                    // Stamping the key makes the saved row match the key that
                    // getCheckInsConfiguration observes.
                    checkInsConfigurationModel.portalUserKey = portalUserKey
                    configurationDao.saveConfiguration(
                        checkInsConfigurationModel,
                        portalUserKey
                    )
                }
            }
    }
    //endregion CheckInsConfiguration

    //region CheckInsLandingPageConfiguration
    override fun getCheckInsLandingPageConfiguration(): Flow<CheckInsLandingPageConfiguration?> =
        landingPageConfigurationDao.getBanner(portalUserKey)

    /**
     * One-shot read of the same stored configuration for callers that cannot collect a Flow.
     */
    override fun getCheckInsLandingPageConfigurationNoFlow() =
        landingPageConfigurationDao.get(portalUserKey)

    /**
     * Same pattern as the configuration sync: fetch errors are swallowed and nothing is saved on
     * failure.
     */
    override suspend fun insertUpdateCheckInsLandingPageConfiguration(culture: String) {
        flow { emit(services.fetchCheckInsLandingPageConfiguration(culture)) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
            }
            .collect { data ->
                data.portalUserKey = portalUserKey
                // Saved under the current user's key so getCheckInsLandingPageConfiguration emits
                // the new value.
                landingPageConfigurationDao.save(data, portalUserKey)
            }
    }
    //endregion CheckInsLandingPageConfiguration

    //region CheckInsLocalization
    override fun getCheckInsLocalization(): Flow<CheckInsLocalization?> =
        localizationDao.loadItem(portalUserKey)

    override fun getLocalCheckInsLocalization() = localizationDao.getLocalization(portalUserKey)
    //endregion CheckInsLocalization

    //region Conversation
    override suspend fun getConversation(conversationId: String): Flow<ConversationModel?> =
        conversationDao.observeConversations(conversationId, portalUserKey, Dispatchers.IO)

    override suspend fun getConversationModel(conversationId: String): ConversationModel? =
        conversationDao.fetchConversation(conversationId, portalUserKey, Dispatchers.IO)

    override fun getConversations(): Flow<List<ConversationModel>?> =
        conversationDao.observeRecentConversations(portalUserKey)

    override fun getUpcomingMeetings(currentDateForUser: Long): Flow<List<ConversationModel>?> =
        conversationDao.findConversationById(currentDateForUser, portalUserKey)

    override suspend fun getDownloadUrlForGuidance(
        templateId: String,
        model: GuidanceRequest
    ): Flow<ApiResult<GuidanceResponse>?> {
        // This flow is cold, so each collection performs a new request. There is no flowOn, so the
        // call runs in the collector's context.
        return flow {
            // Loading is always emitted first, then exactly one of Success or ApiResultError.
            emit(ApiResult.Loading)
            try {
                val result = services.getDownloadUrlForGuidance(templateId, model)
                emit(ApiResult.Success(result))
            } catch (exception: Exception) {
                // The second argument is always null here; only the exception is passed on.
                emit(ApiResult.ApiResultError(exception, null))
            }
        }
    }
    //endregion Conversation

    //region FollowUps
    override fun getFollowUps(conversationId: String): Flow<List<FollowUpModel>> =
        followUpDao.observeFollowUps(portalUserKey, conversationId)
    //endregion FollowUps

    //region Meetings
    override suspend fun getMeetings(conversationId: String): Flow<List<Meeting>?> =
        conversationDao.observeMeetings(conversationId, portalUserKey, Dispatchers.IO)
    //endregion Meetings

    //region Meeting
    override suspend fun getMeeting(meetingId: String): Flow<Meeting?> =
        conversationDao.fetchMeetings(meetingId, portalUserKey, Dispatchers.IO)
    //endregion Meeting

    //region Note
    override suspend fun getNote(
        meetingId: String,
        topicId: String,
        ownerId: String
    ): CheckInNotes? =
        notesDao.fetchCheckInNotes(portalUserKey, meetingId, topicId, ownerId, Dispatchers.IO)
    //endregion Note

    //region RecentCheckInsUsers
    override fun getRecentCheckInsUser(): Flow<List<CheckInsUserModel>?> {
        // Rows of type RECENT_CHECKINS_USER are unwrapped to their user models; getTeamMembers
        // runs the same query with TEAM_MEMBER_USER.
        return checkInsUserDao.observeIdsByUser(
            portalUserKey,
            UserType.RECENT_CHECKINS_USER
        ).map { users -> users.map { it.user } }
    }
    //endregion RecentCheckInsUsers

    //region RecentCheckInsTeamMembers
    override fun getTeamMembers(): Flow<List<CheckInsUserModel>?> {
        return checkInsUserDao.observeIdsByUser(
            portalUserKey,
            UserType.TEAM_MEMBER_USER
        ).map { users -> users.map { it.user } }
    }
    //endregion RecentCheckInsTeamMembers

    //region Template
    override fun getTemplates(): Flow<List<CheckInsTemplateModel>?> =
        templateDao.get(portalUserKey)
    //endregion Template

    //region Timezones
    override fun getTimezones(): List<TimezoneModel> = timeZoneDao.get(portalUserKey)
    //endregion Timezones

}
