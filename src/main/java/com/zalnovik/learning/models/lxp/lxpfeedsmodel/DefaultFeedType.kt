/*
 * Lists four enum constants; FeedType repeats them and adds two more.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

enum class DefaultFeedType {
    TodayUserLearning, TeamLearning, Featured, MyAssignment
}
