/*
 * Holds a list of conversation models as a concrete ArrayList subclass whose overrides only
 * forward to ArrayList.
 */
package com.zalnovik.learning.models.checkIns

/**
 * Conversation list response model
 */
class ConversationResponse : ArrayList<ConversationApiModel>() {
    override fun contains(element: ConversationApiModel): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ConversationApiModel): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ConversationApiModel): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first equal element, returning false if none matches.
     */
    override fun remove(element: ConversationApiModel): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): ConversationApiModel {
        return super.removeAt(index)
    }
}
