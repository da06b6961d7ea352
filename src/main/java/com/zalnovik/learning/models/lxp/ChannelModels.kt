/*
 * Flattens a two-level map of channel wrappers into one list of their entities; a null map gives
 * an empty list.
 */
package com.zalnovik.learning.models.lxp

fun Map<String, Map<String, EntityWrapperChannel>>?.getChannelItemUiModelList(): List<ChannelItemUiModel> {
    return mutableListOf<ChannelItemUiModel>().apply {
        this@getChannelItemUiModelList?.forEach {
            it.value.forEach { data ->
                add(data.value.entity)
            }
        }
    }
}
