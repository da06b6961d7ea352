/*
 * Wraps one social action request under a single bookmark property.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

data class ModifyBookmarkRequestModel(val bookmark: SocialActionRequestModel)
