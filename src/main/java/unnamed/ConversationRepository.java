/*
 * Declares the data access contract for conversations, meetings, topics and follow-ups. Methods
 * that take a Continuation and return Object are Kotlin suspend functions seen from Java: each
 * returns either its result or the coroutine-suspended marker. The methods with a Continuation
 * also take a CoroutineDispatcher, passed with the call. Methods that return Flow hand back
 * streams that the caller collects, and the remaining methods return their value without
 * suspending.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.CheckInsUserModel;
import com.zalnovik.learning.models.checkIns.ConversationApiModel;
import com.zalnovik.learning.models.checkIns.ConversationModel;
import com.zalnovik.learning.models.checkIns.ConversationResponse;
import com.zalnovik.learning.models.checkIns.FollowUpResponse;
import com.zalnovik.learning.models.checkIns.Meeting;
import com.zalnovik.learning.models.checkIns.MeetingChangesResponse;
import com.zalnovik.learning.models.checkIns.Topic;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public interface ConversationRepository {
    Flow<List<ConversationModel>> observeConversationList(String str);

    /**
     * Suspends before it hands back a Flow of meeting lists, so the caller must first resume and
     * then collect the returned stream.
     */
    Object observeMeetings(String str, String str2, CoroutineDispatcher coroutineDispatcher, Continuation<? super Flow<? extends List<Meeting>>> continuation);

    Flow<List<Topic>> observeTopics(String str, String str2);

    Object sendMeetingChange(String str, String str2, String str3, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    /**
     * Returns an ArrayList directly, with no suspension and no stream.
     */
    ArrayList<String> getPendingConversations(String str);

    /**
     * Looks up a conversation by numeric id and language code, and returns a ConversationListFlow
     * rather than a Kotlin Flow or a suspending result.
     */
    ConversationListFlow findConversationById(long j, String langCode);

    Object observeConversations(String str, String str2, CoroutineDispatcher coroutineDispatcher, Continuation<? super Flow<ConversationModel>> continuation);

    Object fetchConversation(String str, String str2, CoroutineDispatcher coroutineDispatcher, Continuation<? super ConversationModel> continuation);

    Object fetchMeetings(String str, String str2, CoroutineDispatcher coroutineDispatcher, Continuation<? super Flow<Meeting>> continuation);

    Flow<List<ConversationModel>> observeRecentConversations(String str);

    /**
     * Non-suspending counterpart to the save methods that take a Continuation; it takes no
     * dispatcher.
     */
    Unit storeConversationResponse(ConversationResponse conversationResponse, String str);

    Object applyMeetingChanges(String str, MeetingChangesResponse meetingChangesResponse, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    Unit saveConversationApi(ConversationApiModel conversationApiModel, String str);

    Object saveFollowUp(FollowUpResponse followUpResponse, String str, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    Object syncTopics(String str, String str2, List<CheckInsUserModel> list, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    Object updateMeeting(String str, Meeting meeting, String str2, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    Unit deleteConversation(String str, String str2);

    Unit clearConversations(String str);

    Object markConversationRead(String str, String str2, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);

    Object uploadConversation(ConversationApiModel conversationApiModel, String str, CoroutineDispatcher coroutineDispatcher, Continuation<? super Unit> continuation);
}
