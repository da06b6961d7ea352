/*
 * Stores one smart card per key as an ObjectBox entity, alongside API-only details that are never
 * written to the database. The key joins a company name, a user id and the card id, which makes
 * each stored row specific to one user; makeKey builds that string and splitKey takes it apart.
 * Because smartCardKey is unique with the REPLACE strategy, putting a card whose key already
 * exists overwrites the earlier row instead of failing. The card also links to offline training
 * information through a ToOne and to the collections holding it through a backlinked ToMany. The
 * LearningObject parent gets 0, the card id, the key and lmsLoType.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.lxp.common.Leaps
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.projectModel.ProjectSubmissionDetails
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail
import com.zalnovik.learning.models.lxp.journey.BadgeModel
import com.zalnovik.learning.models.lxp.journey.JourneySection

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Index
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.util.Date

/**
 * ObjectBox entity for a SmartCard of any type, including packs.
 * Transient fields hold API-only details that are not persisted.
 */
@Entity
data class SmartCardModel(
    // ===== IDENTITY & CORE =====
    val smartCardId: String = "",
    val portalUserKey: String = "",
    @Index @Unique(onConflict = ConflictStrategy.REPLACE)
    val smartCardKey: String = "",
    var myLearningIndex: Int = 0,

    // Basic card information
    val slug: String? = null,
    val title: String= "",
    val eclSourceId: String? = null,
    @Convert(converter = SmartCardType.SmartCardTypeConverter::class, dbType = Long::class)
    val smartCardType: SmartCardType = SmartCardType.UnknownCard,
    @Convert(converter = SmartCardSubType.SmartCardSubTypeConverter::class, dbType = Long::class)
    val smartCardSubType: SmartCardSubType = SmartCardSubType.None,
    val actualCardType: String? = null,
    val actualCardSubtype: String? = null,
    val cardTypeDisplay: String? = null,
    val isContentAllowed: Boolean = false,
    val isSupportedCard: Boolean = false,

    // Media and display assets
    val cardImageURL: String? = null,
    val cardDescription: String? = null,
    val displayDuration: String? = null,

    // Author and provider information
    @Convert(converter = AuthorProviderDetail.AuthorProviderDetailConverter::class, dbType = String::class)
    @NameInDb("authorProviderDetail")
    val authorProviderDetail: AuthorProviderDetail? = null,
    val authorID: Long? = null,
    var publishedDate: String? = null,

    // Content organization and relationships
    var skills: String? = null,
    val skillLevel: String? = null,
    var tags: String? = null,

    // Content accessibility
    val isPublic: Boolean? = null,
    val isPaid: Boolean? = null,
    var isUserNotPaidForCard: Boolean? = null,
    var paidByUser: Boolean? = null,
    val hidden: Boolean? = null,

    // External references
    val uniqueCode: String? = null,

    // Language support
    @Convert(converter = LanguageDetail.LanguageDetailConverter::class, dbType = String::class)
    var language:LanguageDetail? = null,
    @Convert(converter = LanguageDetail.LanguageDetailListConverter::class, dbType = String::class)
    var supportedLanguageList: List<LanguageDetail>? = null,

    // ===== DUE DATE & ASSIGNMENT =====
    var dueDate: Date? = null,
    var assignedBy: String? = null,
    @Convert(converter = AssignmentPriority.AssignmentPriorityConverter::class, dbType = String::class)
    var assignmentPriority:AssignmentPriority? = null,
    var isAssigned: Boolean = false,
    val isLXPRequired: Boolean = false,

    // Completion status
    var isCompleted: Boolean = false,
    var completedPercentage: Int? = null,
    var completionState: String? = null,
    var statusDisplay: String? = null,

    @Convert(converter = CardSupportedAction.CardSupportedActionListConverter::class, dbType = String::class)
    var supportedActionList: List<CardSupportedAction>? = null,
    var isMarkCompleteAllowed: Boolean = false,
    val canMarkCompleteContentInlineConfig: Boolean? = false,

    // External content metadata
    var externalId: String? = null,
    val externalContentStatus: String? = null,

    // Training information
    @Convert(converter = com.zalnovik.learning.models.TrainingType.TrainingTypeConverter::class, dbType = Long::class)
    var lmsLoType: TrainingType = TrainingType.Unknown,

    // ===== ENGAGEMENT =====
    // User interactions
    var isLiked: Boolean = false,
    val isBookmarked: Boolean = false,
    val isReported: Boolean = false,

    // Performance metrics
    var viewsCount: Int = 0,
    var likeCount: Int = 0,
    val commentCount: Long = 0,
    var rating: Long? = 0,
    var allRatings: Map<String, Int>? = null, // To hold all ratings for the card
    var state: String? = null,
    // My ratings
    var userRating: Int = 0,
    var totalRatingCount: Int? = null,

    val isCardAccessible: Boolean = true,
    val message: String? = null,
    val eclSourceTypeName: String? = null,

    // ===== CARD-SPECIFIC ATTRIBUTES =====
    @Transient
    val cardCount: Int = 0,

    @Transient
    var quizDetails: QuizApiModel? = null,

    // Poll-specific metadata
    @Transient
    var pollDetails: PollApiModel? = null,

    // Live event details
    @Transient
    val liveEventDetails: LiveEventDetails? = null,

    // Pack smart cards
    @Transient
    val packSmartCards: List<SmartCardModel>? = null,

    // Pathway/Journey
    @Transient
    val journeySectionList: List<JourneySection>? = null,
    @Transient
    val pathwayJourneyLeapsObject: Leaps? = null,
    @Transient
    val badgeModel: BadgeModel? = null,
    @Transient
    val isLocked: Boolean = false,
    @Transient
    var canAccessLockedCard: Boolean = false,
    @Transient
    val isOptional: Boolean? = null,

    // Audio
    @Transient
    val cardAudioURL: String? = null,

    // Project
    @Transient
    val projectDetails: ProjectDetails? = null,
    @Transient
    val projectSubmissionExists: Boolean? = false,
    @Transient
    val projectSubmissionDetails: ProjectSubmissionDetails? = null,

    // Video processing
    @Transient
    val cardVideoUrl: String? = null,
    @Transient
    val isVideoProcessed: Boolean = false,
    @Transient
    val videoThumbnailUrl: String? = null,

    @Transient var autoComplete: Boolean = false,
    @Transient val resource: Resource? = null,
    @Transient val shareUrl: String? = null,

    @Convert(converter = Channel.ChannelListConverter::class, dbType = String::class)
    var channels: List<Channel>? = null,
    @Convert(converter = Group.GroupListConverter::class, dbType = String::class)
    var teams: List<Group>? = null,
    @Convert(converter = Contributor.ContributorListConverter::class, dbType = String::class)
    var contributors: List<Contributor>? = null,

    ) : LearningObject(0, smartCardId, smartCardKey, lmsLoType) {
    // ObjectBox sets this field when it attaches an entity to a store, and the ToOne and ToMany
    // relations use it to load their targets lazily. @JvmField exposes it as a plain field
    // ObjectBox can reach. The JVM transient marker keeps it out of the stored properties. The
    // suppression only silences the naming warning for the double-underscore name, which ObjectBox
    // looks up as written.
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // ObjectBox ToOne reference to TrainingOfflineInformation (created here, as ObjectBox's build
    // plugin would: without it put() finds no relation)
    @JvmField
    var trainingOfflineInformation: ToOne<TrainingOfflineInformation> = ToOne(this, SmartCardModel_.trainingOfflineInformation)

    // Collections this card belongs to, backlinked from SmartCardCollection.smartCards
    @Backlink(to = "smartCards")
    @JvmField
    var smartCardCollections: ToMany<SmartCardCollection> = ToMany(this, SmartCardModel_.smartCardCollections)

    // The property initializers above run before this block in declaration order, so the relation
    // objects created here replace those made a moment earlier and are the ones every instance
    // keeps.
    init {
        // Built here (ObjectBox's build-time transformer would do it) so every instance, including ones ObjectBox
        // constructs, has its relations ready.
        trainingOfflineInformation = ToOne(this, SmartCardModel_.trainingOfflineInformation)
        smartCardCollections = ToMany(this, SmartCardModel_.smartCardCollections)
    }

    // Helpers for the composite key format stored in smartCardKey; splitKey expects strings shaped
    // the way makeKey produces them.
    companion object {
        /**
         * Joins the three parts with underscores, appending userId in decimal; for example
         * makeKey("corp", 42, "c9") returns "corp_42_c9". No separator escaping is done, so an
         * underscore inside corpName or smartCardId becomes indistinguishable from the separators.
         */
        fun makeKey(corpName: String, userId: Long, smartCardId: String): String {
            return buildString {
                append(corpName)
                append("_")
                append(userId)
                append("_")
                append(smartCardId)
            }
        }

        /**
         * Returns the company name, user id and card id read from a key. For "corp_42_c9" it
         * returns Triple("corp", 42, "c9"). The user id is parsed as Int, while makeKey accepts a
         * Long, so a key built from a user id outside the Int range makes toInt throw
         * NumberFormatException.
         */
        fun splitKey(smartCardKey: String): Triple<String, Int, String> {
            // Splits on every underscore with no limit, so keys whose parts contain underscores
            // yield more than three pieces. For "corp_42_c_9" the third element is "c" and the
            // trailing "9" is dropped. For "my_corp_42_c9" the second piece is "corp", and parsing
            // it as a number fails.
            val split = smartCardKey.split("_")
            // A key with fewer than two underscores gives a list shorter than three, and indexing
            // it throws IndexOutOfBoundsException. A key with exactly two underscores but a
            // non-numeric middle part throws NumberFormatException from toInt. Nothing here
            // catches either exception, so callers receive them directly.
            return Triple(split[0], split[1].toInt(), split[2])
        }
    }
}
