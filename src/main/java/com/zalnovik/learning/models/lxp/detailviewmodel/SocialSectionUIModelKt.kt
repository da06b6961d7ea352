/*
 * Maps each social collection kind to the CourseAction sent on tap; the when covers every enum
 * entry, so adding a kind fails compilation until it is mapped here.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import unnamed.CourseAction

fun SocialCollectionType.getActionForSocialCollectionType(): CourseAction {
    return when(this){
        SocialCollectionType.Channel -> CourseAction.CHANNEL_TAP
        SocialCollectionType.Collaborators -> CourseAction.COLLABORATOR_TAP
        SocialCollectionType.Group -> CourseAction.GROUP_TAP
        SocialCollectionType.Curators -> CourseAction.CURATOR_TAP
        SocialCollectionType.Trusted_Collaborators -> CourseAction.TRUSTED_COLLABORATOR_TAP
    }
}
