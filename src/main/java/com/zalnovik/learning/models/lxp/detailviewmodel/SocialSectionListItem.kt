package com.zalnovik.learning.models.lxp.detailviewmodel

/**
 * isAction defaults to false. The tap action comes from socialCollectionType through
 * getActionForSocialCollectionType.
 */
data class SocialSectionListItem(
    val label: String,
    val isAction: Boolean = false,
    val socialCollectionType: SocialCollectionType
)
