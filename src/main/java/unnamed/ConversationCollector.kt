package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import kotlinx.coroutines.flow.FlowCollector

class ConversationCollector(private val downstream: FlowCollector<List<ConversationModel>?>) : FlowCollector<List<MeetingsSummaryModel>?> {

    override suspend fun emit(value: List<MeetingsSummaryModel>?) {
        // A null list is emitted as null; a summary whose conversation is no longer stored (a later
        // sync replaced the conversations after the summaries were read) is left out.
        val conversations = value?.mapNotNull {
            it.conversation.target
        }
        downstream.emit(conversations);
    }


}
