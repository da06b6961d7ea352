package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.ConversationResponse
import com.zalnovik.learning.models.checkIns.FollowUpResponse
import com.zalnovik.learning.models.checkIns.MeetingChangesRequest
import com.zalnovik.learning.models.checkIns.PreviousParticipantResponse
import com.zalnovik.learning.models.checkIns.TeamMemberResponse
import com.zalnovik.learning.models.checkIns.UserType
import com.zalnovik.learning.services.ICheckInsServices
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.CheckInsLocalizationSource
import unnamed.CheckInsUserSource
import unnamed.ConversationSource
import unnamed.SaveUsersRunnable

// Fetches check-in data from the services and stores it locally; also applies meeting changes.
class CheckInsRepository constructor(
    private val services: ICheckInsServices,
    private val localizationDao: CheckInsLocalizationSource,
    private val conversationDao: ConversationSource,
    private val checkInsUserDao: CheckInsUserSource
) : ICheckInsRepository {

    // region Fetch & Store

    override suspend fun insertUpdateCheckInsLocalization(culture: String) {
        // The fetch runs on Dispatchers.IO because flowOn applies to the flow above it. If the
        // fetch fails, catch only logs it and the flow ends empty, so nothing is saved. The
        // mapping and collecting run in the caller's context, and catch does not cover errors
        // thrown there.
        flow {
            emit(services.fetchCheckInsLocalization(culture))
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .map { response -> mapCheckInsLocalizations(response) }
            .collect { localization: CheckInsLocalization ->
                localization.portalUserKey = getPortalUserKey()
                // The portal user key is set on the model and also passed to the DAO.
                localizationDao.saveLocalization(localization, getPortalUserKey())
            }
    }

    override suspend fun insertUpdateConversation() {
        flow {
            emit(services.fetchConversations())
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .collect { conversationResponse: ConversationResponse ->
                conversationDao.storeConversationResponse(conversationResponse, getPortalUserKey())
            }
    }

    override suspend fun insertUpdateFollowUps() {
        flow {
            // The pending conversation ids are read inside the flow, so this read also runs on IO.
            // A failure here is logged and nothing is fetched.
            val conversationIds = conversationDao.getPendingConversations(
                getPortalUserKey()
            )
            emit(services.fetchFollowUps(conversationIds))
        }
            .flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .collect { followUpResponse: FollowUpResponse ->
                conversationDao.saveFollowUp(
                    followUpResponse, getPortalUserKey(), Dispatchers.IO
                )
            }
    }

    /**
     * Each response is saved through runInTx as one store transaction, tagged
     * UserType.RECENT_CHECKINS_USER.
     */
    override suspend fun insertUpdatePreviousParticipants() {
        flow {
            emit(services.fetchPreviousParticipants())
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .map { previousParticipantResponse ->
                mapPreviousParticipants(previousParticipantResponse)
            }
            .collect { participantResponse: PreviousParticipantResponse? ->
                checkInsUserDao.store.runInTx(
                    SaveUsersRunnable(
                        participantResponse,
                        getPortalUserKey(),
                        UserType.RECENT_CHECKINS_USER,
                        checkInsUserDao
                    )
                )
            }
    }

    /**
     * Each response is saved in one store transaction, like previous participants, but tagged
     * UserType.TEAM_MEMBER_USER.
     */
    override suspend fun insertUpdateTeamMember() {
        flow {
            emit(services.fetchTeamMember())
        }.flowOn(Dispatchers.IO)
            .catch { e: Throwable -> e.printStackTrace() }
            .map { teamMemberResponse: TeamMemberResponse? ->
                mapTeamMembers(teamMemberResponse)
            }
            .collect { userModels: ArrayList<CheckInsUserModel> ->
                checkInsUserDao.store.runInTx(
                    SaveUsersRunnable(
                        userModels,
                        getPortalUserKey(),
                        UserType.TEAM_MEMBER_USER,
                        checkInsUserDao
                    )
                )
            }
    }

    /**
     * Unlike the fetch methods, this has no catch or flowOn of its own, so any error from the
     * service or DAO reaches the caller.
     */
    override suspend fun makeChangesInMeetingInfo(
        meetingChangesRequest: MeetingChangesRequest?,
        conversationId: String?
    ) {
        val response = services.makeChangesInMeetingInfo(meetingChangesRequest, conversationId)
        val portalUserKey = getPortalUserKey()
        conversationDao.applyMeetingChanges(portalUserKey, response, Dispatchers.IO)
    }
}
