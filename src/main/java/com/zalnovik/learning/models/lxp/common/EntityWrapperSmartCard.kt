/*
 * Gson model that unwraps one smart card from the JSON "entity" key.
 */
package com.zalnovik.learning.models.lxp.common

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card
import com.google.gson.annotations.SerializedName

data class EntityWrapperSmartCard(
    @SerializedName("entity") val entity: Card
)
