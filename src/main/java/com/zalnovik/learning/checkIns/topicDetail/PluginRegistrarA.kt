/*
 * Adds markdown plugin rules: TopicNode is visited by TopicNodeVisitor, and PostNode gets a
 * PostNodeSpanFactory.
 */
package com.zalnovik.learning.checkIns.topicDetail

import unnamed.MarkdownNode
import unnamed.MarkdownVisitor
import unnamed.PostNode
import unnamed.PostNodeSpanFactory
import unnamed.SpanFactoryRegistry
import unnamed.TopicNode

class PluginRegistrarA : MarkdownNode() {

    override fun configureSpanFactories(builder: SpanFactoryRegistry.SpanFactoryRegistryBuilder) {
        builder.apply {
            // The factory registered so far for PostNode is passed into the PostNodeSpanFactory
            // registered next.
            val factory = factories[PostNode::class.java]
            register(PostNode::class.java, PostNodeSpanFactory(factory))
        }
    }

    override fun configureVisitors(builder: MarkdownVisitor.VisitorFactoryBuilder) {
        builder.apply {
            register(TopicNode::class.java, TopicNodeVisitor)
        }
    }
}
