/*
 * Wraps one social action request under a single vote property.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

data class ModifyLikeRequestModel(val vote: SocialActionRequestModel)
