/*
 * Stores check-in conversations in an ObjectBox store, along with their meetings, topics,
 * follow-ups, notes and participant users, each tagged with a portal user key. Write paths first
 * load the stored ConversationModel through a query filter. They then edit its fields or ToMany
 * relations in memory and put it back, so edits only reach the database once the owner is put or
 * applyChangesToDb runs. Participant users are written through upsertUser, which matches on
 * uniqueKey. Membership in the CheckInsUserModelIdsList records is adjusted whenever a
 * conversation is saved, deleted or loses a participant. Reads are either one-shot lookups on a
 * caller-supplied dispatcher or ObjectBox subscriptions turned into Flows that emit again after
 * stored data changes.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.CheckInNotes_
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList_
import com.zalnovik.learning.models.checkIns.CheckInsUserModel_
import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.ConversationModel_
import com.zalnovik.learning.models.checkIns.ConversationResponse
import com.zalnovik.learning.models.checkIns.EmailInviteConfiguration
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpModel_
import com.zalnovik.learning.models.checkIns.FollowUpResponse
import com.zalnovik.learning.models.checkIns.Meeting
import com.zalnovik.learning.models.checkIns.MeetingChangesResponse
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel_
import com.zalnovik.learning.models.checkIns.ParticipantAccess
import com.zalnovik.learning.models.checkIns.PersonalNote
import com.zalnovik.learning.models.checkIns.Recurrence
import com.zalnovik.learning.models.checkIns.Topic
import com.zalnovik.learning.models.checkIns.Topic_
import com.zalnovik.learning.models.checkIns.UserType
import com.google.gson.internal.LinkedTreeMap
import io.objectbox.BoxStore
import io.objectbox.kotlin.and
import io.objectbox.kotlin.equal
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import io.objectbox.query.Query
import io.objectbox.query.QueryFilter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Repository implementation backed directly by the injected BoxStore; user is the signed-in user
 * whose id is used as the key into each conversation's participantData map.
 */
class ConversationDao @Inject constructor(
    val boxStore: BoxStore,
    val user: User,
) : ConversationRepository {
    /**
     * One Box per stored entity type, obtained once at construction and shared by every method
     * below.
     */
    val conversationBox = boxStore.boxFor(ConversationModel::class.java)
    val meetingsSummaryBox = boxStore.boxFor(MeetingsSummaryModel::class.java)
    val checkInsUserBox = boxStore.boxFor(CheckInsUserModel::class.java)
    val userIdsListBox = boxStore.boxFor(CheckInsUserModelIdsList::class.java)
    val meetingBox = boxStore.boxFor(Meeting::class.java)
    val topicBox = boxStore.boxFor(Topic::class.java)
    val followUpBox = boxStore.boxFor(FollowUpModel::class.java)
    val checkInNotesBox = boxStore.boxFor(CheckInNotes::class.java)
    val personalNoteBox = boxStore.boxFor(PersonalNote::class.java)

    // Reused for every upsert; the unique key is bound as a parameter per lookup
    val uniqueKeyQuery: Query<CheckInsUserModel> =
        checkInsUserBox.query(CheckInsUserModel_.uniqueKey equal "").build()

    /**
     * Overwrites the API-sourced fields of an already stored conversation and then re-checks
     * whether its user2 still belongs in the user-id list for this key. Nothing is inserted: when
     * no stored conversation matches, the early return skips both the put and the list update.
     */
    override fun saveConversationApi(model: ConversationApiModel, key: String) {
        val savedModel =
            conversationBox.query().filter(ApiConversationUniqueKeyFilter(key, model)).build().use { it.find() }.firstOrNull()?.apply {
                version = model.version
                isArchived = model.isArchived
                lastActivityDateUtc = model.lastActivityDateUtc
                lastModifiedDate = model.lastModifiedDate
                title = model.title
                description = model.description
                // A null frequency keeps the stored value; a non-null name that matches no
                // ConversationFrequency constant makes valueOf throw IllegalArgumentException.
                frequency =
                    model.frequency?.let { ConversationFrequency.valueOf(it) } ?: frequency
                // Rebuilt on every save, so a missing configuration in the API model becomes an
                // object whose two fields are null rather than keeping the old values.
                emailInviteConfiguration =
                    EmailInviteConfiguration(
                        location = model.emailInviteConfiguration?.location,
                        sendEmailInvitations = model.emailInviteConfiguration?.sendEmailInvitations,
                    )

                // Like the invite configuration, the recurrence is always replaced; if
                // model.recurrence is null, every pattern and range field ends up null.
                val recurrencePattern = Recurrence.Pattern(
                    dayOfMonth = model.recurrence?.pattern?.dayOfMonth,
                    daysOfWeek = model.recurrence?.pattern?.daysOfWeek,
                    index = model.recurrence?.pattern?.index,
                    interval = model.recurrence?.pattern?.interval,
                    type = model.recurrence?.pattern?.type,
                )
                val recurrenceRange = Recurrence.Range(
                    firstMeetingEndDateTime = model.recurrence?.range?.firstMeetingEndDateTime,
                    firstMeetingStartDateTime = model.recurrence?.range?.firstMeetingStartDateTime,
                    meetingTimesIncluded = model.recurrence?.range?.meetingTimesIncluded,
                    recurrenceEndDateTime = model.recurrence?.range?.recurrenceEndDateTime,
                    timeZoneId = model.recurrence?.range?.timeZoneId,
                    type = model.recurrence?.range?.type,
                    numberOfOccurrences = model.recurrence?.range?.numberOfOccurrences,
                )
                val recurrence = Recurrence(
                    pattern = recurrencePattern,
                    range = recurrenceRange,
                )
                this.recurrence = recurrence
            } ?: return
        conversationBox.put(savedModel)
        val user = savedModel.user2.target
        // The user stays listed as long as at least one of their conversations is not archived; a
        // conversation whose isArchived is null counts as archived here.
        val isUserViaContributor =
            user.conversations.any { it.isArchived == false }
        val usersIds =
            userIdsListBox.query().filter(ConversationUserKeyFilter(key)).build().use { it.find() }
        if (isUserViaContributor) {
            // With no matching id list, firstOrNull() is null and the comparison with false fails,
            // so no add is attempted; the contains check keeps the user from being added twice.
            if (usersIds.firstOrNull()?.users?.contains(user) == false) {
                usersIds.firstOrNull()?.users?.add(user)
                usersIds.firstOrNull()?.users?.applyChangesToDb()
            }
        } else {
            usersIds.firstOrNull()?.users?.remove(user)
            usersIds.firstOrNull()?.users?.applyChangesToDb()
        }
        // Writes the user back through the uniqueKey lookup so the stored user record is updated
        // in place.
        upsertUser(user)
    }

    /**
     * Joins Topic to its conversation link and keeps only topics whose conversation matches both
     * the key and the conversation id; the subscription re-runs the query after stored data
     * changes.
     */
    override fun observeTopics(key: String, id: String): Flow<List<Topic>> =
        boxStore.boxFor(Topic::class.java).query {
            link(Topic_.conversation)
                .apply(ConversationModel_.portalUserKey equal key and (ConversationModel_.id equal id))
        }
            .subscribe()
            .toFlow()

    /**
     * Runs inside one transaction, so the removal and the id-list update are committed together or
     * not at all.
     */
    override fun deleteConversation(key: String, id: String) {
        boxStore.runInTx {
            val conversationModel =
                conversationBox.query().filter(ConversationUserKeyAndIdFilter(key, id)).build().use { it.find() }.firstOrNull()
            conversationModel?.let {
                val userModel = it.user2.target
                val condition = QueryFilter<ConversationModel> { it.portalUserKey == key }
                // This snapshot is taken before the removal, so it can still contain the
                // conversation being deleted. The id comparison below is what leaves it out.
                val notDeletedConversation =
                    userModel.conversations
                        .filter { condition.keep(it) }
                conversationBox.remove(it)
                // Example: if the user has conversations A and B under this key and A is deleted,
                // B still satisfies the id check, so the user stays listed; if only A existed, the
                // user is removed from every id list.
                val isUserViaContributor =
                    notDeletedConversation.any { conversation ->
                        conversation.id != it.id
                    }

                val usersIds =
                    userIdsListBox.query().filter(ConversationUserKeyFilter(key)).build().use { it.find() }
                if (isUserViaContributor) {
                    // Only the first list is checked for membership, but the add and
                    // applyChangesToDb are applied to every list returned for the key.
                    if (usersIds.firstOrNull()?.users?.contains(userModel) == false) {
                        usersIds.forEach { it.users?.add(userModel) }
                        usersIds.forEach { it.users?.applyChangesToDb() }
                    }
                } else {
                    usersIds.forEach { it.users?.remove(userModel) }
                    usersIds.forEach { it.users?.applyChangesToDb() }
                }
            }
        }
    }

    /**
     * Runs the lookup on the given dispatcher and returns the first match for ConversationFilter,
     * or null when none match.
     */
    override suspend fun fetchConversation(id: String, key: String, dispatcher: CoroutineDispatcher): ConversationModel? =
        withContext(dispatcher) {
            conversationBox.query().filter(ConversationFilter(key, id)).build().use { it.find() }.firstOrNull()
        }

    /**
     * Emits the first matching meeting, or null whenever the subscribed result is empty.
     */
    override suspend fun fetchMeetings(id: String, key: String, dispatcher: CoroutineDispatcher): Flow<Meeting?> =
        withContext(dispatcher) {
            meetingBox.query().filter(MeetingFilter(key, id)).build().subscribe().toFlow()
                .map { it.getOrNull(0) }
        }

    /**
     * Attaches a meeting to its conversation and records it as the latest one; if no conversation
     * matches, nothing is stored and the block yields null.
     */
    override suspend fun updateMeeting(conversationId: String, meeting: Meeting, key: String, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            conversationBox.query().filter(ConversationUserKeyAndIdFilter(key, conversationId)).build().use { it.find() }.firstOrNull()?.let { conversation ->
                meeting.portalUserKey = key
                // A null lastMeetingDate is treated as having no meeting yet, so this meeting also
                // becomes the summary's next meeting.
                if (conversation.lastMeetingDate == null) {
                    conversation.meetingsSummary.target = conversation.meetingsSummary.target.copy(
                        isNextMeetingCreated = true,
                        nextMeetingDate = meeting.meetingDate,
                        nextMeetingId = meeting.id,
                    )
                }
                // Set unconditionally, so the most recently added meeting's date wins even if it
                // is earlier than the previous value.
                conversation.lastMeetingDate = meeting.meetingDate
                (conversation.currentMeetings as HashMap<String, String>)[meeting.id ?: ""] = "${meeting.meetingDate}"
                conversation.meetings.add(meeting)
                // Putting the conversation also stores the new meeting, because ObjectBox applies
                // pending ToMany additions when the owning object is put.
                conversationBox.put(conversation)
                Timber.v("ConversationDao:: ${conversation.meetings.size}")
            }
        }

    /**
     * One-shot list of ids for conversations where the current user's participant entry has access
     * "FullAccess"; a conversation with a null id contributes an empty string.
     */
    override fun getPendingConversations(key: String): ArrayList<String> {
        return conversationBox.query(ConversationModel_.portalUserKey equal key).build().use { it.find() }.filter {
            it.participantData?.get(user.id.toString())?.access?.equals("FullAccess") == true
        }.map { it.id ?: "" } as ArrayList<String>
    }

    /**
     * Same lookup as fetchConversation, but kept live: it emits the first match, or null, each
     * time the subscription fires.
     */
    override suspend fun observeConversations(id: String, key: String, dispatcher: CoroutineDispatcher): Flow<ConversationModel?> =
        withContext(dispatcher) {
            conversationBox.query().filter(ConversationFilter(key, id)).build().subscribe().toFlow().map {
                it.firstOrNull()
            }
        }

    /**
     * For each API item, appends its follow-ups to the matching stored conversation after stamping
     * them with the key; items with no matching conversation are skipped.
     */
    override suspend fun saveFollowUp(response: FollowUpResponse, key: String, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            response.forEach { apiModel ->
                conversationBox.query().filter(FollowUpConversationUniqueKeyFilter(key, apiModel)).build().use { it.find() }.firstOrNull()
                    ?.let { conversation ->
                        apiModel.followUps?.forEach { apiItem ->
                            apiItem.portalUserKey = key
                            conversation.followUps.add(apiItem)
                        }
                        conversationBox.put(conversation)
                    }
            }
        }

    /**
     * The query has no conditions, so every stored conversation is loaded and the key is checked
     * in memory before the matches are removed in one transaction.
     */
    override fun clearConversations(key: String) {
        boxStore.runInTx {
            val mainDBFind = conversationBox.query().filter { it.portalUserKey == key }.build().use { it.find() }
            conversationBox.remove(mainDBFind)
        }
    }

    /**
     * Deletes a meeting together with its personal note, check-in notes and follow-ups for this
     * key, then updates the owning conversation's bookkeeping. If either the meeting or its
     * conversation is not found, nothing is removed.
     */
    override suspend fun markConversationRead(key: String, meetingId: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            meetingBox.query().filter(MeetingFilter(key, meetingId)).build().use { it.find() }.firstOrNull()?.let { meeting ->
                conversationBox.query().filter(MeetingConversationKeyFilter(key, meeting)).build().use { it.find() }.firstOrNull()
                    ?.let { conversation ->
                        if (meeting.personalNote.target != null) personalNoteBox.remove(meeting.personalNote.target)
                        checkInNotesBox.remove(
                            checkInNotesBox.query(
                                CheckInNotes_.portalUserKey equal key and (CheckInNotes_.meetingId equal meetingId),
                            ).build().use { it.find() },
                        )
                        followUpBox.remove(
                            followUpBox.query(
                                FollowUpModel_.portalUserKey equal key and (FollowUpModel_.meetingId equal meetingId),
                            ).build().use { it.find() },
                        )
                        meetingBox.remove(meeting)
                        (conversation.currentMeetings as HashMap<String, String>).remove(meetingId)
                        // Once no current meetings remain, the conversation's last date is cleared
                        // and the summary no longer reports a next meeting.
                        if ((conversation.currentMeetings as HashMap<String, String>).isEmpty()) {
                            conversation.lastMeetingDate = null
                            conversation.meetingsSummary.target = conversation.meetingsSummary.target.copy(
                                isNextMeetingCreated = false,
                                nextMeetingDate = null,
                                nextMeetingId = null,
                            )
                        }
                        // Example: meetings dated 3 and 5 with lastMeetingDate 5; deleting the one
                        // dated 5 matches here and lastMeetingDate becomes the newest remaining
                        // date from conversation.meetings. After the reset above, this only
                        // matches if the deleted meeting's date was itself null.
                        if (meeting.meetingDate == conversation.lastMeetingDate) {
                            conversation.lastMeetingDate =
                                conversation.meetings.sortedBy { it.meetingDate }.reversed()
                                    .firstOrNull()?.meetingDate
                        }
                        conversationBox.put(conversation)
                    }
            }
        }
    }

    /**
     * Adds each supplied participant to the conversation as a viewer, skipping the users held in
     * user1 and user2. If no conversation matches the key and id, nothing is written.
     */
    override suspend fun syncTopics(key: String, id: String, participants: List<CheckInsUserModel>, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            conversationBox.query(ConversationModel_.portalUserKey equal key and (ConversationModel_.id equal id))
                .build().use { it.findFirst() }?.apply {
                    participants.forEach {
                        if (it.id != user1.target.id && it.id != user2.target.id) {
                            it.portalUserKey = key
                            // Example: key "p" and participant id 7 give uniqueKey "p_7", which
                            // upsertUser uses to find an existing record instead of inserting a
                            // duplicate.
                            it.uniqueKey = "${key}_${it.id}"
                            // The stored copy returned by upsertUser is the one linked, so it
                            // carries the database id needed by both ToMany relations.
                            upsertUser(it).also { model ->
                                participantList.add(model)
                                participantList.applyChangesToDb()
                                (participantData as LinkedTreeMap<String, ParticipantAccess>)[it.id.toString()] =
                                    ParticipantAccess("View")
                                model.sharedConversations.add(this)
                                model.sharedConversations.applyChangesToDb()
                            }
                        }
                    }
                    conversationBox.put(this)
                }
        }
    }

    /**
     * Replaces a stored conversation's meetings and topics with those from the API model. The old
     * related objects are deleted from their boxes before the new ones are added and stamped with
     * the key.
     */
    override suspend fun uploadConversation(model: ConversationApiModel, key: String, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            conversationBox.query().filter(ApiConversationUniqueKeyFilter(key, model)).build().use { it.find() }.firstOrNull()
                ?.let { conversationModel ->
                    conversationModel.meetings.let { meetingBox.remove(it) }
                    conversationModel.topics.let { topicBox.remove(it) }
                    model.meetings?.forEach {
                        it.portalUserKey = key
                        conversationModel.meetings.add(it)
                    }
                    model.topics?.forEach {
                        it.portalUserKey = key
                        conversationModel.topics.add(it)
                    }
                    conversationBox.put(conversationModel)
                }
        }
    }

    override fun storeConversationResponse(response: ConversationResponse, key: String) {
        // The whole ConversationSyncTask runs as a single transaction with this DAO and the key.
        boxStore.runInTx(ConversationSyncTask(this, key, response))
    }

    /**
     * Swaps a stored meeting for the entity carried by the response, keeping the old meeting's
     * conversation link. No change is made when either the meeting or its conversation cannot be
     * found.
     */
    override suspend fun applyMeetingChanges(key: String, response: MeetingChangesResponse, dispatcher: CoroutineDispatcher) {
        withContext(dispatcher) {
            meetingBox.query().filter(MeetingQueryFilter(key, response)).build().use { it.find() }.firstOrNull()?.let { meeting ->
                conversationBox.query().filter(MeetingConversationKeyFilter(key, meeting)).build().use { it.find() }.firstOrNull()
                    ?.let { conversationModel ->
                        meetingBox.remove(meeting)
                        response.entity.apply {
                            portalUserKey = key
                            conversation.target = meeting.conversation.target
                            conversationModel.meetings.add(this)
                        }
                        conversationBox.put(conversationModel)
                    }
            }
        }
    }

    /**
     * Live list of conversations under this key where the current user's participantData entry has
     * access "View", as set by syncTopics.
     */
    override fun observeConversationList(key: String): Flow<List<ConversationModel>> {
        return conversationBox
            .query(ConversationModel_.portalUserKey equal key)
            .filter { it.participantData?.get(user.id.toString())?.access == "View" }
            .build()
            .subscribe()
            .toFlow()
    }

    /**
     * Despite the parameter's name, id is used as the lower bound on nextMeetingDate; the
     * summaries are then filtered to this key, ordered by ascending nextMeetingDate and wrapped in
     * ConversationListFlow.
     */
    override fun findConversationById(id: Long, key: String) =
        ConversationListFlow(
            meetingsSummaryBox.query()
                .greaterOrEqual(MeetingsSummaryModel_.nextMeetingDate, id)
                .filter { it.portalUserKey == key }
                .order(MeetingsSummaryModel_.nextMeetingDate)
                .build()
                .subscribe()
                .toFlow(),
        )

    /**
     * Every conversation under this key, with the key checked in memory rather than as a query
     * condition.
     */
    override fun observeRecentConversations(key: String): Flow<List<ConversationModel>> {
        return conversationBox
            .query()
            .filter { it.portalUserKey == key }
            .build()
            .subscribe()
            .toFlow()
    }

    override suspend fun observeMeetings(id: String, key: String, dispatcher: CoroutineDispatcher): Flow<List<Meeting>> =
        withContext(dispatcher) {
            // The subscription emits the current list and then again after meetings change.
            meetingBox.query().filter(ConversationMeetingFilter(0, key, id) as QueryFilter<Meeting>).build().subscribe().toFlow()
        }

    /**
     * Removes a user from a conversation's participants and from their shared conversations, then
     * prunes the user if nothing else references them. Returns null early when either the
     * conversation or the user is missing; userId.toLong() throws NumberFormatException for
     * non-numeric ids.
     */
    override suspend fun sendMeetingChange(key: String, id: String, userId: String, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) {
            val conversation =
                conversationBox.query(
                    ConversationModel_.portalUserKey equal key and (ConversationModel_.id equal id),
                ).build().use { it.findFirst() }
            val userModel = checkInsUserBox.query(
                CheckInsUserModel_.portalUserKey equal key and
                    (CheckInsUserModel_.id equal userId.toLong()),
            ).build().use { it.findFirst() }
            if (conversation == null || userModel == null) return@withContext null
            conversation.participantList.remove(userModel)
            conversation.participantList.applyChangesToDb()
            (conversation.participantData as LinkedTreeMap<String, ParticipantAccess>).remove(userId)
            conversationBox.put(conversation)
            userModel.sharedConversations.remove(conversation)
            userModel.sharedConversations.applyChangesToDb()

            // Both id lists are found by a uniqueKey made of the key, an underscore and the
            // UserType value.
            val queryTeamMembers = userIdsListBox.query(
                CheckInsUserModelIdsList_.portalUserKey equal key
                    and
                    (CheckInsUserModelIdsList_.uniqueKey equal key + "_" + UserType.TEAM_MEMBER_USER),
            ).build().use { it.find() }

            val queryConversationUsers = userIdsListBox.query(
                CheckInsUserModelIdsList_.portalUserKey equal key
                    and
                    (CheckInsUserModelIdsList_.uniqueKey equal key + "_" + UserType.CONVERSATION_USER),
            ).build().use { it.find() }

            // The record is only deleted when a team-member list exists and does not contain the
            // user; with no team-member list the comparison with false fails and the user is kept.
            if (userModel.conversations.isEmpty() && userModel.sharedConversations.isEmpty()) {
                queryConversationUsers.firstOrNull()?.users?.remove(userModel)
                queryConversationUsers.firstOrNull()?.users?.applyChangesToDb()
                if (queryTeamMembers.firstOrNull()?.users?.contains(userModel) == false) {
                    checkInsUserBox.remove(userModel)
                }
            }
        }

    /**
     * Inserts or updates a user keyed by uniqueKey: when a stored user has the same uniqueKey, its
     * objectBoxId is copied onto the model so put overwrites that record instead of adding
     * another. Returns the object as read back from the box.
     */
    fun upsertUser(model: CheckInsUserModel): CheckInsUserModel {
        checkInsUserBox.let {
            val existingUser =
                uniqueKeyQuery.setParameter(CheckInsUserModel_.uniqueKey, model.uniqueKey).find()
            if (existingUser.isNotEmpty()) {
                model.objectBoxId = existingUser.first().objectBoxId
            }
            // put returns the id the object was stored under, and reading it back gives the caller
            // the persisted instance.
            val newId = it.put(model)
            return it.get(newId)
        }
    }
}
