package unnamed

import com.zalnovik.learning.checkIns.topicDetail.TopicDetailSpan

/**
 * Adds a topic detail span next to the span produced by the delegate.
 */
class ConfigurationPropsFilter(val delegate: NodeFactory?) : NodeFactory {
    override fun create(
        configuration: MarkwonRenderer,
        props: CacheHolder
    ): Any? {
        // Null when there is no delegate or its result is not a ThemedTextDrawable.
        return (delegate?.create(configuration, props) as? ThemedTextDrawable)
            ?.let { arrayOf(it, TopicDetailSpan()) }
    }
}
