/*
 * Derives display text for an assignment from its assignable card. getTitle picks the first
 * non-blank title source. The description getters then skip any candidate equal to that title, so
 * the title is not shown twice. Web-URL cards prefer the resource description over card messages,
 * and text cards can be blanked by an access check before any text is chosen.
 */
@file:JvmName("AssignmentApiModelKt")

package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.lxp.detailviewmodel.addFileHashToImgSrc
import com.zalnovik.learning.models.lxp.detailviewmodel.isHtml
import com.zalnovik.learning.models.lxp.detailviewmodel.isSupportedCard
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType

import unnamed.isOwnerOrAdmin

fun Assignment.getCardDescription(): String? {
    val (cardType: SmartCardType?, cardSubType: SmartCardSubType?) =
        getCurrentSmartCardType(
        assignable?.cardType.orEmpty(),
            assignable?.cardSubtype
        )
    var desc = ""
    // Only text cards run the access and support check; if either fails, the description is empty,
    // and other card types skip the check.
    if (cardType == SmartCardType.TextCard) {
        if (!isContentAllowedForCurrentUser() || !cardType.isSupportedCard
        ) return ""
    }
    if (cardType == SmartCardType.WebUrlCard) {
        desc = getWebUrlCardDescription(this)
    } else {
        // Fallback order is cardMessage, then getMessage(), then the resource description, each
        // dropped if blank or equal to the title; orEmpty turns an all-dropped chain into an empty
        // string.
        desc = this.assignable?.cardMessage
            ?.takeUnless { it.isBlank() || isEqualToCardMessage(it) }
            ?: this.assignable?.getMessage()
                .takeUnless { it.isNullOrBlank() || isEqualToCardMessage(it) }
            ?: this.assignable?.resource?.description
                .takeUnless { it.isNullOrBlank() || isEqualToCardMessage(it) }.orEmpty()
    }
    // The HTML check and addFileHashToImgSrc run only on non-blank text.
    return if (desc.isNotBlank() && desc.isHtml()) addFileHashToImgSrc(desc) else desc
}

fun Assignment.getContentDesc(): String? {
    val assignment = this
    // Only a null alt text falls back to the title, so a blank alt text is still returned;
    // getTitle never returns null.
    return assignment.assignable?.resource?.imageAltText ?: assignment.getTitle()
}

/**
 * Exact, case-sensitive comparison against the chosen title.
 */
fun Assignment.isEqualToCardMessage(cardMessage: String) = this.getTitle() == cardMessage

/**
 * Example: cardTitle "" and title "Intro" give "Intro"; if all four sources are null or blank, the
 * result is "".
 */
fun Assignment.getTitle(): String {
    return this.assignable?.cardTitle.takeUnless { it.isNullOrBlank() }
        ?: this.assignable?.title.takeUnless { it.isNullOrBlank() }
        ?: this.assignable?.cardMessage.takeUnless { it.isNullOrBlank() }
        ?: this.assignable?.getMessage().takeUnless { it.isNullOrBlank() }
        ?: ""
}

/**
 * A null assignable gives false on both checks, since the null-safe equals returns false for a
 * null receiver.
 */
fun Assignment.isCompleted() =
    assignable?.completedPercentage == 100 || assignable?.completionState.equals("COMPLETED", ignoreCase = true)

/**
 * Uses the resource description unless it is null, blank or equal to the title; otherwise it falls
 * back to cardMessage and then getMessage(), applying the same filters to each.
 */
fun getWebUrlCardDescription(assignment: Assignment): String {
    val cardDesc: String? =
        if (assignment.assignable?.resource?.description == null ||
            (assignment.assignable.resource.description.isNullOrBlank()) ||
            assignment.isEqualToCardMessage(assignment.assignable.resource.description)
        ) {
            null
        } else {
            assignment.assignable.resource.description
        }
    if (cardDesc.isNullOrBlank()) {
        return assignment.assignable?.cardMessage
            .takeUnless { it.isNullOrBlank() || assignment.isEqualToCardMessage(it) }
            ?: assignment.assignable?.getMessage()
                .takeUnless { it.isNullOrBlank() || assignment.isEqualToCardMessage(it) }
            ?: ""
    }
    return cardDesc
}

fun Assignment.isContentAllowedForCurrentUser(): Boolean {
    // userNotPaidForCard is called on a nullable assignable without a safe call, so it must be an
    // extension that accepts a null receiver.
    return isOwnerOrAdmin(this.assignor?.id, this.assignable.userNotPaidForCard())
}
