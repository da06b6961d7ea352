/*
 * A cold flow that collects upstream on each collection and turns every emitted summary list into
 * its conversations through ConversationCollector.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.MeetingsSummaryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationListFlow(private val upstream: Flow<List<MeetingsSummaryModel>?>) : Flow<List<ConversationModel>?> {

    override suspend fun collect(collector: FlowCollector<List<ConversationModel>?>) {
        upstream.collect(
            ConversationCollector(collector)
        );
    }


}
