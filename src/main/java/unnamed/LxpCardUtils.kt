/*
 * Helpers for LXP smart cards: they map card actions to and from course actions, turn UTC
 * timestamp strings into display text, pick messages and placeholder drawables, decide whether a
 * card counts as completed, locked, unavailable or eligible for mark-complete, and send a card
 * open either to in-app navigation or to deep-link handling. `openSmartCard` passes cards that
 * carry a resource to `handleDeepLink`, which may hand the link to `MainActivity`.
 * `formatDateRange` combines `formatTimestamp` (which uses `toZoneId`) with `formatTimeOfDay`
 * (which uses `parseUtcDate`). The only shared value is `userInfoIdValue`, which is read from
 * config once, when this file's top-level properties are initialized.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.CardSupportedAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Computed once at file initialization, so later config changes are not seen; null when the config
 * or its user id is absent.
 */
internal val userInfoIdValue: Int? = GalaxyConfigHelper.config?.userInfoId?.toInt()

// Appends a red "*" to the text
internal fun String.applyStyle(): AnnotatedString {
    return buildAnnotatedString {
        append(this@applyStyle)
        // Only the appended star carries the red span; the receiver text keeps the surrounding
        // style.
        withStyle(style = SpanStyle(color = Color.Red)) {
            append("*")
        }
    }
}

// Pure mapping function: Lxp --> Card
internal fun CourseAction.toCardAction(): CardAction = when (this) {
    CourseAction.START_POLL -> CardAction.StartPoll
    CourseAction.VIEW_RESPONSES -> CardAction.ViewResponses
    CourseAction.REVIEW_QUIZ -> CardAction.ReviewQuiz
    CourseAction.START_QUIZ -> CardAction.StartQuiz
    CourseAction.RETAKE_QUIZ -> CardAction.RetakeQuiz
    else -> {
        // Every other CourseAction, such as LAUNCH, falls back to ReviewQuiz rather than failing.
        CardAction.ReviewQuiz
    }
}

internal fun parseUtcDate(utcString: String?): Date? {
    return try {
        // Keeps the text before the first "." and appends ".000Z", so fractional digits are
        // dropped: "HH:mm:ss.123456Z" becomes "HH:mm:ss.000Z". A null input becomes the string
        // "null.000Z", which fails to parse, so the function returns null.
        val cleaned = utcString?.split(Pattern.quote(".").toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0) + ".000Z"
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // The pattern's 'Z' is a quoted literal, not a zone, so without this line the text would
        // be read in the device's default zone.
        sdf.timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
        sdf.parse(cleaned)
    } catch (e: Exception) {
        null
    }
}

internal fun getLocalizedStatusOrEmpty(
    smartCardDisplayStatus: String,
    training: Training?,
    showTrainingStatus: Boolean,
): String {

    // With the flag set, the training's status wins and is empty when there is no training or no
    // status; otherwise the passed display status is returned and the training is ignored.
    return if (showTrainingStatus) {
        training?.localizedStatus ?: ""
    } else {
        smartCardDisplayStatus
    }
}

internal fun SmartCardModel.isCompleted(): Boolean {
    // Case-sensitive substring test, so any state text containing "COMPLETED" counts; a null state
    // counts as not completed.
    val hasCompletedStatus = completionState?.contains("COMPLETED") == true
    return completedPercentage == 100 || hasCompletedStatus
}

internal fun findLaunchAction(actions: List<CardSupportedAction>?): CardSupportedAction? {
    // Returns the first launch or SCORM launch action in list order; a null list or no match gives
    // null.
    return actions?.find {
        it.cardAction == CardAction.Launch || it.cardAction == CardAction.ScormLaunch
    }
}

internal fun CardSupportedAction?.toLxpAction(): CourseAction? {
    // Safe call makes a null receiver map to null, as does any card action other than the five
    // listed.
    return when (this?.cardAction) {
        CardAction.Launch,
        CardAction.ScormLaunch -> CourseAction.LAUNCH

        CardAction.MarkCompleted -> CourseAction.MARK_COMPLETE
        CardAction.Register -> CourseAction.REGISTER
        CardAction.Unregister -> CourseAction.DE_REGISTER
        else -> null
    }
}

internal fun SmartCardModel.getUnsupportedMessage(context: Context): String {
    // Branch order matters: a card that is both unpaid and private gets the paid message, and the
    // final else is reached only for allowed content that is not supported.
    return when {
        isSupportedCard && isContentAllowed -> {
            context.getString(R.string.lxp_not_supported)
        }

        (!isContentAllowed && isUserNotPaidForCard == true) -> {
            context.getString(R.string.lxp_paid_content)
        }

        (!isContentAllowed && false == isPublic) -> {
            context.getString(R.string.lxp_private_content)
        }

        (!isContentAllowed) -> {
            context.getString(R.string.lxp_unauthorised_content)
        }

        else -> {
            context.getString(R.string.lxp_not_supported)
        }
    }
}

internal fun formatTimestamp(
    input: String?,
    dateFormat: String,
    userTimeZone: String?
): String {
    return try {
        // Blank input returns early, before any time-zone lookup.
        if (input.isNullOrBlank()) return ""
        // Short codes such as "EST" become region IDs first; java.util.TimeZone falls back to GMT
        // for an ID it does not recognise, and any exception here yields "".
        val termTimeZoneToZoneId = TimeZone.getTimeZone(userTimeZone.toZoneId())
        DateUtils.reformatDateWithTimeZone(dateFormat, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", termTimeZoneToZoneId, input) ?: ""
    } catch (e: Exception) {
        ""
    }
}

internal fun formatTimeOfDay(input: String?): String {
    return try {
        val cal = Calendar.getInstance()
        // Unparseable or null input silently shows the current time instead of an empty string.
        cal.time = parseUtcDate(input) ?: Date()
        val formatter = SimpleDateFormat("hh:mm aa", Locale.US)
        // Formats in the device zone, not the user zone: 14:05 UTC on a UTC+2 device gives "04:05
        // PM".
        formatter.timeZone = TimeZone.getDefault()
        formatter.format(cal.time)
    } catch (e: Exception) {
        ""
    }
}

internal fun getPlaceholderDrawable(
    cardType: SmartCardType,
    cardSubType: SmartCardSubType,
): Int {
    // The when has no else, so adding a SmartCardType or SmartCardSubType value stops compilation
    // until it is mapped here.
    return when (cardType) {
        SmartCardType.TrainingCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.ScormCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.QuizCard -> R.drawable.ic_placeholder_quiz
        SmartCardType.PollCard -> R.drawable.ic_placeholder_poll
        SmartCardType.CourseCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.BookCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.JourneyCard -> R.drawable.ic_placeholder_curriculum_pathway_journey
        SmartCardType.PathwayCard -> R.drawable.ic_placeholder_curriculum_pathway_journey
        SmartCardType.TextCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.WebUrlCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.ProjectCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.ArticleCard -> R.drawable.ic_placeholder_project_text_article_material_card
        SmartCardType.VideoStreamCard -> R.drawable.ic_placeholder_videoclass_onlineclass_videostream
        // The subtype matters only for uploaded content; Audio is the only case that uses the
        // podcast placeholder.
        SmartCardType.UploadedContentCard -> when (cardSubType) {
            SmartCardSubType.Link -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.None -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.Text -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.JOURNEY_WEEKLY -> R.drawable.ic_placeholder_curriculum_pathway_journey
            SmartCardSubType.JOURNEY_PROGRESSIVE -> R.drawable.ic_placeholder_curriculum_pathway_journey
            SmartCardSubType.JOURNEY_SELF_PACED -> R.drawable.ic_placeholder_curriculum_pathway_journey
            SmartCardSubType.Video -> R.drawable.ic_placeholder_videoclass_onlineclass_videostream
            SmartCardSubType.Image -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.Audio -> R.drawable.ic_placeholder_podcast
            SmartCardSubType.PDF -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.PPT -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.DOC -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.File -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.VILT -> R.drawable.ic_placeholder_project_text_article_material_card
            SmartCardSubType.Simple -> R.drawable.ic_placeholder_project_text_article_material_card
        }
        SmartCardType.UnknownCard -> R.drawable.ic_placeholder_project_text_article_material_card
    }
}

// Links to the Galaxy host are handled in the app, anything else is handed to MainActivity
internal fun handleDeepLink(
    galaxyHttpClientManager: ApiClientProvider,
    requireContext: Context,
    lxpDeepLinkHandler: NavigationHelper,
    navController: NavController,
    activity: MainActivity?,
    url: String
) {
    val galaxyURL = galaxyHttpClientManager.baseUrl
    // Only the hosts are compared, so scheme, port and path differences still count as an app
    // link.
    val isAppUrl = Uri.parse(url).host == galaxyURL.toUri().host

    if (isAppUrl) {
        val uri = Uri.parse(url)
        // The handler returns a pair: whether it navigated in-app, and whether the target feature
        // is switched off.
        val (isHandledInApp, isFeatureDisabled) =
            lxpDeepLinkHandler.handleLmsInAppDeepLinks(uri, navController, requireContext)

        // A disabled feature shows a toast and stops, so the link is not passed on to
        // MainActivity.
        if (isFeatureDisabled) {
            requireContext.showToast(R.string.deeplink_content_not_available)
            return
        }

        if (!isHandledInApp) {
            val mainActivityIntentExtras = bundleOf("deeplink" to url, "isDeeplink" to true)
            // Links the handler could not take are reopened through MainActivity; a null activity
            // means nothing happens.
            activity?.openWithBundle(mainActivityIntentExtras, clearHistory = false, isDeeplink = true)
        }
    } else {
        val mainActivityIntentExtras = bundleOf("deeplink" to url, "isDeeplink" to true)
        activity?.openWithBundle(mainActivityIntentExtras, clearHistory = false, isDeeplink = true)
    }
}

internal fun SmartCardModel.openSmartCard(
    galaxyHttpClientManager: ApiClientProvider,
    requireContext: Context,
    lxpDeepLinkHandler: NavigationHelper,
    navController: NavController,
    activity: MainActivity?,
    action: Int,
    navigationSource: String,
) {
    // Cards without a resource navigate in-app with the given action and source; otherwise the
    // resource URL is opened as a deep link.
    if (resource == null) {
        SmartCardNavigation.navigateToSmartCard(
            navController,
            this,
            action,
            navigationSource
        )
    } else {
        handleDeepLink(
            galaxyHttpClientManager,
            requireContext,
            lxpDeepLinkHandler,
            navController,
            activity,
            resource?.url.toString()
        )
    }
}

internal fun SmartCardModel.isLockedForUser(): Boolean {
    // Unlocked cards are never locked for the user; a locked card is open only when
    // canAccessLockedCard is set.
    return isLocked && !canAccessLockedCard
}

internal fun canMarkComplete(card: SmartCardModel?): Boolean {
    if (card == null) return false

    // Every condition must hold. A null percentage counts as 0, so a card completed only by status
    // text still fails the 100% test. The draft check ignores case. Pathway and journey cards are
    // refused while the auto-completion config is on.
    return card.isUserNotPaidForCard != true &&
            card.isCompleted() &&
            card.smartCardType != SmartCardType.PollCard &&
            card.smartCardType != SmartCardType.QuizCard &&
            card.isMarkCompleteAllowed == true &&
            ((card.completedPercentage ?: 0) >= 100) &&
            card.state?.lowercase(Locale.ROOT) != "draft" &&
            !((card.smartCardType == SmartCardType.PathwayCard ||
                    card.smartCardType == SmartCardType.JourneyCard) &&
                    (GalaxyConfigHelper.isAutoCompletionPathway() == true))
}

internal fun containsHtml(text: String?): Boolean {
    if (text.isNullOrBlank()) return false

    // Removing plain paragraph tags first keeps "<p>Hello</p>" from counting as HTML; this removal
    // is case-sensitive, so "<P>" is still detected.
    val cleanedText = text
        .replace("<p>", "")
        .replace("</p>", "")

    // Broader detection for HTML-like content
    val hasHtmlTag = cleanedText.contains(Regex("<[a-zA-Z][^>]*?>"))  // Catches any opening tag like <b>, <img src=... />
    val isWholeTagBlock = cleanedText.trim().matches(Regex("^<[^>]*>.*</[^>]*>$", RegexOption.DOT_MATCHES_ALL))

    return hasHtmlTag || isWholeTagBlock
}

internal fun SmartCardModel.isUnavailable(isUserNotPaidContent: Boolean): Boolean {
    // Matches an exact English message substring; a null isCardAccessible does not make the card
    // unavailable.
    return (message?.contains("You are not authorized to access this card") == true) ||
            isCardAccessible == false || isUserNotPaidContent
}

internal fun String?.toZoneId(): String? {
    // Matching ignores case ("est" gives "America/New_York"); unknown values are returned
    // unchanged with their original case, and null stays null.
    return when (this?.uppercase(Locale.ROOT)) {
        "PST" -> "America/Los_Angeles"
        "MST" -> "America/Denver"
        "CST" -> "America/Chicago"
        "EST" -> "America/New_York"
        "IST" -> "Asia/Kolkata"
        "GMT", "UTC" -> "UTC"
        "CET" -> "Europe/Paris"
        "BST" -> "Europe/London"
        "JST" -> "Asia/Tokyo"
        "AEST" -> "Australia/Sydney"
        else -> this // fallback if already in ZoneId format
    }
}

internal fun formatDateRange(
    start: String?,
    end: String?,
    dateFormat: String,
    userTimeZone: String?
): String {
    val formattedStartDate = formatTimestamp(start, dateFormat, userTimeZone)
    val formattedEndDate = formatTimestamp(end, dateFormat, userTimeZone)
    val formattedStartTime = formatTimeOfDay(start)
    val formattedEndTime = formatTimeOfDay(end)

    val tz = try {
        // Builds an abbreviation from the first letters of the default zone's display name, for
        // example "Central European Standard Time" gives "CEST"; a double space yields an empty
        // word, and the exception it raises falls back to "".
        TimeZone.getDefault().displayName
            .split(" ")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
            .joinToString("") { it[0].toString() }
    } catch (e: Exception) {
        ""
    }

    // The result has two lines: "start date - end date", then "start time - end time" followed by
    // the zone abbreviation.
    return "$formattedStartDate - $formattedEndDate\n" +
            "$formattedStartTime - $formattedEndTime $tz"
}

fun shouldShowReportingBanner(card: SmartCardModel?): Boolean {
    val brReportContent = GalaxyConfigHelper.config?.getBRReportingContent() ?: false
    // Needs the reporting config flag; a null card passes both card checks, so it still shows the
    // banner when the flag is on.
    return brReportContent && card?.isReported != true && !(card?.hidden ?: false)
}

/** A card of a type that the LXP detail screens show (every type but the unknown one). */
fun isSupportedCard(card: SmartCardModel): Boolean = card.smartCardType != SmartCardType.UnknownCard
