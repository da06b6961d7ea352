/*
 * Wraps the trusted collaborators list and its "total" from JSON; unlike its sibling models,
 * neither field has a default value.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.google.gson.annotations.SerializedName

data class ChannelTrustedCollaboratorsApiModel(
    @SerializedName("trustedCollaborators")
    val trustedCollaborators: List<UserItemUiModel>,

    @SerializedName("total")
    val total: Int
)
