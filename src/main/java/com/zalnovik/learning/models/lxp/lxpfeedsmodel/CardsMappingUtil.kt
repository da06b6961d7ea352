package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.AssignmentPriority
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.getCardImageUrl
import com.zalnovik.learning.models.lxp.detailviewmodel.isSupportedCard
import unnamed.DateUtils
import unnamed.GalaxyConfigHelper
import unnamed.PortalStateHolder
import unnamed.getCardTypeLabel
import unnamed.getEclSourceName
import unnamed.getSkillLevelLabel
import unnamed.toTitleCase

class CardsMappingUtil {

    /**
     * Read once per instance, on first use inside a mapping loop. A config change after that is
     * not seen by this instance, and an empty input never triggers the read.
     */
    private val isToShowProviderOrAuthor: ShowProviderOrAuthorEnum by lazy {
        GalaxyConfigHelper.getShowProviderOrAuthorMode()
    }

    /**
     * Builds one model per assignment, in input order. Every card field is read through the
     * assignable, which may be null, so most fields fall back to null or the defaults below.
     */
    fun mapAssignmentToSmartCardList(
        assignments: List<Assignment>,
        portalName: String = "",
        userId: Long = 0L,
        smartCardSourceApi: SmartCardDbUtils.SmartCardSourceApi? = null,
        startingIndex: Int = 0,
    ): List<SmartCardModel> {
        // The early return gives an empty read-only list without touching the lazy config.
        if (assignments.isEmpty()) return emptyList()
        val smartCardList = mutableListOf<SmartCardModel>()

        // With startingIndex 20 and three assignments from the my-learning list, positions come
        // out as 20, 21 and 22. For any other source every position is 0.
        assignments.forEachIndexed { index, card ->
            val (smartCardTypeName, smartCardTypeLevel) = card.assignable?.cardType.getCurrentSmartCardType(card.assignable?.cardSubtype)
            // With no assignable, both the id here and the id part of the key below become the
            // text "null".
            val cardId = "${card.assignable?.id}"
            val sourceId = card.assignable?.eclSourceId
            // The model's portalName receives this combined user and portal key, not the bare
            // portal name passed in.
            val portalUserKey = PortalStateHolder.buildKey(userId, portalName)
            val key = SmartCardModel.makeKey(
                portalName, userId, card.assignable?.id.toString()
            )

            // Only the my-learning list keeps an ordering position
            val position =
                if (smartCardSourceApi == SmartCardDbUtils.SmartCardSourceApi.MY_LEARNING_LIST_API) index + startingIndex else 0

            val title = getTitle(card)
            val slug = card.assignable?.slug
            val cardType = card.assignable?.cardType
            val cardSubtype = card.assignable?.cardSubtype

            val readableCardType = card.assignable?.readableCardType.toTitleCase()
            val cardTypeIdentifier = readableCardType.getCardTypeLabel(
                cardType,
                cardSubtype,
                state = card.state,
                videoStream = card.assignable?.videoStream,
                isAssessment = card.assignable?.isAssessment
            )
            val contentAllowedForCurrentUser = isContentAllowedForCurrentUser(card)
            val isSupportedCard = smartCardTypeName.isSupportedCard()
            val imgUrl =
                card.assignable?.let { getCardImageUrl(it, smartCardTypeName, smartCardTypeLevel) }

            val duration = card.assignable?.displayDuration

            // Gets eclSourceName, ViewProvider or ViewAuthor
            val eclSourceName = getEclSourceName(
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
            // This is null, not false, when there is no assignable.
            val userNotPaidForTheCard = card.assignable?.let { userNotPaidForCard(it) }
            val paidByUser = card.assignable?.paidByUser
            val isHidden = card.assignable?.hidden

            // The due date is converted only when present; a missing one stays null.
            val dueDate =
                card.dueAt?.let { DateUtils.convertDateToUtc(it) }
            val assignmentPriority =
                card.assignmentPriority?.let {  AssignmentPriority.fromLabel(
                    it
                )}

            val isAssigned = card.assignable?.isAssigned ?: false
            val isCompleted = isCompleted(card)

            // A missing percentage maps to 0 and a missing completion state to an empty string.
            val completedPercentage =
                card.assignable?.completedPercentage ?: 0
            val completionState = card.assignable?.completionState ?: ""
            // externalContentStatus feeds both statusDisplay and externalContentStatus on the
            // model.
            val externalActionForComplete =
                card.assignable?.externalContentStatus

            val externalId =
                card.assignable?.externalId
            val externalCardLoType =
                card.assignable?.externalContentStatus
            val trainingType = TrainingType.fromString(card.assignable?.lmsLoType)
            val isBookMarked = card.assignable?.isBookmarked ?: false
            // A missing accessible flag counts as accessible, while a missing assigned flag counts
            // as not assigned.
            val isCardAccessible = card.assignable?.accessible ?: true
            val message = card.assignable?.let { getMessage(it) }
            val autoComplete = card.assignable?.autoComplete ?: false

            val resource = card.assignable?.resource
            val shareUrl = card.assignable?.shareUrl

            // Only pathway and journey cards carry a count, and journeys take it from
            // journeyPacksCount. Any other type, or a missing count, gives 0.
            val packCardsCount = when (smartCardTypeName) {
                SmartCardType.PathwayCard -> card.assignable?.packCardsCount ?: 0
                SmartCardType.JourneyCard -> card.assignable?.journeyPacksCount ?: 0
                else -> 0
            }

            smartCardList.add(
                SmartCardModel(
                    id = cardId,
                    portalName = portalUserKey,
                    key = key,
                    position = position,
                    slug = slug,
                    title = title,
                    eclSourceId = sourceId,
                    cardTypeName = smartCardTypeName,
                    cardTypeLevel = smartCardTypeLevel,
                    cardType = cardType,
                    cardSubtype = cardSubtype,
                    cardTypeIdentifier = cardTypeIdentifier,
                    isContentAllowedForCurrentUser = contentAllowedForCurrentUser,
                    isSupportedCard = isSupportedCard,
                    imgUrl = imgUrl,
                    duration = duration,
                    eclSourceName = eclSourceName,
                    authorId = authorId,
                    skillLevel = skillLevel,
                    isPublic = isPublic,
                    isPaid = isPaid,
                    userNotPaidForTheCard = userNotPaidForTheCard,
                    paidByUser = paidByUser,
                    isHidden = isHidden,
                    dueAt = dueDate,
                    priority = assignmentPriority,
                    isAssigned = isAssigned,
                    isCompleted = isCompleted,
                    completedPercentage = completedPercentage,
                    completionState = completionState,
                    statusDisplay = externalActionForComplete,
                    externalId = externalId,
                    externalContentStatus = externalCardLoType,
                    isBookMarked = isBookMarked,
                    packCardsCount = packCardsCount,
                    accessible = isCardAccessible,
                    message = message,
                    eclSourceTypeName = card.assignable?.eclSourceTypeName,
                    trainingType = trainingType,
                    autoComplete = autoComplete,
                    resource = resource,
                    shareUrl = shareUrl
                )
            )
        }
        return smartCardList
    }

    fun mapResumeLearningToSmartCardList(
        apiModel: ChannelResumeLearningApiModel, portalUserKey: String = ""
    ): SmartCardModel {
        // The card type and subtype together decide the type name and level, exactly as in the
        // list mappers.
        val (smartCardTypeName, smartCardTypeLevel) = apiModel.cardType.getCurrentSmartCardType(apiModel.cardSubtype)

            // Only the id, portal key, type name and level, ECL id and slug are set. Every other
            // field keeps its SmartCardModel default.
            return SmartCardModel(
                id = "${apiModel.id}",
                portalName = portalUserKey,
                cardTypeName = smartCardTypeName,
                cardTypeLevel = smartCardTypeLevel,
                eclSourceId = apiModel.eclId,
                slug = apiModel.slug,


            )
    }

    // Maps card page api response to ui state model
    fun mapToSmartCardList(
        cards: List<Card>,
        isForPathway : Boolean = false,
    ): List<SmartCardModel> {
        // An empty input returns at once, so the lazy provider-or-author mode stays unread.
        if (cards.isEmpty()) return emptyList()
        val smartCardList = mutableListOf<SmartCardModel>()
        cards.forEach { card ->

            val (smartCardTypeName, smartCardTypeLevel) = card.cardType.getCurrentSmartCardType(
                card.cardSubtype
            )

            val cardId = card.id

            val title = getTitle(card)
            val sourceId = card.eclSourceId
            // Unlike the assignment path, which keeps a null slug, a missing slug becomes an empty
            // string here.
            val slug = card.slug ?: ""
            val cardType = card.cardType
            val cardSubtype = card.cardSubtype

            val readableCardType = card.readableCardType.toTitleCase()
            val cardTypeIdentifier = readableCardType.getCardTypeLabel(
                card.cardType,
                card.cardSubtype,
                state = card.state,
                videoStream = card.videoStream,
                isAssessment = card.isAssessment
            )
            val contentAllowedForCurrentUser = isContentAllowedForCurrentUser(card)
            val isSupportedCard = smartCardTypeName.isSupportedCard()
            val imageUrl = getCardImageUrl(card, smartCardTypeName, smartCardTypeLevel)

            val duration = card.displayDuration

            // Gets eclSourceName, ViewProvider or ViewAuthor
            val eclSourceName = getEclSourceName(
                card.eclSourceTypeName,
                isToShowProviderOrAuthor,
                card.author,
                card.provider,
                card.providerImage,
                card.eclSourceLogoUrl
            )
            val authorId = card.author?.id
            val publishedDate = card.publishedAt
            val skillLevel = getSkillLevelLabel(card.skillLevel)

            val isPublic = card.isPublic
            val isPaid = card.isPaid
            val userNotPaidForTheCard = userNotPaidForCard(card)
            val paidByUser = card.paidByUser
            val isHidden = card.hidden

            val isAssigned = card.isAssigned ?: false
            val isCompleted = isCompleted(card)

            val completedPercentage = card.completedPercentage
            val completionState = card.completionState
            val externalStatus = "statusDisplay"
            val externalId = card.externalId
            val trainingType = TrainingType.fromString(card.lmsLoType)
            val isBookMarked = card.isBookmarked ?: false

            val isCardAccessible = card.accessible ?: true
            val message = getMessage(card)

            // Outside a pathway this stays null rather than false, so "not a pathway card" remains
            // distinguishable from "required".
            val isOptional = if (isForPathway) card.isOptional ?: false else null
            // Elvis binds tighter than &&, so this reads as isForPathway && (isLocked ?: false);
            // outside a pathway a card is never locked, whatever the API sends.
            val isLocked = isForPathway && card.isLocked ?: false

            // Quiz and poll payloads are attached only when the resolved type matches, so a
            // mismatched type never carries them.
            val quizData = if (smartCardTypeName == SmartCardType.QuizCard) card.quizApiModel else null
            val pollData = if (smartCardTypeName == SmartCardType.PollCard) card.pollApiModel else null

            val autoComplete = card.autoComplete ?: false

            val resource = card.resource
            val shareUrl = card.shareUrl

            val packCardsCount = when (smartCardTypeName) {
                SmartCardType.PathwayCard -> card.packCardsCount ?: 0
                SmartCardType.JourneyCard -> card.journeyPacksCount ?: 0
                else -> 0
            }

            // No portalName, key, position, due date or priority is passed, so those fields keep
            // the SmartCardModel defaults.
            smartCardList.add(
                SmartCardModel(
                    id = cardId,
                    cardTypeName = smartCardTypeName,
                    cardTypeLevel = smartCardTypeLevel,
                    title = title,
                    eclSourceId = sourceId,
                    slug = slug,
                    cardType = cardType,
                    cardSubtype = cardSubtype,
                    cardTypeIdentifier = cardTypeIdentifier,
                    isContentAllowedForCurrentUser = contentAllowedForCurrentUser,
                    isSupportedCard = isSupportedCard,
                    imgUrl = imageUrl,
                    duration = duration,
                    eclSourceName = eclSourceName,
                    authorId = authorId,
                    publishedAt = publishedDate,
                    skillLevel = skillLevel,
                    isPublic = isPublic,
                    isPaid = isPaid,
                    userNotPaidForTheCard = userNotPaidForTheCard,
                    paidByUser = paidByUser,
                    isHidden = isHidden,
                    isAssigned = isAssigned,
                    isCompleted = isCompleted,
                    completedPercentage = completedPercentage,
                    completionState = completionState,
                    statusDisplay = externalStatus,
                    externalId = externalId,
                    trainingType = trainingType,
                    isBookMarked = isBookMarked,
                    accessible = isCardAccessible,
                    message = message,
                    eclSourceTypeName = card.eclSourceTypeName,
                    packCardsCount = packCardsCount,
                    quizApiModel = quizData,
                    pollApiModel = pollData,
                    isLocked = isLocked,
                    isOptional = isOptional,
                    autoComplete = autoComplete,
                    resource = resource,
                    shareUrl = shareUrl
                )
            )
        }
        return smartCardList
    }
}
