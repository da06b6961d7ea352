/*
 * Enumerates eight user-list kinds, starting with NONE.
 */
package com.zalnovik.learning.models.lxp.common

enum class LXPUserListType { NONE, FOLLOWERS, COLLABORATORS, TRUSTED_COLLABORATORS, CURATORS, LIKED_USERS, GROUPS, CHANNELS }
