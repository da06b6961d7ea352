/*
 * Extension functions on Card that decide paid-content access and completion, and pick the text
 * shown as title, accessibility description and body. getTitle picks the first non-blank of
 * several text fields. The description functions then skip any candidate equal to that title, so
 * the same text is not shown twice. Web URL cards try the resource description first, other cards
 * try the message fields first, and HTML results are passed through addFileHashToImgSrc.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.lxp.detailviewmodel.Resource
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.addFileHashToImgSrc
import com.zalnovik.learning.models.lxp.detailviewmodel.isHtml
import com.zalnovik.learning.models.lxp.detailviewmodel.isSupportedCard
import unnamed.isOwnerOrAdmin
import unnamed.shouldShowWalletPrice

fun Card.isContentAllowedForCurrentUser() =
    isOwnerOrAdmin(author?.id, userNotPaidForCard())

/**
 * A null card yields false; otherwise shouldShowWalletPrice decides from the author, prices and
 * payment flags.
 */
fun Card?.userNotPaidForCard() =
    if (this == null) false else
        shouldShowWalletPrice(
            author, prices, isPaid, paymentEnabled, paidByUser, showContent
        )

fun Card.getMessage(): String? {
    if (message == null) return null
    // For a list, only a String first element is used; for example, listOf(5) or an empty list
    // gives "".
    return when (message) {
        is String -> message
        is List<*> -> if (message.isNotEmpty() && message[0] is String) {
            message[0] as String
        } else {
            ""
        }
        else -> message.toString()
    }
}

fun Card.isCompleted(): Boolean {
    // Either 100 percent or the state "COMPLETED" counts; equals on a null completionState returns
    // false.
    return (completedPercentage != null && completedPercentage == 100) ||
            completionState.equals("COMPLETED")
}

fun Card.isEqualToCardMessage(cardMessage: String): Boolean {
    return getTitle() == cardMessage
}

/**
 * Checked in order: cardTitle, title, cardMessage, then getMessage(); returns "" when all are
 * blank.
 */
fun Card.getTitle(): String {
    if (!cardTitle.isNullOrBlank()) {
        return cardTitle
    }
    if (!title.isNullOrBlank()) {
        return title
    }
    if (!cardMessage.isNullOrBlank()) {
        return cardMessage
    }
    if (!getMessage().isNullOrBlank()) {
        return getMessage() ?: ""
    }
    return ""
}

fun Card.getContentDesc(): String {
    var id = ""
    // id is blank here, so the title always becomes the fallback when the resource has no alt
    // text.
    if (id.isBlank()) id = getTitle()
    return resource?.imageAltText ?: id
}

// Text cards that the user may not access, or that are not supported, get no description.
// Otherwise the first non-blank text that differs from the title is used.
fun Card.getCardDescription(cardType: SmartCardType): String {
    if (cardType == SmartCardType.TextCard && (!isContentAllowedForCurrentUser() || !cardType.isSupportedCard)
    ) return ""
    val cardDescription: String? =
        if (cardType == SmartCardType.WebUrlCard)
            getWebUrlCardDescription()
        else
            if (cardMessage.isNullOrBlank() || isEqualToCardMessage(cardMessage)) {
                val highPriorityDescription =
                    getMessage().takeUnless { it.isNullOrBlank() || isEqualToCardMessage(it) }
                highPriorityDescription ?: resource?.let {
                    it.description.takeUnless {
                        it.isNullOrBlank() || isEqualToCardMessage(
                            it
                        )
                    }
                }
            } else {
                cardMessage
            }
    return if (cardDescription.isNullOrBlank()) {
        ""
    } else if ((cardDescription ?: "").isHtml()) {
        cardDescription?.let { addFileHashToImgSrc(it) } ?: ""
    } else cardDescription ?: ""
}

/**
 * Checked in order: resource description, cardMessage, then getMessage(); returns "" when none is
 * non-blank and different from the title.
 */
private fun Card.getWebUrlCardDescription(): String {
    val highPriorityDescription = resource?.let {
        it.description.takeUnless {
            it.isNullOrBlank() || isEqualToCardMessage(
                it
            )
        }
    }
    return highPriorityDescription ?: run {
        val lowPriorityDescription =
            cardMessage.takeUnless { it.isNullOrBlank() || isEqualToCardMessage(it) }
        lowPriorityDescription ?: run {
            getMessage().takeUnless { it.isNullOrBlank() || isEqualToCardMessage(it) }
                ?: ""
        }
    }
}
