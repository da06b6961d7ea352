/*
 * Picks out the ids of accessible cards, keeping their order, for the full card fetch in
 * ProviderRepository.
 */
@file:JvmName("ProviderRepositoryKt")

package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card

/** Ids of the cards whose accessible flag is true. */
fun getAccessibleCardIds(cardList: List<Card>): ArrayList<String> {
    val accessibleList = ArrayList<Card>()
    // Only an explicit true passes; null or false is dropped, so cards A(true), B(null), C(false)
    // give ["A"].
    cardList.forEach { card ->
        if (card.accessible == true) {
            accessibleList.add(card)
        }
    }
    return ArrayList(accessibleList.map { apiCardResponse -> apiCardResponse.id })
}
