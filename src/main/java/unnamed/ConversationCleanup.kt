/*
 * Runs one of two jobs chosen by mode. Mode 0 deletes a user's conversation from ObjectBox boxes
 * together with its notes, meetings, topics, follow-ups and summary, and prunes its participants
 * from user id lists. Any other mode swaps an observer on a source. The three constructor
 * arguments are untyped and cast per mode, so mode 0 needs a ConversationDao, a user key and a
 * second key, and other modes need an ObservedSource, a previous observer and a new observer; a
 * wrong type throws a cast exception.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.CheckInNotes_
import io.objectbox.Box

class ConversationCleanup(val owner: Any?, val firstArg: Any?, val secondArg: Any?, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Deletes a conversation of the user together with its meetings, notes and users no longer needed
                val dao = owner as ConversationDao
                val userKey = firstArg as String
                // Three id list queries use different filters on the same user key; below, only
                // the first result of each query is used.
                val primaryIdLists = dao.userIdsListBox.query().filter(RecentCheckInsUserIdsFilter(userKey)).build().use { it.find() }
                val idsBox = dao.userIdsListBox
                val secondaryIdLists = idsBox.query().filter(ConversationPrefixedKeyFilter(userKey)).build().use { it.find() }
                val teamIdLists = idsBox.query().filter(TeamMemberKeyFilter(userKey)).build().use { it.find() }
                val conversationBox = dao.conversationBox
                // Conversations must match both the user key and the second key; only the first
                // match drives user and entity cleanup, but every match is removed at the end.
                val conversations = conversationBox.query()
                    .filter(ConversationUniqueKeyFilter(userKey, secondArg as String)).build().use { it.find() }
                if (!conversations.isEmpty()) {
                    val conversation = conversations.firstOrNull()
                    if (conversation != null) {
                        val meetings = conversation.meetings
                        if (meetings != null) {
                            for (meeting in meetings) {
                                // Each meeting's notes for this user are deleted before the
                                // meetings themselves are removed further down.
                                val condition = CheckInNotes_.portalUserKey.equal(userKey)
                                    .and(CheckInNotes_.meetingId.equal(meeting.id ?: ""))
                                val notesBox = dao.checkInNotesBox
                                val notes = notesBox.query(condition).build().use { it.find() }
                                notesBox.remove(notes)
                            }
                        }
                    }

                    // The user list is the participants plus both direct users; if participantList
                    // is null the whole list is null and no user is processed.
                    val users = conversations[0]?.participantList
                        ?.plus(conversations[0].user1.target)
                        ?.plus(conversations[0].user2.target)
                    if (users != null) {
                        for (user in users) {
                            // Each user is upserted before the checks; a null entry in the list
                            // throws here.
                            dao.upsertUser(user!!)
                            // Only users whose single conversation is this one are pruned; users
                            // with other conversations are left in every list.
                            if (user.conversations.size == 1) {
                                val teamIdList = teamIdLists.firstOrNull()
                                if (teamIdList != null) {
                                    val teamUsers = teamIdList.users
                                    // A user who is not in the first team list and has no shared
                                    // conversations is deleted outright, and continue skips the id
                                    // list updates.
                                    if (teamUsers != null && !teamUsers.contains(user)
                                        && user.sharedConversations.isEmpty()) {
                                        dao.checkInsUserBox.remove(user)
                                        continue
                                    }
                                }
                                // Without shared conversations the user also leaves the first
                                // secondary list, and applyChangesToDb saves that relation edit.
                                if (user.sharedConversations.isEmpty()) {
                                    secondaryIdLists.firstOrNull()?.users?.remove(user)
                                    secondaryIdLists.firstOrNull()?.users?.applyChangesToDb()
                                }
                                // Removal from the first primary list happens whenever the user is
                                // not deleted outright, whatever the shared conversations.
                                primaryIdLists.firstOrNull()?.users?.remove(user)
                                primaryIdLists.firstOrNull()?.users?.applyChangesToDb()
                            }
                        }
                    }

                    // Meetings, topics, follow-ups and the summary target come from the first
                    // conversation only and are removed before the conversations.
                    dao.meetingBox.remove(conversations[0].meetings)
                    dao.topicBox.remove(conversations[0].topics)
                    dao.followUpBox.remove(conversations[0].followUps)
                    @Suppress("UNCHECKED_CAST")
                    (dao.meetingsSummaryBox as Box<Any?>).remove(conversations[0].meetingsSummary.target)
                    conversationBox.remove(conversations)
                }
                return
            }
            else -> {
                // Replaces the previous observer of the source with the new one
                val source = (owner as ObservedSource).source
                // The previous observer may be null, in which case nothing is removed before the
                // new observer is registered with observeForever.
                val previous = firstArg as ObservedSource.SourceObserver?
                if (previous != null) {
                    source.removeObserver(previous)
                }
                source.observeForever(secondArg as ObservedSource.SourceObserver)
            }
        }
    }
}
