/*
 * Flattens user API responses into lists of UserItemUiModel.
 */
package com.zalnovik.learning.models.lxp.common

/**
 * Collects every inner entity in map iteration order, ignoring both key levels; a null receiver
 * gives an empty list.
 */
fun Map<String, Map<String, EntityWrapperUser>>?.getUserItemUiModelList(): List<UserItemUiModel> {
    val list = mutableListOf<UserItemUiModel>()
    this?.forEach { (_, innerMap) ->
        innerMap.forEach { (_, value) ->
            list.add(value.entity)
        }
    }
    return list
}

fun InfluencerApiResponse.getUserItemUiModelList(): List<UserItemUiModel> {
    return users?.toList() ?: emptyList()
}
