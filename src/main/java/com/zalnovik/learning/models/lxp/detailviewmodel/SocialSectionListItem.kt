package com.zalnovik.learning.models.lxp.detailviewmodel

import unnamed.CourseAction

/**
 * isAction defaults to false. The tap action comes from socialCollectionType through
 * getActionForSocialCollectionType.
 */
data class SocialSectionListItem(
    val label: String,
    val isAction: Boolean = false,
    val socialCollectionType: SocialCollectionType
) {
    /** The action a tap on the row sends (SocialSectionCard). */
    val itemType: CourseAction get() = socialCollectionType.getActionForSocialCollectionType()
}
