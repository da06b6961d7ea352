/*
 * Turns raw content-card fields into display strings and visibility decisions for the learning
 * app. Card-type and skill-level labels are built in two steps: the raw value is normalised
 * (mapped through configuration, or capitalised) and then localised through string resources and
 * per-language translations held in the configuration. The other helpers resolve
 * provider-versus-author details, check video processing, registration and end-date state,
 * title-case strings and decide wallet price visibility. Most functions read the shared
 * `GalaxyConfigHelper.config` on every call, and a null config makes each such check fall back to
 * its disabled or default branch.
 */
package unnamed

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.AuthorProviderDetail
import com.zalnovik.learning.models.lxp.detailviewmodel.FileStack
import com.zalnovik.learning.models.lxp.detailviewmodel.LiveEventDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.Media
import com.zalnovik.learning.models.lxp.detailviewmodel.Price
import com.zalnovik.learning.models.lxp.detailviewmodel.TrainingDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.getAuthorDetail
import com.zalnovik.learning.models.lxp.galaxyConfigurations.SkillLanguageDetail
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Author
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ShowProviderOrAuthorEnum
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.VideoStream
import android.os.LocaleList
import java.util.Locale

/**
 * Integer division truncates, and minutes are not wrapped into hours: 125500 ms gives 125 s, which
 * formats as "2:05", and 3,600,000 ms formats as "60:00".
 */
fun formatDuration(millis: Long): String {
    val seconds = millis / 1000
    val minutes = seconds / 60
    val remainingSeconds = seconds % 60
    return String.format(Locale.getDefault(), "%d:%02d", minutes, remainingSeconds)
}

fun resolveProviderOrAuthorDetail(
    providerID: String?,
    showProviderOrAuthorEnum: ShowProviderOrAuthorEnum,
    author: Author?,
    imagePath:String?,
    avatarPath: String?,
    providerImageUrl: String?,
): AuthorProviderDetail? {
    var avatar = avatarPath
    // A null providerID also takes this branch, so for every provider except "ugc" a blank
    // avatarPath is replaced by providerImageUrl; for "ugc" the avatarPath is kept even when
    // blank.
    if (providerID?.equals("ugc") != true) {
        avatar = avatarPath?.takeIf { it.isNotBlank() } ?: providerImageUrl
    }

    // Either non-blank value counts as provider data; imagePath later becomes the detail's name,
    // and avatar becomes its image.
    val hasProviderData =
        !imagePath.isNullOrBlank() || !avatar.isNullOrBlank()


    // SHOW_PROVIDER_ELSE_AUTHOR uses the author only when no provider data exists; with a null
    // author, both author branches return null.
    return when (showProviderOrAuthorEnum) {
        ShowProviderOrAuthorEnum.SHOW_NOTHING -> null
        ShowProviderOrAuthorEnum.SHOW_PROVIDER ->
            if (hasProviderData) createProviderDetail(imagePath, avatar)
            else null

        ShowProviderOrAuthorEnum.SHOW_AUTHOR ->
            author?.getAuthorDetail()

        ShowProviderOrAuthorEnum.SHOW_PROVIDER_ELSE_AUTHOR ->
            if (hasProviderData) createProviderDetail(imagePath, avatar)
            else author?.getAuthorDetail()
    }
}

/**
 * Picks a card label: configured or typed objectType for most cards, and media-type fallbacks for
 * missing objectType, audio media and non-role-play drafts. The nullable `equals` calls return
 * false for a null receiver, so a null mediaType never matches "media".
 */
fun getCardTypeLabel(
    objectType: String?,
    mediaType: String?,
    status: String?,
    lxpSubType: String?,
    videoStream: VideoStream?,
    isQuizPoll:Boolean?
): String {
    // 1. Skip audio media and drafts (except role plays)
    if (objectType != null &&
        !(mediaType.equals("media") && lxpSubType.equals("audio")) &&
        !(status.equals("draft") && !lxpSubType.equals("role_play"))
    ) {
        var updatedObjectType: String? = objectType
        // When config is null or standardisation is off, the raw objectType goes straight to
        // localisation.
        val configuration = GalaxyConfigHelper.config

        // 2. Standardization Mapping
        if (configuration != null && configuration.isContentTypeStandardizationEnable == true) {
            for (organizationStandardType in configuration.organizationStandardTypes) {
                // The first matching slug wins. If its label is null, an empty string is localised
                // instead.
                if (!organizationStandardType.slug.isNullOrEmpty() &&
                    organizationStandardType.slug.equals(updatedObjectType)
                ) {
                    updatedObjectType = organizationStandardType.label
                    break
                }
            }
        }

        // 3. Localize the final fetched label
        return (updatedObjectType ?: "").localizeLabel()

    } else {
        // 4. Fallback labels by media type
        return when (mediaType) {

            "training" -> LearningApp.appContext()
                .getString(R.string.vilt_label)

            "quiz" -> LearningApp.appContext()
                .getString(R.string.screen_label_quiz)
            "journey" -> if (status.equals("draft")) LearningApp.appContext()
                .getString(R.string.journey_draft_label) else LearningApp.appContext().getString(R.string.screen_label_journey)
            "project" -> LearningApp.appContext()
                .getString(R.string.screen_label_project)

            "pack" -> if (status.equals("draft")) LearningApp.appContext()
                .getString(R.string.pathway_draft_label) else LearningApp.appContext().getString(R.string.screen_label_pathway)
            "video_stream" -> if (lxpSubType.equals("role_play")) LearningApp.appContext().getString(R.string.pyp_label) else {
                // A missing stream status is treated as "past", and any unrecognised status also
                // shows the ended label.
                val streamStatus = (videoStream?.status) ?: "past"
                when (streamStatus) {
                    "live" -> LearningApp.appContext()
                        .getString(R.string.stream_live_status)

                    "upcoming" -> LearningApp.appContext()
                        .getString(R.string.stream_scheduled_status)

                    "past" -> LearningApp.appContext()
                        .getString(R.string.stream_ended_status)

                    else -> LearningApp.appContext()
                        .getString(R.string.stream_ended_status)
                }
            }


            "media" -> {
                // An unknown or null subtype returns the literal "media", which is not localised.
                when (lxpSubType) {
                    "video" -> LearningApp.appContext()
                        .getString(R.string.screen_label_video)
                    "text" -> LearningApp.appContext()
                        .getString(R.string.screen_label_text)
                    "audio" -> LearningApp.appContext()
                        .getString(R.string.podcast_text)

                    "link" -> LearningApp.appContext()
                        .getString(R.string.screen_label_article)

                    "file" -> LearningApp.appContext()
                        .getString(R.string.screen_label_file)
                    "image" -> LearningApp.appContext()
                        .getString(R.string.screen_label_image)

                    else -> "media"
                }
            }

            "poll" -> if(isQuizPoll != true) LearningApp.appContext()
                .getString(R.string.poll) else LearningApp.appContext().getString(R.string.screen_label_quiz)
            "course", "scorm" -> LearningApp.appContext()
                .getString(R.string.screen_label_course)

            else -> ""
        }
    }
}

/**
 * Returns "" unless the level is non-null and BIA is enabled in config. A value such as "null" or
 * blank text leaves labl empty, so "" is returned.
 */
fun getSkillLevelLabel(advancedSkillLevel: String?): String {
    var labl = ""
    if (advancedSkillLevel != null && GalaxyConfigHelper.config?.enabledBIA == true) {
        // Capitalises only the first character of the untrimmed string: "beginner" becomes
        // "Beginner", which then matches case-insensitively below.
        if (advancedSkillLevel.hasMeaningfulText()) {
            labl =
                if (advancedSkillLevel.hasMeaningfulText()) advancedSkillLevel.substring(
                    0,
                    1
                ).uppercase() else ""
            labl += advancedSkillLevel.substring(1)
        }
        // Known levels are replaced by the app's resource string, then passed through config
        // localisation; any other level is returned in its capitalised form.
        labl = if (labl.equals("beginner", ignoreCase = true)) {
            localizeSkillLevel(
                LearningApp.appContext().getString(R.string.beginner_radio_text)
            )
        } else if (labl.equals("intermediate", ignoreCase = true)) {
            localizeSkillLevel(
                LearningApp.appContext().getString(R.string.intermediate_radio_text)
            )
        } else if (labl.equals("advanced", ignoreCase = true)) {
            localizeSkillLevel(
                LearningApp.appContext().getString(R.string.advanced_radio_text)
            )
        } else {
            return labl
        }
        return labl
    }
    return labl
}

fun isVideoProcessingCompleted(
    fileStacks: List<FileStack?>?,
    media: Media?
): Boolean {
    // A non-empty list decides alone: only the first entry with a video mimetype is checked, and
    // if none is a video, the comparison with null gives false without consulting media.
    if (!fileStacks.isNullOrEmpty()) {
        return fileStacks
            .firstOrNull { MediaUrlResolver.isVideo(it?.mimetype) }
            ?.videoProcessedStatus == "completed"
    }

    return if (MediaUrlResolver.isVideo(media?.mimetype)) {
        media?.videoProcessedStatus == "completed"
    } else {
        false
    }
}

fun String.localizeLabel(): String {
    return try {
        // Lookup is by lowercase key, so "Course" and "course" share a resource. When no resource
        // is found, or an exception is thrown, the receiver is returned unchanged.
        val lookupKey = this.lowercase()
        val resId = LabelResourceLookup.get(lookupKey)
        val localized = resId?.let {
            LearningApp.appContext().getString(it)
        } ?: this
        if (localized.equals(this, ignoreCase = false)) this else localized
    } catch (e: Exception) {
        e.printStackTrace()
        // fallback to original string
        this
    }
}

fun localizeSkillLevel(defaultLabel: String):String{
    try {
        // Each level matches either the app's resource string or its lowercase English key. Any
        // other input skips every branch and is returned unchanged.
        when (defaultLabel){
            LearningApp.appContext().getString(R.string.beginner_radio_text),
            "beginner"->{
                val skillLanguages = GalaxyConfigHelper.config?.skillLevelsLocalisation?.beginner?.languages
                val label = GalaxyConfigHelper.config?.skillLevelsLocalisation?.beginner?.label
                return label.getSkillLabel(defaultLabel,skillLanguages)
            }

            LearningApp.appContext().getString(R.string.intermediate_radio_text),
            "intermediate"-> {
                val skillLanguages =
                    GalaxyConfigHelper.config?.skillLevelsLocalisation?.intermediate?.languages
                val label =
                    GalaxyConfigHelper.config?.skillLevelsLocalisation?.intermediate?.label
                return label.getSkillLabel(defaultLabel,skillLanguages)
            }

            LearningApp.appContext().getString(R.string.advanced_radio_text),
            "advanced"-> {
                val skillLanguages =
                    GalaxyConfigHelper.config?.skillLevelsLocalisation?.advanced?.languages
                val label =
                    GalaxyConfigHelper.config?.skillLevelsLocalisation?.advanced?.label
                return label.getSkillLabel(defaultLabel,skillLanguages)
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        // fallback to original string
    }
    return defaultLabel
}

/**
 * The receiver is the label from config. Priority is the translation for the device language, then
 * the config label, then the localised defaultLabel.
 */
fun String?.getSkillLabel(defaultLabel:String, skillLanguages :List<SkillLanguageDetail>?):String{
    var label = this ?:""
    var languageLabel = ""
    // Only the first entry of the default locale list is used, as a language code such as "fr".
    val userID = LocaleList.getDefault()[0].language
    // The code is mapped to that language's label from config, and skill translations are matched
    // on that label rather than on the code.
    val defaultLang = GalaxyConfigHelper.config?.languageDetailList?.find { x->x.code.equals(userID) }?.label ?: ""
    if (!skillLanguages.isNullOrEmpty()) {
        skillLanguages.find { x->x.defaultLanguage.equals(defaultLang) }?.languageTranslation?.let { languageLabel = it }
    }
    // With no translation and a config label "Novice", "Novice" is returned; with neither,
    // defaultLabel goes through localizeLabel.
    label = if (!languageLabel.isNullOrEmpty())languageLabel else if (label.isEmpty()) defaultLabel.localizeLabel() else label
    return label
}

fun createProviderDetail(
    providerImagePath: String?,
    providerImageUrl: String?
): AuthorProviderDetail {
    // Builds a provider entry with id 0 and an empty handle. The first argument becomes the name,
    // and a non-null URL is resolved before use as the image.
    return AuthorProviderDetail(
        0L,
        handle = "",
        name = providerImagePath ?: "",
        providerImage = providerImageUrl?.let { MediaUrlResolver.resolveUrl(it) },
        isProvider = true
    )
}

fun isOwnerOrAdmin(userID: Long?, isAllowProviderAuthorOwner: Boolean): Boolean {
    val config = GalaxyConfigHelper.config

    val isAdmin = config?.roles?.contains("admin") == true
    // With a null config, userInfoId is null, so a null userID also counts as the owner.
    val isOwner = userID == config?.userInfoId

    // The result is false only for a user who is neither admin nor owner while the flag is set.
    return when {
        // 1. Admins and Owners always see it
        isAdmin || isOwner -> true
        // 2. Everyone else is hidden when the flag is set
        isAllowProviderAuthorOwner -> false
        // 3. Otherwise shown
        else -> true
    }
}

fun String?.hasMeaningfulText(): Boolean {
    if (this == null) {
        return false
    }

    // Trims every character up to and including space, so control characters count as blank. The
    // "null" check is case-sensitive: "  null " is rejected but "NULL" is kept.
    val trimmed = this.trim { it <= ' ' }
    return trimmed.isNotEmpty() && !trimmed.equals("null")
}

/**
 * Checks whether the last registration date has passed, using the event's time zone.
 */
fun LiveEventDetails.hasRegistrationDeadlinePassed(): Boolean {
    // A null lastRegistrationDate short-circuits to false.
    return lastRegistrationDate != null && PastDateUtils.isPastInTimezone(
        lastRegistrationDate, timeZone ?: ""
    )
}

/**
 * Checks if the user's registration state is specifically "approved".
 */
fun isRegistrationApproved(trainingData: TrainingDetails?): Boolean {
    // A null trainingData or registrations gives false, and the state must be exactly "approved",
    // with case mattering.
    return trainingData?.registrations != null && trainingData.registrations?.state.equals(
        "approved", ignoreCase = false
    )
}

/**
 * Checks whether the training end date has passed.
 */
fun isEndDatePassed(trainingData: TrainingDetails?): Boolean {
    // Returns false when there is no training or no endDate; otherwise the date check decides.
    return trainingData != null && trainingData.endDate != null && PastDateUtils.isPast(trainingData.endDate)
}

fun String?.toTitleCase(): String? {
    if (this == null) return null
    // Underscores become spaces first, so "role_play" becomes "Role Play". Characters not at a
    // word start keep their case: "hELLO world" becomes "HELLO World".
    val chars = this.replace("_", " ").toCharArray()
    if (chars.isNotEmpty()) {
        chars[0] = chars[0].uppercaseChar()
    }
    // Capitalize every character that follows whitespace
    for (i in 1 until chars.size) {
        if (chars[i - 1].isWhitespace()) {
            chars[i] = chars[i].uppercaseChar()
        }
    }
    return chars.concatToString()
}

/**
 * Centralizes VILT, Owner, and Smart Card visibility logic.
 */
fun shouldShowWalletPrice(
    author: Author?,
    prices: List<Price>?,
    isPriceEnabled: Boolean?,
    isTrainingCard: Boolean?,
    smartConfigVILT: Boolean?,
    smartConfigNonVILT: Boolean?
): Boolean {
    // The author's id is compared with the current user through the config helper. A null author
    // is never treated as owner.
    val isOwner = author != null && GalaxyConfigHelper.isCurrentUser(author.id)

    if (isOwner) return false

    val pricesAreEmpty = prices.isNullOrEmpty()

    // Every flag must be true and at least one price present. The last operand is the whole
    // if-expression, where a null smart-config flag counts as unset: a training card with
    // smartConfigVILT null and all other checks passing gives true.
    return isPriceEnabled == true &&
            !pricesAreEmpty &&
            GalaxyConfigHelper.config?.isWalletEnabled == true &&
            GalaxyConfigHelper.config?.enableSmartCardPriceField == true &&
            if (isTrainingCard == true)
                smartConfigVILT != true
            else
                smartConfigNonVILT != true
}
