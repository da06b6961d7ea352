/*
 * Turns a card detail response into the SmartCardModel the UI shows, and works out which actions
 * the user may take on that card. getSmartCardModel is the entry point: it resolves the card type
 * and subtype once, then passes them to the image, description, mark-complete and action builders.
 * getSupportedAction assembles the action list from the mark-complete, launch, social and per-type
 * helpers. Permission checks, current-user checks and feature flags are read from the shared
 * GalaxyConfigHelper.config, so results depend on that config being loaded for the current user.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import android.text.Html

import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail
import com.zalnovik.learning.models.lxp.journey.JourneySection
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Author
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FileResource
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ShowProviderOrAuthorEnum
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.VideoStream
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.getCurrentSmartCardType

import unnamed.DateUtils
import unnamed.FilterConstants
import unnamed.GalaxyConfigHelper
import unnamed.PastDateUtils
import unnamed.PortalStateHolder
import unnamed.getCardTypeLabel
import unnamed.getSkillLevelLabel
import unnamed.isEndDatePassed
import unnamed.isOwnerOrAdmin
import unnamed.isRegistrationApproved
import unnamed.isVideoProcessingCompleted
import unnamed.resolveProviderOrAuthorDetail
import unnamed.shouldShowWalletPrice
import unnamed.toTitleCase
import unnamed.UrlBuilder
import unnamed.MediaUrlResolver

/**
 * Passes the detail response's media fields, with the already resolved type and subtype, to
 * getCardImage.
 */
fun DetailViewApiModel.getCardImageUrl(
    currentCardType: SmartCardType,
    currentCardSubType: SmartCardSubType
): String? =
    getCardImage(
        fileStack = this.fileStack,
        media = this.media,
        fileResources = this.fileResources,
        videoStream = this.videoStream,
        resource = this.resource,
        cardType = currentCardType,
        cardSubtype = currentCardSubType,
        thumbnail = this.thumbnail

    )

/**
 * Gives a feed Card the same delegation, so feed and detail views pick images in the same fallback
 * order.
 */
fun Card.getCardImageUrl(
    currentCardType: SmartCardType,
    currentCardSubType: SmartCardSubType
): String? =
    getCardImage(
        fileStack = this.fileStack,
        media = this.media,
        fileResources = this.fileResources,
        videoStream = this.videoStream,
        resource = this.resource,
        cardType = currentCardType,
        cardSubtype = currentCardSubType,
        thumbnail = this.thumbnail
    )

fun addFileHashToImgSrc(htmlText: String): String {
    // Group 1 is the URL between the quotes. Either quote type is accepted, but the URL itself
    // cannot contain a quote character.
    val imgSrcRegex = Regex("""src=["']([^"']*)["']""")
    val cdnPathRegex = Regex("""cdn/uploads""")
    val fileUploadRegex = Regex("""/file-upload/""")
    return imgSrcRegex.replace(htmlText) { srcMatch ->
        val srcUrl = srcMatch.groupValues[1]
        // The check runs on the captured URL only, so "cdn/uploads" appearing elsewhere in the tag
        // does not trigger a rewrite.
        val shouldResolve = cdnPathRegex.containsMatchIn(srcUrl) || fileUploadRegex.containsMatchIn(srcUrl)
        if (shouldResolve) {
            "src=\"" + MediaUrlResolver.resolveUrl(srcUrl) + "\""
        } else srcMatch.value
    }
}

/**
 * Converts a count per rating key into a whole-number percent of the total. For {"5":3,"4":1} the
 * sum is 4, giving 75 and 25. Values are truncated, so three keys of 1 each give 33, 33 and 33,
 * which total 99.
 */
internal fun calculateRatingPercentage(ratings: Map<String, Int>): Map<String, Int> {
    val sumValues = ratings.values.sum()
    val percentages = mutableMapOf<String, Int>()


    // This guard prevents division by zero. Every key is kept with 0, and an empty input map also
    // lands here and returns an empty map.
    if (sumValues == 0) {
        ratings.forEach { (key, _) ->
            percentages[key] = 0
        }
        return percentages
    }

    ratings.forEach { (key, value) ->
        percentages[key] = ((value.toDouble() / sumValues) * 100).toInt()
    }

    return percentages
}

/**
 * For a progressive journey: Start when there is no completion state. Resume only when the journey
 * itself is not completed and at least one section is still not completed. A completed journey
 * gets no action.
 */
private fun DetailViewApiModel.createProgressiveJourneyActions(): List<CardSupportedAction> {
    val actions = mutableListOf<CardSupportedAction>()

    when {
        completionState.isNullOrBlank() -> {
            actions.add(createStartLearningAction())
        }
        !completionState.equals("completed", ignoreCase = true) -> {
            // The == true comparison turns a null section list into false, so a journey with no
            // sections never gets Resume.
            if (journeySectionList?.any { section ->
                !section.completionState.equals("completed", ignoreCase = true)
            } == true) {
                actions.add(createResumeLearningAction())
            }
        }
    }
    return actions
}

private fun createResumeLearningAction(): CardSupportedAction {
    return CardSupportedAction(cardAction = CardAction.ResumeLearning, cardActionType = null)
}

/**
 * Unlike the progressive rule, the journey's own completion state is not checked here. Resume is
 * offered whenever any section is not completed, even if the journey reports "completed".
 */
private fun DetailViewApiModel.createSelfPacedJourneyActions(): List<CardSupportedAction> {
    val actions = mutableListOf<CardSupportedAction>()

    when {
        completionState.isNullOrBlank() -> {
            actions.add(createStartLearningAction())
        }
        journeySectionList?.any { section ->
            !section.completionState.equals("completed", ignoreCase = true)
        } == true -> {
            actions.add(createResumeLearningAction())
        }
    }
    return actions
}

private fun createStartLearningAction(): CardSupportedAction {
    return CardSupportedAction(cardAction = CardAction.StartLearning, cardActionType = null)
}

/**
 * A weekly journey gets no action at all unless some section is still available. After that, Start
 * or Resume is chosen only by whether a completion state exists.
 */
private fun DetailViewApiModel.createWeeklyJourneyActions(): List<CardSupportedAction> {
    val actions = mutableListOf<CardSupportedAction>()
    // This check comes first, so a not-yet-started weekly journey with no available section gets
    // no Start action either.
    if (!hasAvailableWeeklyJourneySection()) return actions
    
    if (completionState.isNullOrBlank()) {
        actions.add(createStartLearningAction())
    } else {
        actions.add(createResumeLearningAction())
    }
    return actions
}

/**
 * A section counts as available only if it has a start date that PastDateUtils.isPast reports as
 * not past, and it is not completed. Sections without a start date never count.
 */
private fun DetailViewApiModel.hasAvailableWeeklyJourneySection(): Boolean {
    if (journeySectionList == null) return false
    return journeySectionList?.any { section: JourneySection ->
        val startDateArray = section.startDate
        startDateArray != null && !PastDateUtils.isPast(startDateArray) &&
                !section.completionState.equals("completed", ignoreCase = true)
    } == true
}

/**
 * A missing or blank assigner name becomes an empty string, so callers never receive null.
 */
val DetailViewApiModel.assignerName: String
    get() = assigner?.fullName?.takeIf { it.isNotBlank() } ?: ""

/**
 * The job title comes from the profile first, then from the author's own field, with blanks
 * skipped. If the author has no avatar, the current user's cached images are used, but only when
 * the author is the current user.
 */
fun Author.getAuthorDetail(): AuthorProviderDetail {
    val jobTitle = profile?.jobTitle?.takeIf { it.isNotBlank() } ?: this.jobTitle?.takeIf { it.isNotBlank() } ?: ""
    val userId = id
    
    return AuthorProviderDetail(
        id = id,
        handle = handle,
        name = name ?: "",
        imageUrlSmall = avatarImages?.small?.let { MediaUrlResolver.resolveUrl(it) }?.takeIf { it.isNotBlank() }
            ?: MediaUrlResolver.resolveUrl((if (userId != null && GalaxyConfigHelper.config?.userInfoId == userId) GalaxyConfigHelper.config?.avatarImages?.small?.takeIf { it.isNotBlank() } ?: GalaxyConfigHelper.config?.pictureUrl ?: "" else "")),
        imageUrlMedium = avatarImages?.medium?.let { MediaUrlResolver.resolveUrl(it) }?.takeIf { it.isNotBlank() }
            ?: MediaUrlResolver.resolveUrl(getUserMediumImageFromCache(userId)),
        title = jobTitle.takeIf { it.isNotBlank() }?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() } ?: "",
        isSuspended = isSuspended ?: false,
        isProvider = false
    )
}

/**
 * Text cards get an empty description when the user may not see the content or the type is
 * unsupported. Web URL cards prefer the resource description; all other cards try cardMessage,
 * then message, then the resource description. A candidate is skipped if it is blank or equals
 * detailTitle. For example, with cardTitle and title null and cardMessage "Intro", detailTitle is
 * "Intro", so cardMessage is skipped and message is used.
 */
fun DetailViewApiModel.getCardDescription(cardType: SmartCardType): String {
    if (cardType == SmartCardType.TextCard) {
        if (!isContentAllowedForCurrentUser || !cardType.isSupportedCard) return ""
    }

    return when (cardType) {
        SmartCardType.WebUrlCard -> getWebUrlCardDescription()
        else -> {
            cardMessage?.let { msg ->
                if (msg.isBlank() || isEqualToCardMessage(msg)) null else msg
            } ?: message?.let { msg ->
                if (msg.isBlank() || isEqualToCardMessage(msg)) null else msg
            } ?: resource?.description?.let { desc ->
                if (desc.isBlank() || isEqualToCardMessage(desc)) null else desc
            } ?: ""
        }
    }.let { if (it.isNotBlank() && it.isHtml()) addFileHashToImgSrc(it) else it }
}

/**
 * Same skip rules as the general path, but the resource description is tried before cardMessage
 * and message.
 */
private fun DetailViewApiModel.getWebUrlCardDescription(): String {
    return resource?.description?.let { desc ->
        if (desc.isBlank() || isEqualToCardMessage(desc)) null else desc
    } ?: cardMessage?.let { msg ->
        if (msg.isBlank() || isEqualToCardMessage(msg)) null else msg
    } ?: message?.let { msg ->
        if (msg.isBlank() || isEqualToCardMessage(msg)) null else msg
    } ?: ""
}

/**
 * Picks the card image through an ordered fallback chain; at each step a blank resolved URL is
 * treated as missing. Video subtypes can override the result, depending on whether
 * isVideoProcessingCompleted reports the video as processed.
 */
fun getCardImage(
    fileStack: List<FileStack?>?,
    media: Media?,
    fileResources:List<FileResource?>?,
    videoStream: VideoStream?,
    resource: Resource?,
    cardType: SmartCardType,
    cardSubtype: SmartCardSubType?,
    thumbnail : Media?
): String? {
    val isVideoCompleted = isVideoProcessingCompleted(fileStack, media)
    // The media URL wins only if it is non-blank and its mimetype is an image. The thumbnail media
    // is tested the same way next.
    val urlPrefix : String? = media?.url?.takeIf {
        it.isNotBlank() == true && media.mimetype != null && MediaUrlResolver.isImage(media.mimetype)
    }?.let {
        MediaUrlResolver.resolveUrl(it)
    } ?: thumbnail?.url?.takeIf {
        it.isNotBlank() && thumbnail.mimetype != null && MediaUrlResolver.isImage(thumbnail.mimetype)
    }?.let {
        MediaUrlResolver.resolveUrl(it)
    }

    // Next comes the cover-image entry from fileStack, using its thumbnail before its url.
    // Non-text cards then try the first image in fileStack, the first image in fileResources,
    // resource.imageUrl and videoStream.imageUrl. Text cards get null once the media, thumbnail
    // and cover steps fail.
    val imageUrl: String? = if (!urlPrefix.isNullOrBlank()) urlPrefix else fileStack?.firstOrNull { it?.isCoverImage == true }?.let {
        it.thumbnail?.let { thumb -> MediaUrlResolver.resolveUrl(thumb) }?.takeIf { !it.isBlank() }
            ?: it.url?.let { url -> MediaUrlResolver.resolveUrl(url) }?.takeIf { !it.isBlank() }
    }?.takeIf { !it.isBlank() } ?: if(cardType != SmartCardType.TextCard) (fileStack?.firstOrNull { MediaUrlResolver.isImage(it?.mimetype) }?.let {
        it.thumbnail?.let { thumb -> MediaUrlResolver.resolveUrl(thumb) }?.takeIf { !it.isBlank() }
            ?: it.url?.let { url -> MediaUrlResolver.resolveUrl(url) }?.takeIf { !it.isBlank() }
    }?.takeIf { !it.isBlank() } ?: (fileResources?.firstOrNull { MediaUrlResolver.isImage(it?.fileType) }?.let {
        it.fileUrl?.let { url -> MediaUrlResolver.resolveUrl(url) }?.takeIf { !it.isBlank() }
    }?.takeIf { !it.isBlank() } ?: (resource?.let {
        it.imageUrl?.let { url -> MediaUrlResolver.resolveUrl(url) }?.takeIf { !it.isBlank() }
    } ?: videoStream?.imageUrl?.let { url -> MediaUrlResolver.resolveUrl(url) }?.takeIf { !it.isBlank() }))) else null

    val finalImageUrl = when {
        // For the Video subtype, if no image was found or processing is incomplete, the chain
        // result is replaced. The replacement is the thumbnail of the first video entry in
        // fileStack, or the image thumbnail media when fileStack is empty. This can replace a
        // found image with null, for example when no video entry has a thumbnail.
        cardSubtype == SmartCardSubType.Video && (imageUrl == null || !isVideoCompleted) -> {
            if (!fileStack.isNullOrEmpty()) {
                fileStack.firstOrNull { MediaUrlResolver.isVideo(it?.mimetype) }?.thumbnail?.let {
                    MediaUrlResolver.resolveUrl(it)
                }
            } else {
                thumbnail?.url?.takeIf {
                    it.isNotBlank() && thumbnail.mimetype != null && MediaUrlResolver.isImage(thumbnail.mimetype)
                }?.let {
                    MediaUrlResolver.resolveUrl(it)
                }
            }
        }
        else -> imageUrl
    }

    return finalImageUrl
}

/**
 * Returns the first non-blank of cardTitle, title, cardMessage and message, or an empty string if
 * all are blank. isEqualToCardMessage compares description candidates against this value.
 */
internal val DetailViewApiModel.detailTitle: String
    get() = when {
        !cardTitle.isNullOrBlank() -> cardTitle!!
        !title.isNullOrBlank() -> title!!
        !cardMessage.isNullOrBlank() -> cardMessage!!
        !message.isNullOrBlank() -> message!!
        else -> ""
    }

/**
 * Returns null unless the card type is supported, the card is not completed, the user is not
 * blocked by payment, and the config grants MARK_AS_COMPLETE. UGC content then follows per-type
 * rules; other content uses isMarkCompleteAllowedForNonUGCContent.
 */
fun DetailViewApiModel.getMarkCompleteAction(cardType: SmartCardType): CardSupportedAction? {
    if (!cardType.isSupportedCard) return null
    if (isCompleted()) return null
    if (userNotPaidForCard()) return null
    if (GalaxyConfigHelper.config?.permissions?.contains("MARK_AS_COMPLETE") != true) return null

    return if (eclSourceTypeName.equals("ugc", ignoreCase = true)) {

        // For UGC, the source must not disable marking and the state must not be "draft" (compared
        // in lowercase). A null state passes this check.
        val isAllowedForUGCContentWithMarkFeatureEnabled =
            markFeatureDisabledForSource != true &&
                    state?.lowercase() != "draft" &&
                    when (cardType) {
                        // A training card needs either "organizer_or_attendee", or
                        // "organizer_only" where the user is the author or an admin holding
                        // ADMIN_ONLY. In both cases the end date must have passed and the
                        // registration must be approved.
                        SmartCardType.TrainingCard -> {
                            (
                                    (completableBy.equals("organizer_or_attendee", ignoreCase = true))
                                            ||
                                            (completableBy.equals("organizer_only", ignoreCase = true) &&
                                                    (
                                                            GalaxyConfigHelper.isCurrentUser(author?.id) ||
                                                                    (GalaxyConfigHelper.isAdmin() && GalaxyConfigHelper.config?.permissions?.contains("ADMIN_ONLY") == true)))

                                    ) && isEndDatePassed(trainingDetails) && isRegistrationApproved(
                                trainingDetails
                            )
                        }

                        // Quizzes and polls never get a manual mark-complete action on UGC
                        // content.
                        SmartCardType.QuizCard, SmartCardType.PollCard -> {
                            false
                        }

                        // A null percentage counts as 0, so 97 gives no action and 98 gives the
                        // action.
                        SmartCardType.JourneyCard -> {
                            (completedPercentage ?: 0) >= 98
                        }

                        // Pathways share the 98 threshold, but no manual action is offered when
                        // the config marks pathways as auto-completing.
                        SmartCardType.PathwayCard -> {
                            !GalaxyConfigHelper.isAutoCompletionPathway() &&
                                    (completedPercentage ?: 0) >= 98
                        }

                        // On a project card, only the author can mark it complete.
                        SmartCardType.ProjectCard -> {
                            GalaxyConfigHelper.isCurrentUser(author?.id)
                        }

                        else -> true
                    }
        if (isAllowedForUGCContentWithMarkFeatureEnabled)
            CardSupportedAction(cardAction = CardAction.MarkCompleted)
        else
            null
    } else if (isMarkCompleteAllowedForNonUGCContent) {
        CardSupportedAction(cardAction = CardAction.MarkCompleted)
    } else
        null
}

fun DetailViewApiModel.getLaunchAction(
    cardType: SmartCardType,
    subCardType: SmartCardSubType
): CardSupportedAction? {
    if (!cardType.isSupportedCard) return null

    return when (cardType) {
        // The share URL with "/visit" appended is used only when launchInline is explicitly false
        // and shareUrl is non-blank. A null launchInline falls to the first URL from
        // getLaunchData.
        SmartCardType.ArticleCard -> {
            CardSupportedAction(cardAction = CardAction.Launch,
                cardActionType = CardActionType.UrlLaunch,
                url = if (launchInline == false && !shareUrl.isNullOrBlank()) UrlBuilder.appendPath(
                    shareUrl!!,
                    "/visit"
                ) else getLaunchData()?.first,
                fileStack = fileStack,
                media = media
            )
        }

        SmartCardType.UploadedContentCard -> {
            // Image, audio and video uploads get no launch action here. Any other upload becomes a
            // downloadable action with the resolved URL and filename.
            if (subCardType == SmartCardSubType.Image || subCardType == SmartCardSubType.Audio || subCardType == SmartCardSubType.Video) {
                null
            } else {
                val launchData = getLaunchData()
                CardSupportedAction(cardAction = CardAction.Launch,
                    cardActionType = CardActionType.Downloadable,
                    url = launchData?.first,
                    fileName = launchData?.second,
                    fileStack = fileStack,
                    media = media
                )
            }
        }

        // The web URL is passed as given in resource.url, without going through MediaUrlResolver.
        SmartCardType.WebUrlCard -> {
            CardSupportedAction(cardAction = CardAction.Launch,
                cardActionType = CardActionType.UrlLaunch,
                url = resource?.url
            )
        }

        SmartCardType.TrainingCard -> {
            // The author always counts as authorized; anyone else needs an approved registration.
            val isAuthorized =
                GalaxyConfigHelper.isCurrentUser(author?.id) || isRegistrationApproved(
                    trainingDetails
                )

            val (isValid, meetingOrRecordingDetail) = if (isAuthorized) {
                // Recording details take priority over meeting details, and blank values count as
                // missing.
                val recordingOrMeetingUrl = this.trainingDetails?.run {
                    recordingDetails?.takeIf { it.isNotBlank() }
                        ?: meetingDetails?.takeIf { it.isNotBlank() }
                }
                // Pairs a validity flag with the URL, so a missing link yields no launch action
                // instead of an action with a null URL.
                recordingOrMeetingUrl?.let { true to it } ?: (false to null)
            } else {
                false to null
            }

            if (isValid) {
                CardSupportedAction(cardAction = CardAction.Launch,
                    cardActionType = CardActionType.EventLaunch,
                    url = meetingOrRecordingDetail
                )
            } else null
        }

        // No URL is set for SCORM; the launcher receives fileStack and media and works from those.
        SmartCardType.ScormCard -> {
            CardSupportedAction(cardAction = CardAction.ScormLaunch,
                cardActionType = CardActionType.UrlLaunch,
                fileStack = fileStack,
                media = media
            )
        }

        else -> null
    }
}

/**
 * Returns the resolved URL with a filename, taken from the first fileStack entry, then media, then
 * resource (which has no filename). Only the first fileStack entry is checked; if it has no url,
 * the chain moves on to media.
 */
fun DetailViewApiModel.getLaunchData(): Pair<String, String?>? {
    return fileStack?.firstOrNull()?.let {
        it.url?.let { url ->
            MediaUrlResolver.resolveUrl(url) to it.filename
        }
    } ?: media?.let {
        it.url?.let { url ->
            MediaUrlResolver.resolveUrl(url) to it.filename
        }
    } ?: resource?.let {
        it.url?.let { url ->
            MediaUrlResolver.resolveUrl(url) to null
        }
    }
}

/**
 * Copies training details into LiveEventDetails. A missing id becomes an empty string, and
 * isRecording is true whenever recording details are non-blank.
 */
private fun getLiveEventDetails(trainingDetails:TrainingDetails?) : LiveEventDetails? {
    return trainingDetails?.run {
        LiveEventDetails(
            id = id?:"",
            startDate =  startDate,
            endDate = endDate,
            timeZone = timeZone,
            registrationType = registrationType,
            registrationLimit = registrationLimit,
            registrationsCount = registrationsCount,
            lastRegistrationDate = lastRegistrationDate,
            meetingDetails = meetingDetails,
            meetingDetailType = meetingDetailType,
            recordingDetails = recordingDetails,
            isRecording = !recordingDetails.isNullOrBlank(),
            registrationID =  registrations?.id,
            registrationState = registrations?.state
        )
    }
}

/**
 * Resolves the card type once and feeds it to the image, description, action and detail builders.
 * Type-specific fields (quiz, poll, live event, pack cards, journey sections) are filled only for
 * the matching type and are null otherwise.
 */
suspend fun DetailViewApiModel.getSmartCardModel(
    isFromPathway: Boolean = false,
    userId: Long,
    portalString: String?
): SmartCardModel {
    // A null raw card type is passed as an empty string to getCurrentSmartCardType.
    val (currentCardType, currentCardSubType) = getCurrentSmartCardType(cardType.orEmpty(), cardSubtype)
    val id = this.id
    // A null portal becomes an empty string in both the portal-user key and the card key, so they
    // stay consistent with each other.
    val portalUserId = PortalStateHolder.buildKey(userId, portalString.orEmpty())
    val key = SmartCardModel.makeKey(portalString.orEmpty(), userId, this@getSmartCardModel.id)
    val slug = slug ?: ""
    val detailTitle = detailTitle
    val eclContentProviderId = eclSourceId
    val image = getCardImageUrl(currentCardType, currentCardSubType)
    val description = getCardDescription(currentCardType)
    val cardTypeFromApi = this@getSmartCardModel.cardType
    val cardSubTypeFromApi = this@getSmartCardModel.cardSubtype
    val readableType =  this@getSmartCardModel.readableCardType.toTitleCase()
    val state = state
    // The template type, when present, is used instead of the raw subtype for the type label.
    val getCardTypeLabel = getCardTypeLabel(readableType, cardType, state, templateType ?: cardSubtype, videoStream, this@getSmartCardModel.isAssessment)

    val duration = displayDuration
    val skillLevel = getSkillLevelLabel(skillLevel)
    val providerOrAuthorEnum: ShowProviderOrAuthorEnum =
        GalaxyConfigHelper.getShowProviderOrAuthorMode()
    val providerOrAuthor = resolveProviderOrAuthorDetail(
        this@getSmartCardModel.eclSourceTypeName,
        providerOrAuthorEnum,
        this@getSmartCardModel.author,
        this@getSmartCardModel.provider,
        this@getSmartCardModel.providerImage,
        this@getSmartCardModel.eclSourceLogoUrl
    )
    val publishedAt = this@getSmartCardModel.publishedAt
    val dueOn = dueAt?.let { DateUtils.convertDateToUtc(it) }
    val assignerEnteredName = this@getSmartCardModel.assignerName
    // Each topic label is preferred over its plain label, and the labels are joined with ", ". For
    // example ["A","B"] gives "A, B". A null topic list gives null, not an empty string.
    val channelsString = userTaxonomyTopics?.map {
        it.topicLabel ?: it.label
    }?.joinToString(separator = ", ")
    val tagsApiModel = this@getSmartCardModel.tags?.map {
        it.name
    }?.joinToString(separator = ", ")
    val isPublic = isPublic ?: false
    val isPaidOrFree = isPaid ?: false
    // Looks up the language detail by exact code in the config list. A blank code or no match
    // gives null.
    val languageDetail =
        language?.takeIf { it.isNotBlank() == true }?.let { langCode ->
            GalaxyConfigHelper.config?.languageDetailList?.find { it.code == langCode }
        }
    val supportedLanguage = getSupportedLanguage()
    val isContentAllowedForCurrentUser =
        this@getSmartCardModel.isContentAllowedForCurrentUser
    val isSupportedCard = currentCardType.isSupportedCard
    val isHidden =
        this@getSmartCardModel.hidden ?: false
    val isPaidByUser = paidByUser ?: false
    val isCompleted = isCompleted()

    val completionPercentage = completedPercentage ?: 0
    val completionStatusApi = completionState ?: ""
    val statusDisplay = this@getSmartCardModel.externalContentStatus

    // Supported and permitted cards get the full action list. Supported cards the user has not
    // paid for get only social actions, and isNotPaid is true there, which removes Rate.
    // Everything else gets no actions.
    val supportedActions = if (currentCardType.isSupportedCard && this@getSmartCardModel.isContentAllowedForCurrentUser) {
        this@getSmartCardModel.getSupportedAction(
            cardType = currentCardType,
            subCardType = currentCardSubType
        )
    } else if (currentCardType.isSupportedCard && this@getSmartCardModel.userNotPaidForCard()) {
        getSupportedSocialActions(
            isHidden = this@getSmartCardModel.hidden ?: false,
            isNotPaid = this@getSmartCardModel.userNotPaidForCard()
        )
    } else {
        emptyList()
    }

    // This flag is a looser check than getMarkCompleteAction: it ignores completion, draft state
    // and most per-type thresholds.
    val markCompleteCapability = isMarkCompleteAllowed(currentCardType)
    val _isBookmarked = this@getSmartCardModel.isBookmarked ?: false
    val _isReported = this@getSmartCardModel.isReported ?: false
    val _isUpvoted = this@getSmartCardModel.isUpvoted ?: false
    val votesCount = this@getSmartCardModel.votesCount ?: 0
    val commentsCount = this@getSmartCardModel.commentsCount ?: 0L
    val averageRating = this@getSmartCardModel.averageRating ?: 0L
    // Ratings are turned into percentages, while totalRatingCount below sums the raw counts. For
    // example {"5":3,"4":1} gives a count of 4.
    val ratingsDistribution =
        calculateRatingPercentage(this@getSmartCardModel.allRatings ?: emptyMap())
    val userRating = this@getSmartCardModel.userRating ?: 0
    val ratingCount =
        this@getSmartCardModel.allRatings?.values?.sum() ?: 0
    val liveEventDetails = if (currentCardType == SmartCardType.TrainingCard) getLiveEventDetails(trainingDetails) else null
    val quizDetails = if(currentCardType == SmartCardType.QuizCard) this@getSmartCardModel.quizApiModel else null
    val ownerId = this@getSmartCardModel.author?.id
    val pollApiModel = if(currentCardType == SmartCardType.PollCard) this@getSmartCardModel.pollApiModel else null
    val shouldShowWalletPrice = userNotPaidForCard()

    // Pathways report their pack card count, journeys their pack count, and every other type 0.
    val count = when(currentCardType) {
        SmartCardType.PathwayCard -> { this@getSmartCardModel.packCardsCount ?: 0 }
        SmartCardType.JourneyCard -> { this@getSmartCardModel.journeyPacksCount ?: 0 }
        else -> 0
    }

    val assignmentMessage = this@getSmartCardModel.message

    val viewsCount = this@getSmartCardModel.viewsCount ?: 0

    // Pack cards are mapped only when called from a pathway context for a pathway card that has at
    // least one pack card.
    val packCards = if(isFromPathway && currentCardType == SmartCardType.PathwayCard && !this@getSmartCardModel.packCards.isNullOrEmpty()) {
        CardsMappingUtil().mapToSmartCardList(
            cards = this@getSmartCardModel.packCards,
            isForPathway = true
        )
    } else
        null
    
    // Extract audio URL from the file stack or the media
    val audioUrl = when {
        // When fileStack is non-empty, media is never consulted, even if no fileStack entry has an
        // "audio/" mimetype.
        !this@getSmartCardModel.fileStack.isNullOrEmpty() -> {
            this@getSmartCardModel.fileStack.firstOrNull { it?.mimetype?.startsWith("audio/") == true }
                ?.let { it.url?.let { url -> MediaUrlResolver.resolveUrl(url) } }
        }
        this@getSmartCardModel.media != null -> {
            this@getSmartCardModel.media.url?.takeIf { it.isNotBlank() && this@getSmartCardModel.media.mimetype?.startsWith("audio/") == true }?.let { MediaUrlResolver.resolveUrl(it) }
        }
        else -> null
    }

      // Each section is copied with journeyType set to the resolved subtype, so downstream code
      // reads the type from the section itself.
      val journeySections = if(currentCardType == SmartCardType.JourneyCard && this@getSmartCardModel.journeySectionList != null) {
        this@getSmartCardModel.journeySectionList.map { it.copy(journeyType = currentCardSubType) }.ifEmpty { emptyList() }
    } else null
    // Accessibility defaults to true when missing, unlike the boolean flags above, which default
    // to false.
    val isAccessible = this@getSmartCardModel.accessible ?: true

    val projectDetails = this@getSmartCardModel.projectDetails
    val projectSubmissionExists = this@getSmartCardModel.projectSubmissionExists
    val projectSubmissionDetails = this@getSmartCardModel.projectSubmissionDetails
    val authCode = this@getSmartCardModel.uniqueCode

    val showActions = this@getSmartCardModel.isAssigned ?: false

    // Uses the same fileStack-then-media precedence as the audio URL, with
    // MediaUrlResolver.isVideo deciding which entries match.
    val videoUrl = when {
        !this@getSmartCardModel.fileStack.isNullOrEmpty() -> {
            this@getSmartCardModel.fileStack.firstOrNull { MediaUrlResolver.isVideo(it?.mimetype) }
                ?.let { it.url?.let { url -> MediaUrlResolver.resolveUrl(url) } }
        }
        this@getSmartCardModel.media != null -> {
            this@getSmartCardModel.media.url?.takeIf { it.isNotBlank() && this@getSmartCardModel.media.mimetype != null && MediaUrlResolver.isVideo(this@getSmartCardModel.media.mimetype) }?.let { MediaUrlResolver.resolveUrl(it) }
        }
        else -> null
    }
    val isVideoProcessingCompleted = isVideoProcessingCompleted(fileStack, media)
    val externalContentStatus = this@getSmartCardModel.externalContentStatus
    val channels = this@getSmartCardModel.channels
    val teams = this@getSmartCardModel.teams
    val contributors = this@getSmartCardModel.contributors
    val currentState = this@getSmartCardModel.state
    val canMarkComplete = this@getSmartCardModel.contentInlinePlayConfiguration?.canMarkComplete == true
    val leaps = this@getSmartCardModel.leaps
    val badge = this@getSmartCardModel.badgeModel
    val isAutoCompletionEnabled = this@getSmartCardModel.autoComplete ?: false
    val trainingType = TrainingType.fromString(this@getSmartCardModel.lmsLoType)
    val eclSourceTypeName = this@getSmartCardModel.eclSourceTypeName

    return SmartCardModel(
        smartCardId = id,
        portalUserKey = portalUserId,
        smartCardKey = key,
        slug = slug,
        title = detailTitle,
        eclSourceId = eclContentProviderId,
        smartCardType = currentCardType,
        smartCardSubType = currentCardSubType,
        actualCardType = cardTypeFromApi,
        actualCardSubtype = cardSubTypeFromApi,
        cardTypeDisplay = getCardTypeLabel,
        isContentAllowed = isContentAllowedForCurrentUser,
        isSupportedCard = isSupportedCard,
        cardImageURL = image,
        cardDescription = description,
        displayDuration = duration,
        authorProviderDetail = providerOrAuthor,
        authorID = ownerId,
        publishedDate = publishedAt,
        skills = channelsString,
        skillLevel = skillLevel,
        tags = tagsApiModel,
        isPublic = isPublic,
        isPaid = isPaidOrFree,
        isUserNotPaidForCard = shouldShowWalletPrice,
        paidByUser = isPaidByUser,
        hidden = isHidden,
        uniqueCode = authCode,
        language = languageDetail,
        supportedLanguageList = supportedLanguage,
        dueDate = dueOn,
        assignedBy = assignerEnteredName,
        isAssigned = showActions,

        isCompleted = isCompleted,
        completedPercentage = completionPercentage,
        completionState = completionStatusApi,
        statusDisplay = statusDisplay,
        supportedActionList = supportedActions,
        isMarkCompleteAllowed = markCompleteCapability,
        canMarkCompleteContentInlineConfig = canMarkComplete,
        externalId = externalId,
        externalContentStatus = externalContentStatus,
        lmsLoType = trainingType,

        isLiked = _isUpvoted,
        isBookmarked = _isBookmarked,
        isReported = _isReported,
        viewsCount = viewsCount,
        likeCount = votesCount,
        commentCount = commentsCount,

        rating = averageRating,
        allRatings = ratingsDistribution,
        state = currentState,
        userRating = userRating,
        totalRatingCount = ratingCount,
        isCardAccessible = isAccessible,

        message = assignmentMessage,
        eclSourceTypeName = eclSourceTypeName,

        cardCount = count,
        quizDetails = quizDetails,
        pollDetails = pollApiModel,
        liveEventDetails = liveEventDetails,
        packSmartCards = packCards,
        journeySectionList = journeySections,
        pathwayJourneyLeapsObject = leaps,
        badgeModel = badge,
        autoComplete = isAutoCompletionEnabled,
        cardAudioURL = audioUrl,
        projectDetails = projectDetails,
        projectSubmissionExists = projectSubmissionExists,
        projectSubmissionDetails = projectSubmissionDetails,
        cardVideoUrl = videoUrl,
        isVideoProcessed = isVideoProcessingCompleted,
        
        teams = teams,
        channels = channels,
        contributors = contributors
    )
}

/**
 * Completed means exactly 100 percent or a completion state of "COMPLETED" in any case. For
 * example, 99 percent with a null state is not completed.
 */
fun DetailViewApiModel.isCompleted(): Boolean {
    return (this.completedPercentage == 100 || this.completionState.equals("COMPLETED", ignoreCase = true) )
}

/**
 * Walks the config's social permissions in order and maps entries equal to
 * FilterConstants.CONTENT_ACTIONS at indexes 0 to 3 onto comment, like, bookmark and rate actions.
 * Unmatched entries are dropped, and the output keeps the permission order.
 */
internal fun getSupportedSocialActions(isHidden: Boolean = false, isNotPaid: Boolean): List<CardSupportedAction> {
    val contentSocialPermission = GalaxyConfigHelper.config?.getSocialActionPermissions() ?: emptyList()
    val contentSocialSupportedPermission: List<CardSupportedAction> = contentSocialPermission.mapNotNull {
        val action = when {
            it == FilterConstants.CONTENT_ACTIONS[0] -> CardSupportedAction(CardAction.CreateComment, null)
            it == FilterConstants.CONTENT_ACTIONS[1] -> CardSupportedAction(
                CardAction.LikeContent, null
            )
            // Hidden content never offers Bookmark.
            it == FilterConstants.CONTENT_ACTIONS[2] -> if (isHidden) {
                null
            } else {
                CardSupportedAction(
                    CardAction.BookmarkContent, null
                )
            }
            // Rate needs the user not to be blocked by payment and bRShowRating to be true;
            // otherwise the entry falls through to null.
            it == FilterConstants.CONTENT_ACTIONS[3] && !isNotPaid ->
                if(GalaxyConfigHelper.config?.bRShowRating == true)
                    CardSupportedAction(CardAction.Rate, null)
                else null
            else -> null
        }
        action
    }
    return contentSocialSupportedPermission
}

/**
 * Requires a supported type and the MARK_AS_COMPLETE permission. UGC then needs marking enabled
 * for the source, and project cards also need the current user to be the author. Non-UGC content
 * uses the inline-play or source rule.
 */
fun DetailViewApiModel.isMarkCompleteAllowed(cardType: SmartCardType): Boolean {
    if (!cardType.isSupportedCard) return false

    val canPerformAction = if (GalaxyConfigHelper.config?.permissions?.contains("MARK_AS_COMPLETE") != true) false
    else if (eclSourceTypeName.equals("ugc", ignoreCase = true))
        (markFeatureDisabledForSource != true) && (cardType != SmartCardType.ProjectCard || GalaxyConfigHelper.isCurrentUser(
            author?.id
        ))
    else if (isMarkCompleteAllowedForNonUGCContent) true
    else false

    return canPerformAction
}

/**
 * Builds the list in a fixed order: mark complete, launch, social actions, then the type-specific
 * actions, so the UI receives them in that order.
 */
fun DetailViewApiModel.getSupportedAction(
    cardType: SmartCardType,
    subCardType: SmartCardSubType
): List<CardSupportedAction> {
    val supportedActions = mutableListOf<CardSupportedAction>()

    val markComplete = getMarkCompleteAction(cardType)
    markComplete?.let { supportedActions.add(it) }

    val launchAction = getLaunchAction(cardType, subCardType)
    launchAction?.let { supportedActions.add(it) }

    val contentSocialActions = getSupportedSocialActions(
        isHidden = hidden ?: false,
        isNotPaid = userNotPaidForCard()
    )
    supportedActions.addAll(contentSocialActions)

    when (cardType) {
        SmartCardType.PathwayCard -> {
            val completedState = completionState
            val score = completedPercentage ?: 0
            // Offer start or resume while the pathway has not reached its completion threshold
            val allowResumeOrStart = if (GalaxyConfigHelper.isAutoCompletionPathway())
                // For an auto-completing pathway, the action stays until exactly 100. Otherwise it
                // stops at 98. For example, a score of 99 still offers it in auto mode but not
                // otherwise.
                score != 100
            else
                score < 98
            if(allowResumeOrStart) {
                // With no completion state recorded, the action is Start; otherwise it is Resume.
                val resumeAction = CardSupportedAction(cardAction = if(completedState.isNullOrBlank()) CardAction.StartLearning else CardAction.ResumeLearning,
                    cardActionType = null,
                )
                supportedActions.add(resumeAction)
            }
        }

        SmartCardType.JourneyCard -> {
            journeyActions().let { supportedActions.addAll(it) }
        }

        SmartCardType.QuizCard -> {
            quizActions().let { supportedActions.addAll(it) }
        }

        SmartCardType.TrainingCard -> {
            if(trainingDetails != null) {
                // Registration is blocked when a non-zero limit has been reached, or when the last
                // registration date has passed in the event's time zone. The && binds tighter than
                // ||. For example, limit 10 with count 10 blocks registration, while a limit of 0
                // never does.
                val hasActiveRegistration =
                    trainingDetails.registrationLimit != null && trainingDetails.registrationLimit != 0 && trainingDetails.registrationsCount?:0 >= trainingDetails.registrationLimit?:0 ||
                            trainingDetails.lastRegistrationDate != null && PastDateUtils.isPastInTimezone(
                        trainingDetails.lastRegistrationDate,
                        trainingDetails.timeZone ?: "")

                // Register is offered only to non-authors, before the event ends, when the user is
                // not already approved, not rejected or pending, and registration is not blocked.
                if(
                    !GalaxyConfigHelper.isCurrentUser(this.author?.id)
                    && !isEndDatePassed(this.trainingDetails)
                    && !isRegistrationApproved(this.trainingDetails)
                    && (trainingDetails.registrations == null || !"rejected".equals(trainingDetails.registrations.state, true))   // For rejected event, we do not allow to register again
                    && (trainingDetails.registrations == null || !"pending".equals(trainingDetails.registrations.state, true))  // For pending, we do not allow to register again
                    && !hasActiveRegistration) {
                    supportedActions.add(CardSupportedAction(cardAction = CardAction.Register))
                }
                // Unregister is offered only to approved non-authors before the event ends, so it
                // never appears alongside Register.
                if(
                    !GalaxyConfigHelper.isCurrentUser(this.author?.id)
                    && !isEndDatePassed(this.trainingDetails)
                    && isRegistrationApproved(this.trainingDetails)
                ) {
                    supportedActions.add(CardSupportedAction(cardAction = CardAction.Unregister))
                }
                // Compute whether current user is allowed to view attendees
                val hasAnyRegistrations = (trainingDetails.registrationsCount ?: 0) > 0

                val canViewAttendees = if (hasAnyRegistrations) {
                    // Either the current user is the author of the event OR they are an admin with ADMIN_ONLY permission
                    GalaxyConfigHelper.isCurrentUser(this.author?.id)
                            || (GalaxyConfigHelper.isAdmin()
                            && (GalaxyConfigHelper.config
                        ?.permissions
                        ?.contains("ADMIN_ONLY") == true))
                } else {
                    false
                }

                if (canViewAttendees) {
                    supportedActions.add(CardSupportedAction(cardAction = CardAction.ViewAttendee))
                }
            }
        }

        SmartCardType.PollCard -> {
            pollActions().let { supportedActions.addAll(it) }
        }

        SmartCardType.ProjectCard -> {
            projectActions().let { supportedActions.addAll(it) }
        }

        else -> {}
    }

    return supportedActions
}

/**
 * An exact, case-sensitive comparison with detailTitle.
 */
fun DetailViewApiModel.isEqualToCardMessage(cardMessage: String): Boolean{
    return (detailTitle == cardMessage)
}

/**
 * This is a case-sensitive substring test. "<DIV>" is not detected, while "<p" also matches text
 * such as "<pre" or any string containing that sequence.
 */
fun String.isHtml(): Boolean {
    val htmlTagsList =
        listOf("<html", "<head", "<body", "<div", "<p", "<a", "<img", "<strong")
    return htmlTagsList.any { this.contains(it) }
}

/**
 * Passes the author id and the payment-blocked flag to isOwnerOrAdmin.
 */
internal val DetailViewApiModel.isContentAllowedForCurrentUser: Boolean
    get() {
        return isOwnerOrAdmin(
            this.author?.id,
            this.userNotPaidForCard()
        )
    }

/**
 * The receiver may be null, in which case every argument passed to shouldShowWalletPrice is null.
 */
fun DetailViewApiModel?.userNotPaidForCard(): Boolean {
    return shouldShowWalletPrice(
        this?.author,
        this?.prices,
        this?.isPaid,
        this?.paymentEnabled,
        this?.paidByUser,
        this?.showContent
    )
}

/**
 * Keeps the config languages whose code appears in languageCodes, sorted by label. Returns an
 * empty list when either list is missing.
 */
fun DetailViewApiModel.getSupportedLanguage(): List<LanguageDetail> {
    val config = GalaxyConfigHelper.config?.languageDetailList
    return config?.filter {
        languageCodes?.contains(it.code) == true
    }?.sortedBy { it.label }?: emptyList()
}

/**
 * Returns an empty string for a null id, or for any author who is not the current user.
 */
private fun getUserMediumImageFromCache(authorId: Long?): String {
    if(authorId == null)
        return ""
    return if(GalaxyConfigHelper.config?.userInfoId == authorId)
        // The author is the current user, so the cached profile image is used
        GalaxyConfigHelper.config?.avatarImages?.medium?.takeIf { it.isNotBlank() } ?: GalaxyConfigHelper.config?.pictureUrl ?: ""
    else ""
}

/**
 * An attempted quiz gets Review, plus Retake when reanswerable; a hasAttempted of null or false
 * gets Start. It may also add the email-report action and an attachment action.
 */
fun DetailViewApiModel.quizActions(): List<CardSupportedAction> {
    val actions = mutableListOf<CardSupportedAction>()
  quizApiModel?.let { quiz ->
        when (quiz.hasAttempted) {
            true -> {
                if(quiz.reanswerable == true) {
                    actions.add(CardSupportedAction(CardAction.RetakeQuiz))
                }
                actions.add(CardSupportedAction(CardAction.ReviewQuiz))
            }
            else -> {
                actions.add(CardSupportedAction(CardAction.StartQuiz))
            }
        }
        if(quiz.canDownloadReport == true) {
            actions.add(CardSupportedAction(CardAction.EmailReportOfQuiz))
        }


        // Only the first fileStack entry is checked; it must not be an image and must resolve to a
        // non-blank URL. Media is considered only when fileStack is empty, and the action carries
        // the unresolved url.
        if (!fileStack.isNullOrEmpty()) {
            val item = fileStack.firstOrNull()?.takeIf {
                !MediaUrlResolver.isImage(it?.mimetype) &&
                        it?.url?.let { url -> MediaUrlResolver.resolveUrl(url) }?.isNotBlank() == true
            }
            if (item != null) {
                actions.add(CardSupportedAction(cardAction = CardAction.SeeAttachmentOfQuiz, cardActionType = null, url = item.url, fileStack = listOfNotNull(item)))
            }
        } else if (media != null) {
            if (!media.url.isNullOrBlank()) {
                val item = media.takeIf {
                    !MediaUrlResolver.isImage(it?.mimetype)
                            && it?.url?.let { url -> MediaUrlResolver.resolveUrl(url) }?.isNotBlank() == true
                }
                if (item != null) {
                    actions.add(CardSupportedAction(cardAction = CardAction.SeeAttachmentOfQuiz, cardActionType = null, url = item.url, fileStack = null, media = item))
                }
            }
        }
    }
    return actions
}

/**
 * Uses the same attachment rule for project details but without the image filter. It checks the
 * first fileStack entry's resolved URL, or failing that, a media item with a non-blank url.
 */
fun DetailViewApiModel.projectActions(): List<CardSupportedAction> {
    val actions = mutableListOf<CardSupportedAction>()

    if (projectDetails != null) {
        if (!projectDetails.fileStack.isNullOrEmpty()) {
            val item = projectDetails.fileStack.firstOrNull()?.takeIf {
                projectDetails.fileStack.firstOrNull()?.url?.let { url -> MediaUrlResolver.resolveUrl(url) }?.isNotBlank() == true
            }
            if (item != null) {
                actions.add(CardSupportedAction(cardAction = CardAction.SeeAttachmentOfQuiz, cardActionType = null, url = item.url, fileStack = listOfNotNull(item)))
            }
        } else if (projectDetails.media != null) {
            val item = projectDetails.media.takeIf {
                !it?.url.isNullOrBlank()
            }
            if (item != null) {
                actions.add(CardSupportedAction(cardAction = CardAction.SeeAttachmentOfQuiz, cardActionType = null, url = item.url, fileStack = null, media = item))
            }
        }
    }
    return actions
}

/**
 * The author or anyone who has attempted the poll gets View Responses, and anyone who has not
 * attempted gets Start Poll. An author who has not attempted therefore gets both.
 */
fun DetailViewApiModel.pollActions(): List<CardSupportedAction> {
    val pollApiModel = pollApiModel ?: return emptyList()
    val isAuthor = GalaxyConfigHelper.isCurrentUser(this.author?.id)
    val hasAttempted = pollApiModel.hasAttempted == true
    val actions = mutableListOf<CardSupportedAction>()

    if (isAuthor || hasAttempted) {
        actions.add(CardSupportedAction(CardAction.ViewResponses))
    }
    if (!hasAttempted) {
        actions.add(CardSupportedAction(CardAction.StartPoll))
    }

    return actions
}

/**
 * Allowed when inline play permits marking or the source does not disable it; a null disable flag
 * counts as not disabled.
 */
private val DetailViewApiModel.isMarkCompleteAllowedForNonUGCContent: Boolean
    get() {
        return (contentInlinePlayConfiguration?.canMarkComplete == true || markFeatureDisabledForSource != true)
    }

/**
 * Dispatches on the subtype resolved by getCurrentSmartCardType. Journey subtypes other than
 * progressive, weekly and self-paced get no actions.
 */
fun DetailViewApiModel.journeyActions(): List<CardSupportedAction> =
    when (getCurrentSmartCardType(cardType.orEmpty(), cardSubtype).second) {
        SmartCardSubType.JOURNEY_PROGRESSIVE -> createProgressiveJourneyActions()
        SmartCardSubType.JOURNEY_WEEKLY -> createWeeklyJourneyActions()
        SmartCardSubType.JOURNEY_SELF_PACED -> createSelfPacedJourneyActions()
        else -> emptyList()
    }
