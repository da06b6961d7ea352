package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import kotlinx.coroutines.flow.FlowCollector

class ConversationCollector(private val downstream: FlowCollector<List<ConversationModel>?>) : FlowCollector<List<MeetingsSummaryModel>?> {

    override suspend fun emit(value: List<MeetingsSummaryModel>?) {
        // A null list is emitted as null; each summary's conversation.target must be a
        // ConversationModel.
        val conversations = value?.map {
            it.conversation.target as ConversationModel
        }
        downstream.emit(conversations);
    }


}
