/*
 * Same four constants as DefaultFeedType, plus Custom and ChannelDetail.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

enum class FeedType {
    TodayUserLearning, TeamLearning, Featured, MyAssignment, Custom, ChannelDetail
}
