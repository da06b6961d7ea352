package com.zalnovik.learning.models.lxp.common

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card

// Flattens the nested key -> (key -> wrapper) maps into a single list of cards
fun Map<String, Map<String, EntityWrapperSmartCard>>?.getCustomSmartCardList(): List<Card> {
    val smartCardsList = mutableListOf<Card>()

    // A null map yields an empty list; cards keep the maps' iteration order.
    this?.forEach { smartCardsEntry ->
        smartCardsEntry.value.forEach { cardEntry ->
            smartCardsList.add(cardEntry.value.entity)
        }
    }

    return smartCardsList
}
