/*
 * Records a topic's resource state in the owner, then publishes a copy of all results on the
 * owner's state flow.
 */
package unnamed

import com.zalnovik.learning.models.lxp.galaxyConfigurations.Topic
import kotlinx.coroutines.flow.update

class TopicStateUpdater(private val owner: TopicOwner, private val topic: Topic) {
    suspend fun update(state: Resource<*>) {
        // Statuses 0 and 1 mark the topic as requested; 0 stores the resource and 1 drops it.
        // Status 2 stores it without marking the topic.
        when (state.status.ordinal) {
            0 -> {
                owner.requestedTopics.add(topic)
                owner.providerResults[topic] = state
            }

            1 -> {
                owner.requestedTopics.add(topic)
                owner.providerResults.remove(topic)
            }

            2 -> owner.providerResults[topic] = state
            else -> throw NoWhenBranchMatchedException()
        }
        // toMap creates a snapshot, so later changes to providerResults do not alter the value
        // already emitted.
        owner.providerStateFlow.update {
            owner.providerResults.toMap()
        }
    }
}
