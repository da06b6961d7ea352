/*
 * Returns the fragment's secondary markdown bar when invoked, and throws if the view binding is
 * null at that moment.
 */
package unnamed

import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class TopicDetailBindingProvider(private val fragment: TopicDetailFragment) : Function0<Any?> {
    override fun invoke(): Any = fragment.binding!!.secondaryMarkdownBar
}
