/*
 * Extension helpers that turn SmartCardModel and LanguageDetail fields into display text and flags
 * for card views. The text builders skip null or blank fields, and a duration of "0", before
 * joining the rest with pipes, so missing data leaves no stray separator. The CSOD check reads the
 * shared GalaxyConfigHelper config on each call.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import android.content.Context
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail
import unnamed.GalaxyConfigHelper

/**
 * Returns the duration text, or an empty string when it is null, blank or "0".
 */
fun SmartCardModel.getCSXContentInfo(): String {
    val displayDurationFinal = displayDuration?.takeIf { it.isNotBlank() && it != "0" } ?: ""
    return if (displayDurationFinal.isNotBlank()) displayDurationFinal else ""
}

/**
 * Joins card type, skill level and duration in that order; with spaceCount 2, "Course", "Beginner"
 * and "5m" give "Course  |  Beginner  |  5m", and a single part comes back with no pipe.
 */
fun SmartCardModel.getContentInfoWithSeparator(spaceCount : Int = 1) : String{
    val parts = mutableListOf<String>()
    cardTypeDisplay?.takeIf { it.isNotBlank() }?.let { parts.add(it) }
    skillLevel?.takeIf { it.isNotBlank() }?.let { parts.add(it) }
    displayDuration?.takeIf { it.isNotBlank() && it != "0" }?.let { parts.add(it) }
    val space = " ".repeat(spaceCount)
    val separator = "${space}|${space}"
    return parts.joinToString(separator = separator)
}

/**
 * Gives the same text as getContentInfoWithSeparator for the same spaceCount; spaceCount 0 gives
 * "a|b".
 */
fun SmartCardModel.getCardInfoWithPipeSeparator(spaceCount: Int = 1): String {
    val parts = mutableListOf<String>()

    // Add card type if not blank
    cardTypeDisplay?.takeIf { it.isNotBlank() }?.let { parts.add(it) }

    // Add skill level if not blank
    skillLevel?.takeIf { it.isNotBlank() }?.let { parts.add(it) }

    // Add duration if not blank and not zero
    displayDuration?.takeIf { it.isNotBlank() && it != "0" }?.let { parts.add(it) }

    // Build exactly `spaceCount` spaces around the pipe
    val space = " ".repeat(spaceCount)
    val separator = "${space}|${space}"

    return parts.joinToString(separator)
}

/**
 * Uses a fixed single-space pipe and leaves out card type, e.g. "Beginner | 5m".
 */
fun SmartCardModel.getCardSkillWithDurationSeparator(): String {
    val parts = mutableListOf<String>()

    skillLevel?.takeIf { it.isNotBlank() }?.let { parts.add(it) }
    displayDuration?.takeIf { it.isNotBlank() && it != "0" }?.let { parts.add(it) }
    return parts.joinToString(" | ")
}

/**
 * Completion takes priority over any external status; otherwise the external status, or empty when
 * null or blank.
 */
fun SmartCardModel.getDisplayStatus(context : Context): String{
    return  if (isCompleted) context.getString(R.string.res_completed)
    else externalContentStatus.takeIf { !it.isNullOrBlank() }  ?: ""
}

fun LanguageDetail.getLanguageLabel(): String {

    // With label "German" and native name "Deutsch" this gives "German (Deutsch)"; without a
    // native name, just the label or empty.
    val languageLabel = if (!nativeName.isNullOrBlank()) {
        "$label ($nativeName)"
    } else {
        label ?: ""
    }
    return languageLabel
}

/**
 * The null check stops a card with no source id from matching when the config or its id is also
 * null.
 */
val SmartCardModel.isCSODCard: Boolean
    get() = eclSourceId != null && eclSourceId == GalaxyConfigHelper.config?.csodEclSourceId



/**
 * ArticleCard, BookCard, VideoStreamCard and UnknownCard are not listed, so they return false.
 */
val SmartCardType.isSupportedCard : Boolean
    get() = listOf(
        SmartCardType.TextCard,
        SmartCardType.WebUrlCard,
        SmartCardType.UploadedContentCard,
        SmartCardType.ScormCard,
        SmartCardType.CourseCard,
        SmartCardType.TrainingCard,
        SmartCardType.QuizCard,
        SmartCardType.PollCard,
        SmartCardType.PathwayCard,
        SmartCardType.JourneyCard,
        SmartCardType.ProjectCard,
    ).contains(this)

val SmartCardModel.isUGCContent: Boolean
    get() {
        // Case-sensitive substring match; a null source type name counts as not UGC.
        return eclSourceTypeName?.contains("ugc") ?: false
    }

/**
 * True for an unpaid uploaded image card, whose image is replaced by the default placeholder.
 */
fun SmartCardModel.showDefaultPlaceHolderForCardImage(): Boolean {
    val isAllowed = isUserNotPaidForCard == true
    val isCardType = smartCardType == SmartCardType.UploadedContentCard
    val isSmartCardSubType = smartCardSubType == SmartCardSubType.Image
    return isAllowed && isCardType && isSmartCardSubType
}
