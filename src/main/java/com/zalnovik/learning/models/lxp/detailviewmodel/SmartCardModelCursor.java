/*
 * Writes SmartCardModel objects into an ObjectBox store and hands out cursors for that entity. put
 * first stores the related TrainingOfflineInformation when its ToOne says the target still needs
 * saving. It then streams the entity's properties to the native cursor in a chain of collect
 * calls, passing each value through a converter field when it is not a plain string, number or
 * flag. The chain opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE, and only the
 * closing call carries the entity id and returns the stored id. put writes that id back to the
 * entity, attaches the store and applies the smartCardCollections to-many changes, while Factory
 * builds one new cursor per transaction and native cursor handle.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel;

import com.zalnovik.learning.models.TrainingOfflineInformation;
import com.zalnovik.learning.models.TrainingType;
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection;
import com.zalnovik.learning.models.lxp.galaxyConfigurations.LanguageDetail;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.converter.StringFlexMapConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Cursor for entity class SmartCardModel. Used internally by {@link SmartCardModelCursor.Factory} to get a cursor.
 */
public final class SmartCardModelCursor extends Cursor<SmartCardModel> {
    /**
     * These converters turn the entity's custom-typed properties into values the store can hold.
     * put calls each one only after a null check, so none of them is handed null here. Every
     * cursor instance owns its own set.
     */
    private final TrainingType.TrainingTypeConverter typeConverter=new TrainingType.TrainingTypeConverter();
    private final SmartCardType.SmartCardTypeConverter smartCardTypeConverter=new SmartCardType.SmartCardTypeConverter();
    private final SmartCardSubType.SmartCardSubTypeConverter smartCardSubTypeConverter=new SmartCardSubType.SmartCardSubTypeConverter();
    private final AuthorProviderDetail.AuthorProviderDetailConverter authorProviderDetailConverter=new AuthorProviderDetail.AuthorProviderDetailConverter();
    private final LanguageDetail.LanguageDetailConverter languageConverter=new LanguageDetail.LanguageDetailConverter();
    private final LanguageDetail.LanguageDetailListConverter supportedLanguageListConverter=new LanguageDetail.LanguageDetailListConverter();
    private final AssignmentPriority.AssignmentPriorityConverter assignmentPriorityConverter=new AssignmentPriority.AssignmentPriorityConverter();
    private final CardSupportedAction.CardSupportedActionListConverter supportedActionListConverter=new CardSupportedAction.CardSupportedActionListConverter();
    /**
     * This is a second instance of the same converter class as typeConverter, and it is used only
     * for the lmsLoType property.
     */
    private final TrainingType.TrainingTypeConverter lmsLoTypeConverter=new TrainingType.TrainingTypeConverter();
    /**
     * Turns the allRatings map into a byte payload in the library's flex map format, which is sent
     * in the opening collect call.
     */
    private final StringFlexMapConverter allRatingsConverter=new StringFlexMapConverter();
    private final Channel.ChannelListConverter channelsConverter=new Channel.ChannelListConverter();
    private final Group.GroupListConverter teamsConverter=new Group.GroupListConverter();
    private final Contributor.ContributorListConverter contributorsConverter=new Contributor.ContributorListConverter();

    /**
     * Reads the id from a SmartCardModel, and getId simply delegates to it.
     */
    private static final SmartCardModel_.SmartCardModelIdGetter ID_GETTER = SmartCardModel_.__ID_GETTER;

    /**
     * Property ids from the generated SmartCardModel_ meta class, cached once per class. In put,
     * passing one of these ids together with a value stores that property. Passing 0 in its place
     * makes collect skip the slot, which is how null values are left out of the stored object.
     */
    private static final int __ID_loId = SmartCardModel_.loId.id;
    private static final int __ID_key = SmartCardModel_.key.id;
    private static final int __ID_type = SmartCardModel_.type.id;
    private static final int __ID_smartCardId = SmartCardModel_.smartCardId.id;
    private static final int __ID_portalUserKey = SmartCardModel_.portalUserKey.id;
    private static final int __ID_smartCardKey = SmartCardModel_.smartCardKey.id;
    private static final int __ID_myLearningIndex = SmartCardModel_.myLearningIndex.id;
    private static final int __ID_slug = SmartCardModel_.slug.id;
    private static final int __ID_title = SmartCardModel_.title.id;
    private static final int __ID_eclSourceId = SmartCardModel_.eclSourceId.id;
    private static final int __ID_smartCardType = SmartCardModel_.smartCardType.id;
    private static final int __ID_smartCardSubType = SmartCardModel_.smartCardSubType.id;
    private static final int __ID_actualCardType = SmartCardModel_.actualCardType.id;
    private static final int __ID_actualCardSubtype = SmartCardModel_.actualCardSubtype.id;
    private static final int __ID_cardTypeDisplay = SmartCardModel_.cardTypeDisplay.id;
    private static final int __ID_isContentAllowed = SmartCardModel_.isContentAllowed.id;
    private static final int __ID_isSupportedCard = SmartCardModel_.isSupportedCard.id;
    private static final int __ID_cardImageURL = SmartCardModel_.cardImageURL.id;
    private static final int __ID_cardDescription = SmartCardModel_.cardDescription.id;
    private static final int __ID_displayDuration = SmartCardModel_.displayDuration.id;
    private static final int __ID_authorProviderDetail = SmartCardModel_.authorProviderDetail.id;
    private static final int __ID_authorID = SmartCardModel_.authorID.id;
    private static final int __ID_publishedDate = SmartCardModel_.publishedDate.id;
    private static final int __ID_skills = SmartCardModel_.skills.id;
    private static final int __ID_skillLevel = SmartCardModel_.skillLevel.id;
    private static final int __ID_tags = SmartCardModel_.tags.id;
    private static final int __ID_isPublic = SmartCardModel_.isPublic.id;
    private static final int __ID_isPaid = SmartCardModel_.isPaid.id;
    private static final int __ID_isUserNotPaidForCard = SmartCardModel_.isUserNotPaidForCard.id;
    private static final int __ID_paidByUser = SmartCardModel_.paidByUser.id;
    private static final int __ID_hidden = SmartCardModel_.hidden.id;
    private static final int __ID_uniqueCode = SmartCardModel_.uniqueCode.id;
    private static final int __ID_language = SmartCardModel_.language.id;
    private static final int __ID_supportedLanguageList = SmartCardModel_.supportedLanguageList.id;
    private static final int __ID_dueDate = SmartCardModel_.dueDate.id;
    private static final int __ID_assignedBy = SmartCardModel_.assignedBy.id;
    private static final int __ID_assignmentPriority = SmartCardModel_.assignmentPriority.id;
    private static final int __ID_isAssigned = SmartCardModel_.isAssigned.id;
    private static final int __ID_isLXPRequired = SmartCardModel_.isLXPRequired.id;
    private static final int __ID_isCompleted = SmartCardModel_.isCompleted.id;
    private static final int __ID_completedPercentage = SmartCardModel_.completedPercentage.id;
    private static final int __ID_completionState = SmartCardModel_.completionState.id;
    private static final int __ID_statusDisplay = SmartCardModel_.statusDisplay.id;
    private static final int __ID_supportedActionList = SmartCardModel_.supportedActionList.id;
    private static final int __ID_isMarkCompleteAllowed = SmartCardModel_.isMarkCompleteAllowed.id;
    private static final int __ID_canMarkCompleteContentInlineConfig = SmartCardModel_.canMarkCompleteContentInlineConfig.id;
    private static final int __ID_externalId = SmartCardModel_.externalId.id;
    private static final int __ID_externalContentStatus = SmartCardModel_.externalContentStatus.id;
    private static final int __ID_lmsLoType = SmartCardModel_.lmsLoType.id;
    private static final int __ID_isLiked = SmartCardModel_.isLiked.id;
    private static final int __ID_isBookmarked = SmartCardModel_.isBookmarked.id;
    private static final int __ID_isReported = SmartCardModel_.isReported.id;
    private static final int __ID_viewsCount = SmartCardModel_.viewsCount.id;
    private static final int __ID_likeCount = SmartCardModel_.likeCount.id;
    private static final int __ID_commentCount = SmartCardModel_.commentCount.id;
    private static final int __ID_rating = SmartCardModel_.rating.id;
    private static final int __ID_allRatings = SmartCardModel_.allRatings.id;
    private static final int __ID_state = SmartCardModel_.state.id;
    private static final int __ID_userRating = SmartCardModel_.userRating.id;
    private static final int __ID_totalRatingCount = SmartCardModel_.totalRatingCount.id;
    private static final int __ID_isCardAccessible = SmartCardModel_.isCardAccessible.id;
    private static final int __ID_message = SmartCardModel_.message.id;
    private static final int __ID_eclSourceTypeName = SmartCardModel_.eclSourceTypeName.id;
    private static final int __ID_channels = SmartCardModel_.channels.id;
    private static final int __ID_teams = SmartCardModel_.teams.id;
    private static final int __ID_contributors = SmartCardModel_.contributors.id;
    private static final int __ID_trainingOfflineInformationId = SmartCardModel_.trainingOfflineInformationId.id;


    @Override
    public long getId(SmartCardModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores the entity and returns its id. That is the id the entity already had, or a newly
     * assigned one when its id is 0.
     */
    @Override
    public long put(SmartCardModel entity) {
        ToOne<TrainingOfflineInformation> trainingOfflineInformation = entity.trainingOfflineInformation;
        // The related object is put first, through its own cursor, when the ToOne reports that its
        // target has not been stored yet. This gives the target an id before
        // trainingOfflineInformationId is written further down, and a null ToOne field skips this
        // step.
        if (trainingOfflineInformation != null && trainingOfflineInformation.internalRequiresPutTarget()) {
            Cursor<TrainingOfflineInformation> targetCursor = getRelationTargetCursor(TrainingOfflineInformation.class);
            try {
                trainingOfflineInformation.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even when the nested put
                // throws.
                targetCursor.close();
            }
        }

        // Each nullable property is paired with its property id, or with 0 when the value is null.
        // For example, a card with no title gives __id8 = 0, so the title slot is sent as (0,
        // null) and nothing is stored for it, rather than an empty string.
        String loId = entity.getLoId();
        int __id = loId != null ? __ID_loId : 0;
        String key = entity.getKey();
        int __id2 = key != null ? __ID_key : 0;
        String smartCardId = entity.getSmartCardId();
        int __id3 = smartCardId != null ? __ID_smartCardId : 0;
        String portalUserKey = entity.getPortalUserKey();
        int __id4 = portalUserKey != null ? __ID_portalUserKey : 0;
        Map<String, Integer> allRatings = entity.getAllRatings();
        int __id5 = allRatings != null ? __ID_allRatings : 0;
        // Opens the write with PUT_FLAG_FIRST and key 0, because the id is handed over only in the
        // completing call. The trailing 0/null pairs fill slots this batch does not use.
        // allRatings is converted only when present, so the converter never sees null.
        collect430000(cursor, 0, PUT_FLAG_FIRST,
                __id, loId, __id2, key, __id3, smartCardId, __id4, portalUserKey, __id5,
                __id5 != 0 ? allRatingsConverter.convertToDatabaseValue(allRatings) : null,
                0, null, 0, null);

        String smartCardKey = entity.getSmartCardKey();
        int __id6 = smartCardKey != null ? __ID_smartCardKey : 0;
        String slug = entity.getSlug();
        int __id7 = slug != null ? __ID_slug : 0;
        String title = entity.getTitle();
        int __id8 = title != null ? __ID_title : 0;
        String eclSourceId = entity.getEclSourceId();
        int __id9 = eclSourceId != null ? __ID_eclSourceId : 0;
        // Middle batches pass key 0 and no flags; they only add properties to the object being
        // built. All of them must run after the opening call and before the completing one.
        collect400000(cursor, 0, 0,
                __id6, smartCardKey, __id7, slug, __id8, title, __id9, eclSourceId);

        String actualCardType = entity.getActualCardType();
        int __id10 = actualCardType != null ? __ID_actualCardType : 0;
        String actualCardSubtype = entity.getActualCardSubtype();
        int __id11 = actualCardSubtype != null ? __ID_actualCardSubtype : 0;
        String cardTypeDisplay = entity.getCardTypeDisplay();
        int __id12 = cardTypeDisplay != null ? __ID_cardTypeDisplay : 0;
        String cardImageURL = entity.getCardImageURL();
        int __id13 = cardImageURL != null ? __ID_cardImageURL : 0;
        collect400000(cursor, 0, 0,
                __id10, actualCardType, __id11, actualCardSubtype, __id12, cardTypeDisplay, __id13, cardImageURL);

        String cardDescription = entity.getCardDescription();
        int __id14 = cardDescription != null ? __ID_cardDescription : 0;
        String displayDuration = entity.getDisplayDuration();
        int __id15 = displayDuration != null ? __ID_displayDuration : 0;
        AuthorProviderDetail authorProviderDetail = entity.getAuthorProviderDetail();
        int __id16 = authorProviderDetail != null ? __ID_authorProviderDetail : 0;
        String publishedDate = entity.getPublishedDate();
        int __id17 = publishedDate != null ? __ID_publishedDate : 0;
        // authorProviderDetail is serialized through its converter only when it is non-null;
        // otherwise its slot is sent as (0, null).
        collect400000(cursor, 0, 0,
                __id14, cardDescription, __id15, displayDuration,
                __id16, __id16 != 0 ? authorProviderDetailConverter.convertToDatabaseValue(authorProviderDetail) : null,
                __id17, publishedDate);

        String skills = entity.getSkills();
        int __id18 = skills != null ? __ID_skills : 0;
        String skillLevel = entity.getSkillLevel();
        int __id19 = skillLevel != null ? __ID_skillLevel : 0;
        String tags = entity.getTags();
        int __id20 = tags != null ? __ID_tags : 0;
        String uniqueCode = entity.getUniqueCode();
        int __id21 = uniqueCode != null ? __ID_uniqueCode : 0;
        collect400000(cursor, 0, 0,
                __id18, skills, __id19, skillLevel, __id20, tags, __id21, uniqueCode);

        // The language and priority objects and the language list go through their converters in
        // the batch below, each guarded by its id check.
        LanguageDetail language = entity.getLanguage();
        int __id22 = language != null ? __ID_language : 0;
        List<LanguageDetail> supportedLanguageList = entity.getSupportedLanguageList();
        int __id23 = supportedLanguageList != null ? __ID_supportedLanguageList : 0;
        String assignedBy = entity.getAssignedBy();
        int __id24 = assignedBy != null ? __ID_assignedBy : 0;
        AssignmentPriority assignmentPriority = entity.getAssignmentPriority();
        int __id25 = assignmentPriority != null ? __ID_assignmentPriority : 0;
        // The converted values ride in string slots next to the plain assignedBy string.
        collect400000(cursor, 0, 0,
                __id22, __id22 != 0 ? languageConverter.convertToDatabaseValue(language) : null,
                __id23, __id23 != 0 ? supportedLanguageListConverter.convertToDatabaseValue(supportedLanguageList) : null,
                __id24, assignedBy,
                __id25, __id25 != 0 ? assignmentPriorityConverter.convertToDatabaseValue(assignmentPriority) : null);

        String completionState = entity.getCompletionState();
        int __id26 = completionState != null ? __ID_completionState : 0;
        String statusDisplay = entity.getStatusDisplay();
        int __id27 = statusDisplay != null ? __ID_statusDisplay : 0;
        // The supported action list is converted as a whole list; a null list is skipped, while a
        // non-null list, empty or not, is always converted.
        List<CardSupportedAction> supportedActionList = entity.getSupportedActionList();
        int __id28 = supportedActionList != null ? __ID_supportedActionList : 0;
        String externalId = entity.getExternalId();
        int __id29 = externalId != null ? __ID_externalId : 0;
        collect400000(cursor, 0, 0,
                __id26, completionState, __id27, statusDisplay,
                __id28, __id28 != 0 ? supportedActionListConverter.convertToDatabaseValue(supportedActionList) : null,
                __id29, externalId);

        String externalContentStatus = entity.getExternalContentStatus();
        int __id30 = externalContentStatus != null ? __ID_externalContentStatus : 0;
        String state = entity.getState();
        int __id31 = state != null ? __ID_state : 0;
        String message = entity.getMessage();
        int __id32 = message != null ? __ID_message : 0;
        String eclSourceTypeName = entity.getEclSourceTypeName();
        int __id33 = eclSourceTypeName != null ? __ID_eclSourceTypeName : 0;
        collect400000(cursor, 0, 0,
                __id30, externalContentStatus, __id31, state, __id32, message, __id33, eclSourceTypeName);

        List<Channel> channels = entity.getChannels();
        int __id34 = channels != null ? __ID_channels : 0;
        List<Group> teams = entity.getTeams();
        int __id35 = teams != null ? __ID_teams : 0;
        List<Contributor> contributors = entity.getContributors();
        int __id36 = contributors != null ? __ID_contributors : 0;
        TrainingType type = entity.getType();
        int __id37 = type != null ? __ID_type : 0;
        SmartCardType smartCardType = entity.getSmartCardType();
        int __id38 = smartCardType != null ? __ID_smartCardType : 0;
        SmartCardSubType smartCardSubType = entity.getSmartCardSubType();
        int __id39 = smartCardSubType != null ? __ID_smartCardSubType : 0;
        Integer completedPercentage = entity.getCompletedPercentage();
        int __id40 = completedPercentage != null ? __ID_completedPercentage : 0;
        // This batch mixes converted lists with numeric properties. The three enum-like types are
        // converted to numbers, and 0 is sent when a value is absent, with the slot id then 0 as
        // well. The primitive ints myLearningIndex and viewsCount have no null check and are
        // always written. The byte, float and double slots are unused.
        collect313311(cursor, 0, 0,
                __id34, __id34 != 0 ? channelsConverter.convertToDatabaseValue(channels) : null,
                __id35, __id35 != 0 ? teamsConverter.convertToDatabaseValue(teams) : null,
                __id36, __id36 != 0 ? contributorsConverter.convertToDatabaseValue(contributors) : null,
                0, null,
                __id37, __id37 != 0 ? typeConverter.convertToDatabaseValue(type) : 0,
                __id38, __id38 != 0 ? smartCardTypeConverter.convertToDatabaseValue(smartCardType) : 0,
                __id39, __id39 != 0 ? smartCardSubTypeConverter.convertToDatabaseValue(smartCardSubType) : 0,
                __ID_myLearningIndex, entity.getMyLearningIndex(),
                __id40, __id40 != 0 ? completedPercentage : 0,
                __ID_viewsCount, entity.getViewsCount(),
                0, 0.0f, 0, 0.0);

        // Nullable Long and Integer values are unboxed only after their id check passes. A null
        // therefore never reaches an unboxing, which would otherwise throw.
        Long authorID = entity.getAuthorID();
        int __id41 = authorID != null ? __ID_authorID : 0;
        TrainingType lmsLoType = entity.getLmsLoType();
        int __id42 = lmsLoType != null ? __ID_lmsLoType : 0;
        Integer totalRatingCount = entity.getTotalRatingCount();
        int __id43 = totalRatingCount != null ? __ID_totalRatingCount : 0;
        // commentCount, likeCount and userRating come from primitive getters and are always
        // written. authorID, lmsLoType and totalRatingCount are written only when non-null.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id41, __id41 != 0 ? authorID : 0,
                __id42, __id42 != 0 ? lmsLoTypeConverter.convertToDatabaseValue(lmsLoType) : 0,
                __ID_commentCount, entity.getCommentCount(),
                __ID_likeCount, entity.getLikeCount(),
                __ID_userRating, entity.getUserRating(),
                __id43, __id43 != 0 ? totalRatingCount : 0,
                0, 0.0f, 0, 0.0);

        Long rating = entity.getRating();
        int __id44 = rating != null ? __ID_rating : 0;
        // dueDate is stored as milliseconds since the epoch, taken from Date.getTime. Its slot is
        // skipped when the date is null.
        Date dueDate = entity.getDueDate();
        int __id45 = dueDate != null ? __ID_dueDate : 0;
        Boolean isPublic = entity.isPublic();
        int __id46 = isPublic != null ? __ID_isPublic : 0;
        // Booleans are stored as 1 or 0. For a nullable Boolean, the id check comes first in the
        // &&, so a null isPublic short-circuits to 0 before any unboxing. Because its id is also
        // 0, the property is skipped rather than stored as false. The ToOne target id is written
        // as the relation's foreign key, after the target put at the start of this method.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id44, __id44 != 0 ? rating : 0,
                __ID_trainingOfflineInformationId, entity.trainingOfflineInformation.getTargetId(),
                __id45, __id45 != 0 ? dueDate.getTime() : 0,
                __ID_isContentAllowed, entity.isContentAllowed() ? 1 : 0,
                __ID_isSupportedCard, entity.isSupportedCard() ? 1 : 0,
                __id46, __id46 != 0 && isPublic ? 1 : 0,
                0, 0.0f, 0, 0.0);

        // The remaining Boolean wrappers follow the same pattern: null means not stored, true is 1
        // and false is 0. isAssigned and isLXPRequired are primitives and are always stored.
        Boolean isPaid = entity.isPaid();
        int __id47 = isPaid != null ? __ID_isPaid : 0;
        Boolean isUserNotPaidForCard = entity.isUserNotPaidForCard();
        int __id48 = isUserNotPaidForCard != null ? __ID_isUserNotPaidForCard : 0;
        Boolean paidByUser = entity.getPaidByUser();
        int __id49 = paidByUser != null ? __ID_paidByUser : 0;
        Boolean hidden = entity.getHidden();
        int __id50 = hidden != null ? __ID_hidden : 0;
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id47, __id47 != 0 && isPaid ? 1 : 0,
                __id48, __id48 != 0 && isUserNotPaidForCard ? 1 : 0,
                __id49, __id49 != 0 && paidByUser ? 1 : 0,
                __id50, __id50 != 0 && hidden ? 1 : 0,
                __ID_isAssigned, entity.isAssigned() ? 1 : 0,
                __ID_isLXPRequired, entity.isLXPRequired() ? 1 : 0,
                0, 0.0f, 0, 0.0);

        Boolean canMarkCompleteContentInlineConfig = entity.getCanMarkCompleteContentInlineConfig();
        int __id51 = canMarkCompleteContentInlineConfig != null ? __ID_canMarkCompleteContentInlineConfig : 0;
        // The last batch before completion fills all four of its flag slots. Only
        // canMarkCompleteContentInlineConfig can be null and thus skipped.
        collect004000(cursor, 0, 0,
                __ID_isCompleted, entity.isCompleted() ? 1 : 0,
                __ID_isMarkCompleteAllowed, entity.isMarkCompleteAllowed() ? 1 : 0,
                __id51, __id51 != 0 && canMarkCompleteContentInlineConfig ? 1 : 0,
                __ID_isLiked, entity.isLiked() ? 1 : 0);
        // This is the completing call, the only one given the entity's id as key along with
        // PUT_FLAG_COMPLETE, and its return value is the stored id. An id of 0 asks the store to
        // assign a new one, while a nonzero id writes to that object. The fourth slot is unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_isBookmarked, entity.isBookmarked() ? 1 : 0,
                __ID_isReported, entity.isReported() ? 1 : 0,
                __ID_isCardAccessible, entity.isCardAccessible() ? 1 : 0,
                0, 0);
        // The assigned id is written back so that a later put of the same instance reuses it. It
        // also lets the to-many step below link from this entity.
        entity.setId(__assignedId);
        // Attaching happens after setId, so the entity is linked to the store only once it holds
        // its stored id.
        attachEntity(entity);

        // Applies any pending changes in the smartCardCollections to-many relation, now that this
        // entity has an id to link from.
        checkApplyToManyToDb(entity.smartCardCollections, SmartCardCollection.class);

        return __assignedId;
    }

    /**
     * Factory builds this cursor from the transaction and native cursor handle. The meta instance
     * SmartCardModel_.__INSTANCE tells the base class which entity the cursor serves.
     */
    public SmartCardModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SmartCardModel_.__INSTANCE, boxStore);
    }

    /**
     * Copies the base class's boxStoreForEntities into the entity's __boxStore field. put calls
     * this right after the id is written back.
     */
    private void attachEntity(SmartCardModel entity){
        entity.__boxStore=boxStoreForEntities;
    }
    /**
     * Internal.
     */
    @Internal
    public static final class Factory implements CursorFactory<SmartCardModel> {
        /**
         * Each call wraps the given native cursor handle in a new SmartCardModelCursor, so cursors
         * are never reused here.
         */
        @Override
        public Cursor<SmartCardModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SmartCardModelCursor(tx, cursor, boxStore);
        }
    }
}
