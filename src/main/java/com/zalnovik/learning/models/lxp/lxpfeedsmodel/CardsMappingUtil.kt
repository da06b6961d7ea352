/*
 * Converts learning API responses (assignments, cards and resume-learning items) into
 * SmartCardModel objects. Each mapper first resolves a type and subtype pair with
 * getCurrentSmartCardType, then uses that pair to choose the image URL, support flag, card count
 * and quiz or poll payload. The remaining nullable fields are then copied or given defaults. The
 * provider-or-author display mode is read from config once per CardsMappingUtil instance and
 * shared by both list mappers. The list mappers return one model per input in input order, while
 * the resume-learning mapper builds a single sparse model.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.AssignmentPriority
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.getCardImageUrl
import com.zalnovik.learning.models.lxp.detailviewmodel.isSupportedCard
import unnamed.DateUtils
import unnamed.GalaxyConfigHelper
import unnamed.PortalStateHolder
import unnamed.getCardTypeLabel
import unnamed.resolveProviderOrAuthorDetail
import unnamed.getSkillLevelLabel
import unnamed.toTitleCase

/**
 * Holds no per-call state, so one instance can be reused for any number of mapping calls; its only
 * field is the lazily read display mode.
 */
class CardsMappingUtil {

    /**
     * Config is read on first use and then reused for every card in every later call on this
     * instance, so a config change after that first read does not reach this instance.
     */
    private val isToShowProviderOrAuthor: ShowProviderOrAuthorEnum by lazy {
        GalaxyConfigHelper.getShowProviderOrAuthorMode()
    }

    /**
     * Every value is read through the nullable assignable, so an assignment without one still
     * yields a model, with most fields null or defaulted. startingIndex lets paged callers keep
     * positions continuous across batches.
     */
    fun mapAssignmentToSmartCardList(
        assignments: List<Assignment>,
        portalName: String = "",
        userId: Long = 0L,
        smartCardSourceApi: SmartCardDbUtils.SmartCardSourceApi? = null,
        startingIndex: Int = 0,
    ): List<SmartCardModel> {
        // An empty input short-circuits before any key building or config access, so the lazy
        // display mode is not read for it.
        if (assignments.isEmpty()) return emptyList()
        val smartCardList = mutableListOf<SmartCardModel>()

        // The position is the batch index plus startingIndex, for example index 3 with
        // startingIndex 20 gives 23, but only for MY_LEARNING_LIST_API sources.
        assignments.forEachIndexed { index, card ->
            val (smartCardTypeName, smartCardTypeLevel) = getCurrentSmartCardType(card.assignable?.cardType.orEmpty(), card.assignable?.cardSubtype)
            // String interpolation means a missing assignable id becomes the literal text "null"
            // here, and toString gives the same text in the smart card key below.
            val cardId = "${card.assignable?.id}"
            val sourceId = card.assignable?.eclSourceId
            val portalUserKey = PortalStateHolder.buildKey(userId, portalName)
            // The key is derived from portal, user and card id together, so the same card stored
            // under a different user or portal gets a different key.
            val key = SmartCardModel.makeKey(
                portalName, userId, card.assignable?.id.toString()
            )

            // Only the my-learning list keeps an ordering position
            val position =
                if (smartCardSourceApi == SmartCardDbUtils.SmartCardSourceApi.MY_LEARNING_LIST_API) index + startingIndex else 0

            val title = card.getTitle()
            val slug = card.assignable?.slug
            val cardType = card.assignable?.cardType
            val cardSubtype = card.assignable?.cardSubtype

            // The readable type is title-cased before the label helper combines it with the raw
            // type, subtype, state, video-stream and assessment values.
            val readableCardType = card.assignable?.readableCardType.toTitleCase()
            val cardTypeIdentifier = getCardTypeLabel(readableCardType, cardType, card.state, cardSubtype, card.assignable?.videoStream, card.assignable?.isAssessment)
            val contentAllowedForCurrentUser = card.isContentAllowedForCurrentUser()
            val isSupportedCard = smartCardTypeName.isSupportedCard
            // The image choice depends on the already resolved type and subtype, so
            // getCurrentSmartCardType has to run before this line; with no assignable the URL is
            // null.
            val imgUrl =
                card.assignable?.let { it.getCardImageUrl(smartCardTypeName, smartCardTypeLevel) }

            val duration = card.assignable?.displayDuration

            // Gets eclSourceName, ViewProvider or ViewAuthor
            val eclSourceName = resolveProviderOrAuthorDetail(
                card.assignable?.eclSourceTypeName,
                isToShowProviderOrAuthor,
                card.assignable?.author,
                card.assignable?.provider,
                card.assignable?.providerImage,
                card.assignable?.eclSourceLogoUrl
            )
            val authorId = card.assignable?.author?.id
            val skillLevel = getSkillLevelLabel(card.assignable?.skillLevel)

            val isPublic = card.assignable?.isPublic
            val isPaid = card.assignable?.isPaid
            // Stays null rather than false when assignable is missing, so consumers see three
            // states.
            val userNotPaidForTheCard = card.assignable?.let { it.userNotPaidForCard() }
            val paidByUser = card.assignable?.paidByUser
            val isHidden = card.assignable?.hidden

            // The due date is converted to UTC only when dueAt is present; otherwise it stays
            // null.
            val dueDate =
                card.dueAt?.let { DateUtils.convertDateToUtc(it) }
            // The priority label is turned into an AssignmentPriority enum value only when
            // present.
            val assignmentPriority =
                card.assignmentPriority?.let {  AssignmentPriority.fromLabel(
                    it
                )}

            // Missing flags default to not assigned, 0 percent and an empty completion state.
            val isAssigned = card.assignable?.isAssigned ?: false
            val isCompleted = card.isCompleted()

            val completedPercentage =
                card.assignable?.completedPercentage ?: 0
            val completionState = card.assignable?.completionState ?: ""
            // Both this value and externalCardLoType below read externalContentStatus, so the
            // model's statusDisplay and externalContentStatus receive the same value.
            val externalActionForComplete =
                card.assignable?.externalContentStatus

            val externalId =
                card.assignable?.externalId
            val externalCardLoType =
                card.assignable?.externalContentStatus
            // lmsLoType may be null here and is handed to TrainingType.fromString unchanged.
            val trainingType = TrainingType.fromString(card.assignable?.lmsLoType)
            val isBookMarked = card.assignable?.isBookmarked ?: false
            // Unlike the other flags, a missing accessible value defaults to true, so the card is
            // treated as accessible.
            val isCardAccessible = card.assignable?.accessible ?: true
            val message = card.assignable?.let { it.getMessage() }
            val autoComplete = card.assignable?.autoComplete ?: false

            val resource = card.assignable?.resource
            val shareUrl = card.assignable?.shareUrl

            // Pathways count their cards and journeys count their packs. For example, a
            // JourneyCard with journeyPacksCount 4 gives cardCount 4, a PathwayCard with no count
            // gives 0, and every other type gives 0.
            val packCardsCount = when (smartCardTypeName) {
                SmartCardType.PathwayCard -> card.assignable?.packCardsCount ?: 0
                SmartCardType.JourneyCard -> card.assignable?.journeyPacksCount ?: 0
                else -> 0
            }

            // publishedDate, quiz, poll, lock and optional values are not passed by this mapper.
            smartCardList.add(
                SmartCardModel(
                    smartCardId = cardId,
                    portalUserKey = portalUserKey,
                    smartCardKey = key,
                    myLearningIndex = position,
                    slug = slug,
                    title = title,
                    eclSourceId = sourceId,
                    smartCardType = smartCardTypeName,
                    smartCardSubType = smartCardTypeLevel,
                    actualCardType = cardType,
                    actualCardSubtype = cardSubtype,
                    cardTypeDisplay = cardTypeIdentifier,
                    isContentAllowed = contentAllowedForCurrentUser,
                    isSupportedCard = isSupportedCard,
                    cardImageURL = imgUrl,
                    displayDuration = duration,
                    authorProviderDetail = eclSourceName,
                    authorID = authorId,
                    skillLevel = skillLevel,
                    isPublic = isPublic,
                    isPaid = isPaid,
                    isUserNotPaidForCard = userNotPaidForTheCard,
                    paidByUser = paidByUser,
                    hidden = isHidden,
                    dueDate = dueDate,
                    assignmentPriority = assignmentPriority,
                    isAssigned = isAssigned,
                    isCompleted = isCompleted,
                    completedPercentage = completedPercentage,
                    completionState = completionState,
                    statusDisplay = externalActionForComplete,
                    externalId = externalId,
                    externalContentStatus = externalCardLoType,
                    isBookmarked = isBookMarked,
                    cardCount = packCardsCount,
                    isCardAccessible = isCardAccessible,
                    message = message,
                    eclSourceTypeName = card.assignable?.eclSourceTypeName,
                    lmsLoType = trainingType,
                    autoComplete = autoComplete,
                    resource = resource,
                    shareUrl = shareUrl
                )
            )
        }
        // The result holds one model per assignment in input order, including assignments with
        // unsupported or unknown card types.
        return smartCardList
    }

    /**
     * Builds one model, not a list, setting only the id, portal user key, type pair, ECL source id
     * and slug. A missing cardType becomes an empty string, which matches no branch and resolves
     * to UnknownCard.
     */
    fun mapResumeLearningToSmartCardList(
        apiModel: ChannelResumeLearningApiModel, portalUserKey: String = ""
    ): SmartCardModel {
        val (smartCardTypeName, smartCardTypeLevel) = getCurrentSmartCardType(apiModel.cardType.orEmpty(), apiModel.cardSubtype)

            return SmartCardModel(
                smartCardId = "${apiModel.id}",
                portalUserKey = portalUserKey,
                smartCardType = smartCardTypeName,
                smartCardSubType = smartCardTypeLevel,
                eclSourceId = apiModel.eclId,
                slug = apiModel.slug,


            )
    }

    // Maps card page api response to ui state model
    fun mapToSmartCardList(
        cards: List<Card>,
        isForPathway : Boolean = false,
    ): List<SmartCardModel> {
        // An empty input returns at once, before the config value is touched.
        if (cards.isEmpty()) return emptyList()
        val smartCardList = mutableListOf<SmartCardModel>()
        // Cards are read directly rather than through an assignable wrapper, so required fields
        // such as id come straight from the card.
        cards.forEach { card ->

            val (smartCardTypeName, smartCardTypeLevel) = getCurrentSmartCardType(card.cardType.orEmpty(), card.cardSubtype)

            val cardId = card.id

            val title = card.getTitle()
            val sourceId = card.eclSourceId
            // A missing slug becomes an empty string here, while the assignment mapper keeps it
            // null.
            val slug = card.slug ?: ""
            val cardType = card.cardType
            val cardSubtype = card.cardSubtype

            val readableCardType = card.readableCardType.toTitleCase()
            val cardTypeIdentifier = getCardTypeLabel(readableCardType, card.cardType, card.state, card.cardSubtype, card.videoStream, card.isAssessment)
            val contentAllowedForCurrentUser = card.isContentAllowedForCurrentUser()
            val isSupportedCard = smartCardTypeName.isSupportedCard
            val imageUrl = card.getCardImageUrl(smartCardTypeName, smartCardTypeLevel)

            val duration = card.displayDuration

            // Gets eclSourceName, ViewProvider or ViewAuthor
            val eclSourceName = resolveProviderOrAuthorDetail(
                card.eclSourceTypeName,
                isToShowProviderOrAuthor,
                card.author,
                card.provider,
                card.providerImage,
                card.eclSourceLogoUrl
            )
            val authorId = card.author?.id
            // Only this mapper carries the publish date into the model.
            val publishedDate = card.publishedAt
            val skillLevel = getSkillLevelLabel(card.skillLevel)

            val isPublic = card.isPublic
            val isPaid = card.isPaid
            val userNotPaidForTheCard = card.userNotPaidForCard()
            val paidByUser = card.paidByUser
            val isHidden = card.hidden

            val isAssigned = card.isAssigned ?: false
            val isCompleted = card.isCompleted()

            // Completion percentage and state are passed through without the 0 and empty-string
            // defaults used for assignments.
            val completedPercentage = card.completedPercentage
            val completionState = card.completionState
            val externalStatus = card.externalContentStatus
            val externalId = card.externalId
            val trainingType = TrainingType.fromString(card.lmsLoType)
            val isBookMarked = card.isBookmarked ?: false

            val isCardAccessible = card.accessible ?: true
            val message = card.getMessage()

            // Gives three states: null for non-pathway lists, otherwise the card flag with false
            // as the default.
            val isOptional = if (isForPathway) card.isOptional ?: false else null
            // The elvis operator binds tighter than &&, so this reads as isForPathway &&
            // (card.isLocked ?: false), and cards outside a pathway are never locked.
            val isLocked = isForPathway && card.isLocked ?: false

            // A quiz or poll payload is kept only when the resolved type matches. For example, a
            // card with quizApiModel set but a cardType of "poll" loses its quiz data.
            val quizData = if (smartCardTypeName == SmartCardType.QuizCard) card.quizApiModel else null
            val pollData = if (smartCardTypeName == SmartCardType.PollCard) card.pollApiModel else null

            val autoComplete = card.autoComplete ?: false

            val resource = card.resource
            val shareUrl = card.shareUrl

            // Uses the same per-type counting as the assignment mapper, taking the card's own
            // counts.
            val packCardsCount = when (smartCardTypeName) {
                SmartCardType.PathwayCard -> card.packCardsCount ?: 0
                SmartCardType.JourneyCard -> card.journeyPacksCount ?: 0
                else -> 0
            }

            // No portal user key, smart card key, position, due date or priority is set by this
            // mapper.
            smartCardList.add(
                SmartCardModel(
                    smartCardId = cardId,
                    smartCardType = smartCardTypeName,
                    smartCardSubType = smartCardTypeLevel,
                    title = title,
                    eclSourceId = sourceId,
                    slug = slug,
                    actualCardType = cardType,
                    actualCardSubtype = cardSubtype,
                    cardTypeDisplay = cardTypeIdentifier,
                    isContentAllowed = contentAllowedForCurrentUser,
                    isSupportedCard = isSupportedCard,
                    cardImageURL = imageUrl,
                    displayDuration = duration,
                    authorProviderDetail = eclSourceName,
                    authorID = authorId,
                    publishedDate = publishedDate,
                    skillLevel = skillLevel,
                    isPublic = isPublic,
                    isPaid = isPaid,
                    isUserNotPaidForCard = userNotPaidForTheCard,
                    paidByUser = paidByUser,
                    hidden = isHidden,
                    isAssigned = isAssigned,
                    isCompleted = isCompleted,
                    completedPercentage = completedPercentage,
                    completionState = completionState,
                    statusDisplay = externalStatus,
                    externalId = externalId,
                    lmsLoType = trainingType,
                    isBookmarked = isBookMarked,
                    isCardAccessible = isCardAccessible,
                    message = message,
                    eclSourceTypeName = card.eclSourceTypeName,
                    cardCount = packCardsCount,
                    quizDetails = quizData,
                    pollDetails = pollData,
                    isLocked = isLocked,
                    isOptional = isOptional,
                    autoComplete = autoComplete,
                    resource = resource,
                    shareUrl = shareUrl
                )
            )
        }
        // Output order and size match the input cards, one model each.
        return smartCardList
    }
}

/*
    Maps a card's `cardType` and `cardSubtype` strings to a smart card type and subtype.
    Checks run in order, so "media" with a "link" or "text" subtype is matched before the generic "media" case.

************************* cardType (for discussion) *************************
    cardType	        Smart Card Type
    1) media	        WebUrlCard
    2) media            TextCard
    3) scorm	        ScormCard

************************* cardType (for simple pathway) *************************
    cardType	        Smart Card Type
    1) pathway	        PathwayCard

************************* Other cardType values *************************
    cardType	            Smart Card Type
    1) book	                BookCard
    2) course	            CourseCard
    3) training	            TrainingCard
    4) article	            Article
    5) video_stream	        VideoStream

************************* cardType (for simple and Lecture) *************************
    cardType	            Smart Card Type
    1) media	            UploadedContent
    2) Upload	            UploadedContent
 */
fun getCurrentSmartCardType(
    cardType: String,
    cardSubtype: String?
): Pair<SmartCardType, SmartCardSubType> {
    // The branches are tested top to bottom and the first match wins. A null cardSubtype never
    // equals a literal, because the nullable equals returns true only when both sides are null, so
    // a null subtype always falls to the None or general branch.
    val cardSpec = when {
        // Web url
        cardType.equals("media", ignoreCase = true) && cardSubtype.equals("link", ignoreCase = true) -> SmartCardType.WebUrlCard to
                SmartCardSubType.None

        //Text
        cardType.equals("media", ignoreCase = true) && cardSubtype.equals("text", ignoreCase = true) -> SmartCardType.TextCard to
                SmartCardSubType.None

        // Scorm
        cardType.equals("scorm", ignoreCase = true) -> SmartCardType.ScormCard to
                if (cardSubtype.equals("link", ignoreCase = true)) {
                    // The subtype test ignores case, so "SCORM" with "LINK" still gives ScormCard
                    // with Link.
                    SmartCardSubType.Link
                } else {
                    // Any other subtype, including null, gives a plain ScormCard.
                    SmartCardSubType.None
                }

        // Training
        cardType.equals("training", ignoreCase = true) -> SmartCardType.TrainingCard to
                if (cardSubtype.equals("vilt", ignoreCase = true)) {
                    // "training" with "Vilt" gives VILT because case is ignored; any other subtype
                    // gives None.
                    SmartCardSubType.VILT
                } else {
                    SmartCardSubType.None
                }

        // Pathway
        cardType.equals("pack", ignoreCase = true) || cardType.equals("pathway", ignoreCase = true) -> SmartCardType.PathwayCard to
                if (cardSubtype.equals("simple", ignoreCase = true)) {
                    // Both "pack" and "pathway" map to PathwayCard, and only the subtype "simple"
                    // (any case) gives Simple. Journey subtypes in the next branch, by contrast,
                    // are matched with exact case, so "Weekly" gives None.
                    SmartCardSubType.Simple
                } else SmartCardSubType.None

        // Journey
        cardType.equals("journey", ignoreCase = true) -> SmartCardType.JourneyCard to
                when (cardSubtype) {
                    "self_paced" -> SmartCardSubType.JOURNEY_SELF_PACED
                    "weekly" -> SmartCardSubType.JOURNEY_WEEKLY
                    "progressive_unlocking" -> SmartCardSubType.JOURNEY_PROGRESSIVE
                    else -> SmartCardSubType.None
                }


        //Survey/Poll
        cardType.equals("poll", ignoreCase = true) -> SmartCardType.PollCard to
                SmartCardSubType.None

        //Project
        cardType.equals("project", ignoreCase = true) -> SmartCardType.ProjectCard to
                SmartCardSubType.None

        //Web Article
        cardType.equals("article", ignoreCase = true) -> SmartCardType.ArticleCard to
                SmartCardSubType.None

        //Course
        cardType.equals("course", ignoreCase = true) -> SmartCardType.CourseCard to
                if (cardSubtype == "link") {
                    // Unlike the scorm check, this comparison is case-sensitive, so "course" with
                    // "LINK" gives None.
                    SmartCardSubType.Link
                } else {
                    // Course cards with any other subtype, or none, stay on the None subtype.
                    SmartCardSubType.None
                }

        //Quiz
        cardType.equals("quiz", ignoreCase = true) -> SmartCardType.QuizCard to
                SmartCardSubType.None

        //BookCard
        cardType.equals("book", ignoreCase = true) -> SmartCardType.BookCard to
                SmartCardSubType.None

        //VideoStream
        cardType.equals("video_stream", ignoreCase = true) -> SmartCardType.VideoStreamCard to
                SmartCardSubType.None

        //UploadedContent
        cardType.equals("upload", ignoreCase = true) -> SmartCardType.UploadedContentCard  to
                SmartCardSubType.None

        // Reached only by media cards whose subtype is not link or text, since those matched
        // earlier. Subtypes are matched exactly, so "pdf" gives PDF but "PDF" gives None.
        cardType.equals("media", ignoreCase = true) -> SmartCardType.UploadedContentCard  to
                when (cardSubtype) {
                    "doc" -> SmartCardSubType.DOC
                    "pdf" -> SmartCardSubType.PDF
                    "ppt" -> SmartCardSubType.PPT
                    "file" -> SmartCardSubType.File
                    "audio" -> SmartCardSubType.Audio
                    "image" -> SmartCardSubType.Image
                    "video" -> SmartCardSubType.Video
                    else -> SmartCardSubType.None
                }

        else -> SmartCardType.UnknownCard to SmartCardSubType.None
    }
    // The result is never null: anything unmatched, including an empty cardType, becomes
    // UnknownCard with None.
    return cardSpec
}
