/*
 * Gson model that unwraps a user item from its JSON "entity" key.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class EntityWrapperUser(
    @SerializedName("entity") val entity: UserItemUiModel
)
