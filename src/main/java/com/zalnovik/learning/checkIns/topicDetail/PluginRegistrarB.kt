/*
 * Adds one markdown plugin rule: TopicSpanNode gets a fresh TopicSpanFactory, and only the
 * span-factory step is overridden here.
 */
package com.zalnovik.learning.checkIns.topicDetail

import unnamed.MarkdownNode
import unnamed.SpanFactoryRegistry
import unnamed.TopicSpanNode

class PluginRegistrarB : MarkdownNode() {

    override fun configureSpanFactories(builder: SpanFactoryRegistry.SpanFactoryRegistryBuilder) {
        builder.apply {
            register(
                TopicSpanNode::class.java, TopicSpanFactory()
            )
        }

    }
}
