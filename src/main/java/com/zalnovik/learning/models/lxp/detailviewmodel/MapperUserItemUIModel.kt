package com.zalnovik.learning.models.lxp.detailviewmodel

import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

import kotlin.text.toIntOrNull

/**
 * toIntOrNull never throws, so a missing or non-numeric id becomes a null id; a null label becomes
 * an empty name.
 */
fun Channel.mapChannelToUserItem(): UserItemUiModel {
    return UserItemUiModel(
        null,
        null,
        null,
        this.id?.toIntOrNull(),
        true,
        false,
        false,
        this.label ?: "",
        label = this.label,
        userType = LXPUserListType.CHANNELS
    )
}

/**
 * Maps Contributor to UserItemUiModel for Collaborators display
 */
fun Contributor.mapContributorToUserItem(): UserItemUiModel {
    // fullName (the row's display name) receives fullName, while jobTitle comes from the profile; a null profile
    // leaves jobTitle null.
    return UserItemUiModel(
        this.avatarImages,
        null,
        null,
        this.id?.toIntOrNull(),
        true,
        false,
        false,
        this.fullName ?: "",
        this.handle,
        fullName = this.fullName,
        jobTitle = this.profile?.jobTitle,
        userType = LXPUserListType.COLLABORATORS
    )
}

/**
 * Maps Team to UserItemUiModel for Team display
 */
fun Group.mapTeamToUserItem(): UserItemUiModel {
    return UserItemUiModel(
        null,
        null,
        null,
        this.id?.toIntOrNull(),
        true,
        false,
        false,
        this.label ?: "",
        label = this.label,
        userType = LXPUserListType.GROUPS
    )
}
