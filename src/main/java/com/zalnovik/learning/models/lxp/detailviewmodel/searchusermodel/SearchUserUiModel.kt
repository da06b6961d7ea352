/*
 * Flat, nullable user fields for display, with the avatar held as one URL string.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel

data class SearchUserUiModel(
    val handle: String?,
    val name: String?,
    val avatarUrl: String?,
    val userId: Int?
)
