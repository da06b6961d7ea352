package com.zalnovik.learning.models.checkIns

/**
 * Answer of the follow-ups request: one item per requested conversation.
 */
class FollowUpResponse : ArrayList<FollowUpResponseItem>()
