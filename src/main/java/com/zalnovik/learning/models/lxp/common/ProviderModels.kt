/*
 * Flattens two provider response shapes into ProviderItemUiModel lists, returning an empty list
 * for a null receiver.
 */
package com.zalnovik.learning.models.lxp.common

/**
 * Both map keys are ignored; entities are added in map iteration order.
 */
fun Map<String, Map<String, EntityWrapperProvider>>?.getProviderItemUiModelList(): List<ProviderItemUiModel> {
    val modelList: MutableList<ProviderItemUiModel> = mutableListOf()
    this?.let { it ->
        it.forEach { (_, providerMap) ->
            providerMap.forEach { (_, value) ->
                modelList.add(value.entity)
            }
        }
    }
    return modelList
}

/**
 * Maps each item's id to entityIdentifier and logoUrl to imageUrl, leaving id null.
 */
fun FeatureProvidersApiResponse?.getProviderItemUiModelList(): List<ProviderItemUiModel> {
    val modelList: MutableList<ProviderItemUiModel> = mutableListOf()
    this?.data?.forEach { data ->
        modelList.add(
            ProviderItemUiModel(
                entityIdentifier = data.id,
                displayName = data.displayName,
                imageUrl = data.logoUrl,
                id = null,
            )
        )
    }
    return modelList
}
