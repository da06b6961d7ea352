/*
 * Replaces everything stored for one portal user with the contents of a ConversationResponse, run
 * as a Runnable. run first deletes that user's rows from nine boxes. Then it stores each
 * conversation with its meetings summary and, where participants are given, its participants and
 * two main users, while collecting per-user lists of conversation ids. After the loop those lists
 * are written onto the users, and one CheckInsUserModelIdsList is saved linking every collected
 * user. Deleting must come first, because the new rows carry the same portalUserKey and would
 * otherwise be removed with the old ones.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes_
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList
import com.zalnovik.learning.models.checkIns.ConversationApiModel
import com.zalnovik.learning.models.checkIns.ConversationResponse
import com.zalnovik.learning.models.checkIns.FollowUpModel_
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import com.zalnovik.learning.models.checkIns.PersonalNote_
import com.zalnovik.learning.models.checkIns.UserType
import com.zalnovik.learning.models.checkIns.toConversationDBModel

import java.util.LinkedHashMap

class ConversationSyncTask(
    @JvmField val database: ConversationDao, @JvmField val portalUserKey: String,
    @JvmField val response: ConversationResponse
) : Runnable {

    override fun run() {
        with(database) {

            // Delete old data for current portalUserKey
            conversationBox
                .query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .use { it.find() }
                .apply {
                    // The filter runs in Java over the query results, so every object in the box
                    // is loaded and checked. The next five boxes repeat this pattern.
                    conversationBox.remove(this)
                }

            meetingsSummaryBox
                .query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .use { it.find() }
                .apply {
                    meetingsSummaryBox.remove(this)
                }

            checkInsUserBox
                .query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .use { it.find() }
                .apply {
                    checkInsUserBox.remove(this)
                }

            userIdsListBox
                .query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .use { it.find() }
                .apply {
                    userIdsListBox.remove(this)
                }

            meetingBox
                .query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .use { it.find() }
                .apply {
                    meetingBox.remove(this)
                }

            topicBox
                .query()
                .filter { it.portalUserKey == portalUserKey }
                .build()
                .use { it.find() }
                .apply {
                    topicBox.remove(this)
                }

            // The last three boxes put the portalUserKey equality into the query condition instead
            // of a Java filter, with the same result.
            followUpBox.remove(
                followUpBox.query(FollowUpModel_.portalUserKey.equal(portalUserKey))
                    .build().use { it.find() }
            )

            checkInNotesBox.remove(
                checkInNotesBox.query(CheckInNotes_.portalUserKey.equal(portalUserKey))
                    .build().use { it.find() }
            )

            personalNoteBox.remove(
                personalNoteBox.query(PersonalNote_.portalUserKey.equal(portalUserKey))
                    .build().use { it.find() }
            )

            // Both maps go from a user's objectBoxId to conversation ids. They are filled across
            // all conversations and applied only after the loop, so each user is updated once per
            // map. Key order follows the first time each user is seen.
            val userConversationMap: LinkedHashMap<Long, MutableList<Long>> = linkedMapOf()
            // Shared conversations are those where the participant lacks full access, or has it
            // while the current user does not.
            val userSharedConversationMap: LinkedHashMap<Long, MutableList<Long>> = linkedMapOf()

            // Insert updated data
            response.map { conversationApiModel ->
                conversationApiModel.toConversationDBModel(portalUserKey).let { conversationModel ->
                    val conversationSummary: ConversationApiModel.MeetingsSummaryApiModel? =
                        conversationApiModel.meetingsSummary
                    // The summary gets id 0 so it is stored as a new object. It links both ways to
                    // the conversation before the first put.
                    conversationSummary?.let {
                        // Summary
                        val meetingsSummaryDBModel = MeetingsSummaryModel(
                            0,
                            it.daysFromLastMeeting,
                            it.daysToNextMeeting,
                            it.isNextMeetingCreated,
                            it.nextMeetingDate,
                            it.nextMeetingId,
                            it.pastMeetingDate,
                            it.pastMeetingId,
                            portalUserKey
                        ).also { model ->
                            model.conversation.target = conversationModel
                        }

                        conversationModel.meetingsSummary.target = meetingsSummaryDBModel
                    }

                    // put returns the new id, and the conversation is read back by that id. All
                    // relation edits below apply to that copy. If participants is null, nothing
                    // more happens and the conversation keeps only its summary.
                    conversationBox.put(conversationModel).let { conversationId ->
                        conversationBox.get(conversationId).also { conversationModel ->
                            val participantMap = conversationApiModel.participantData
                            conversationApiModel.participants?.apply {
                                // Participants without full access, which become the
                                // conversation's participantList.
                                val participantlist: MutableList<CheckInsUserModel> = mutableListOf()
                                // Full-access participants in response order, used to pick user1
                                // and user2.
                                val fullAccessUsers = mutableListOf<CheckInsUserModel>()
                                this.map { participant ->
                                    val user = user
                                    participant.let { checkInsUserModel ->
                                        checkInsUserModel.portalUserKey = portalUserKey
                                        // Combines the portal key and the participant id: key P
                                        // and id 42 give P_42.
                                        checkInsUserModel.uniqueKey =
                                            "${portalUserKey}_${checkInsUserModel.id}"
                                        // The maps and lists collect the object upsertUser
                                        // returns, and its objectBoxId is the key later passed to
                                        // checkInsUserBox.get.
                                        upsertUser(checkInsUserModel).apply {
                                            // Access comes from participantData keyed by the id as
                                            // a string. A missing entry or a missing map gives
                                            // null, which counts as not full access.
                                            val otherUser =
                                                participantMap?.get(this.id.toString())?.access
                                            val currentUser =
                                                participantMap?.get(user.id.toString())?.access
                                            // Only the exact string FullAccess counts. Example: in
                                            // conversation 7, A and B both have full access and A
                                            // is the current user, so 7 goes under A and under B
                                            // in userConversationMap. If B lacked full access, 7
                                            // would go under B in userSharedConversationMap and B
                                            // would join participantlist.
                                            if (otherUser == "FullAccess") {
                                                fullAccessUsers.add(this)
                                                if (currentUser == "FullAccess") {
                                                    // A missing or empty list is replaced by a new one
                                                    // holding this id; otherwise the id is appended.
                                                    userConversationMap[this.objectBoxId].let { ids ->
                                                        if (ids != null && ids.isNotEmpty()) {
                                                            ids.add(conversationId)
                                                            userConversationMap[this.objectBoxId] = ids
                                                        } else {
                                                            userConversationMap[this.objectBoxId] = mutableListOf(conversationId)
                                                        }
                                                    }
                                                } else {
                                                    userSharedConversationMap[this.objectBoxId].let { ids ->
                                                        if (ids != null && ids.isNotEmpty()) {
                                                            ids.add(conversationId)
                                                            userSharedConversationMap[this.objectBoxId] = ids
                                                        } else {
                                                            userSharedConversationMap[this.objectBoxId] = mutableListOf(conversationId)
                                                        }
                                                    }
                                                }
                                            } else {
                                                userSharedConversationMap[this.objectBoxId].let { ids ->
                                                    if (ids != null && ids.isNotEmpty()) {
                                                        ids.add(conversationId)
                                                        userSharedConversationMap[this.objectBoxId] = ids
                                                    } else {
                                                        userSharedConversationMap[this.objectBoxId] = mutableListOf(conversationId)
                                                    }
                                                }
                                                // Only participants without full access are added
                                                // here, so full-access users are linked only through
                                                // user1 and user2.
                                                participantlist.add(this)
                                            }
                                        }
                                    }
                                }.apply {
                                    // Add participant list
                                    conversationModel.participantList.addAll(participantlist)

                                    // Set user1 and user2
                                    val checkInsUserModel =
                                        fullAccessUsers.firstOrNull { it.id == user.id }
                                    // If the current user has full access, it becomes user1 and
                                    // the first other full-access user becomes user2; first throws
                                    // if there is no such user. Otherwise the first two
                                    // full-access participants are used in response order, which
                                    // needs at least two of them.
                                    if (checkInsUserModel != null) {
                                        conversationModel.user1.target = checkInsUserModel
                                        conversationModel.user2.target =
                                            fullAccessUsers.first { it.id != user.id }
                                    } else {
                                        conversationModel.user1.target = fullAccessUsers[0]
                                        conversationModel.user2.target = fullAccessUsers[1]
                                    }
                                    // This second put stores the participant list and both user
                                    // links.
                                    conversationBox.put(conversationModel)
                                }
                            }
                        }
                    }
                }
            }.apply {
                // Each user is read again by objectBoxId, its conversations are extended with the
                // loaded conversations, and then it is upserted.
                userConversationMap.forEach { (userId, conversationIds) ->
                    checkInsUserBox.get(userId).apply {
                        this.conversations.addAll(conversationIds.map {
                            conversationBox.get(it)
                        })
                        upsertUser(this)
                    }
                }

                // Shared conversations are applied the same way, so a user in both maps is
                // upserted twice.
                userSharedConversationMap.forEach { (userId, conversationIds) ->
                    checkInsUserBox.get(userId).apply {
                        this.sharedConversations.addAll(conversationIds.map {
                            conversationBox.get(it)
                        })
                        upsertUser(this)
                    }
                }

                // Save user ids list
                userIdsListBox.put(
                    CheckInsUserModelIdsList(
                        portalUserKey = portalUserKey,
                        uniqueKey = "${portalUserKey}_${UserType.CONVERSATION_USER}",
                        type = UserType.CONVERSATION_USER
                    )
                        .apply {
                            // The list's uniqueKey joins the portal key and
                            // UserType.CONVERSATION_USER. Users from userConversationMap are added
                            // before users from the shared map. With an empty response, the list
                            // is saved with no users.
                            this.users.addAll(userConversationMap.keys.map {
                                checkInsUserBox.get(it)
                            })

                            this.users.addAll(userSharedConversationMap.keys.map {
                                checkInsUserBox.get(it)
                            })
                        }
                )
            }
        }
    }
}
