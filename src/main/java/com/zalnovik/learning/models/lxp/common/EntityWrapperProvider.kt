/*
 * Gson model that unwraps a provider item from its JSON "entity" key.
 */
package com.zalnovik.learning.models.lxp.common

import com.google.gson.annotations.SerializedName

data class EntityWrapperProvider(
    @SerializedName("entity") val entity: ProviderItemUiModel
)
