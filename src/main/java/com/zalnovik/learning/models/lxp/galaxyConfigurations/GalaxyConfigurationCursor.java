/*
 * Turns one GalaxyConfiguration into ObjectBox's native put sequence. put reads each property
 * through the entity's getters and turns nested objects and lists into stored values with
 * converter instances held by this cursor. It then feeds the values in fixed-shape batches to the
 * inherited collect methods. A null property is passed with ID 0, so ObjectBox skips that slot and
 * writes nothing for it. The batches must run in order on the same native cursor: the first opens
 * the record with PUT_FLAG_FIRST, the middle ones add properties, and only the last supplies the
 * object ID with PUT_FLAG_COMPLETE. Property IDs come from the GalaxyConfiguration_ metadata, and
 * the nested Factory lets ObjectBox build this cursor for a transaction.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations;

import com.zalnovik.learning.models.IntegerListConverter;
import com.zalnovik.learning.models.LongListConverter;
import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor that writes {@link GalaxyConfiguration} objects to ObjectBox.
 */
@SuppressWarnings("unused")
public final class GalaxyConfigurationCursor extends Cursor<GalaxyConfiguration> {
    /**
     * One converter per complex property, created with the cursor and reused on every put. put
     * calls a converter only when its property is non-null, so none of them ever receives null
     * from this class. Each result is passed in one of the object-valued slots of a collect call.
     */
    private final Feeds.FeedsListConverter feedsConverter = new Feeds.FeedsListConverter();
    private final AllowedMediaMimeTypes.AllowedMediaMimeTypesConverter allowedMediaMimeTypesConverter = new AllowedMediaMimeTypes.AllowedMediaMimeTypesConverter();
    private final PubnubKeys.PubnubKeysConverter pubnubKeysConverter = new PubnubKeys.PubnubKeysConverter();
    private final LanguageDetail.LanguageDetailListConverter languageDetailListConverter = new LanguageDetail.LanguageDetailListConverter();
    private final Profile.ProfileConverter profileConverter = new Profile.ProfileConverter();
    private final Avatarimages.AvatarimagesConverter avatarImagesConverter = new Avatarimages.AvatarimagesConverter();
    private final SkillLevelLocalisation.SkillLevelLocalisationConverter skillLevelsLocalisationConverter = new SkillLevelLocalisation.SkillLevelLocalisationConverter();
    private final OrganizationStandardTypes.OrganizationStandardTypesConverter organizationStandardTypesConverter = new OrganizationStandardTypes.OrganizationStandardTypesConverter();
    private final DiscoverCarousel.DiscoverCarouselListConverter discoverCarouselsConverter = new DiscoverCarousel.DiscoverCarouselListConverter();
    private final ConfigDataModel.ConfigDataModelConverter configConverter = new ConfigDataModel.ConfigDataModelConverter();
    private final ProficiencyLevels.ProficiencyLevelsConverter proficiencyLevelsConverter = new ProficiencyLevels.ProficiencyLevelsConverter();
    private final UserInfoApiModel.GlobalSearchSettings.GlobalSearchSettingsConverter globalSearchSettingsConverter = new UserInfoApiModel.GlobalSearchSettings.GlobalSearchSettingsConverter();

    private final UserInfoApiModel.SearchSuggestionSettings.SearchSuggestionSettingsConverter searchSuggestionSettingsConverter = new UserInfoApiModel.SearchSuggestionSettings.SearchSuggestionSettingsConverter();

    private final SourcesInfoApiModel.SourcesInfoApiModelConverter sourcesInfoApiModelConverter = new SourcesInfoApiModel.SourcesInfoApiModelConverter();
    /**
     * Integer and Long lists are not written as native properties here. These two converters turn
     * them into single values, which go into the first collect313311 batch next to the converted
     * sourcesInfoApiModel.
     */
    private final IntegerListConverter featureProviderTeamIdListConverter = new IntegerListConverter();
    private final LongListConverter teamIdsConverter = new LongListConverter();

    /**
     * Delegates to the static ID getter taken from the GalaxyConfiguration_ metadata class.
     */
    @Override
    public long getId(GalaxyConfiguration entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the whole entity in sixteen collect calls on one pending record: three
     * collectStringList, seven collect400000 string batches, four collect313311 mixed batches and
     * two collect004000 long batches. Returns the ID produced by the completing call. No call may
     * be dropped or reordered past the completing one, because the intermediate calls carry no key
     * and rely on the record opened by the first call.
     */
    @Override
    public long put(GalaxyConfiguration entity) {
        // The value-or-ID-0 pattern used for every nullable property: a non-null value gets its
        // real property ID, and null gets 0, which makes ObjectBox ignore the slot. For example,
        // roles = null gives __id1 = 0, so no roles value is written, not even an empty list.
        List<String> roles = entity.getRoles();
        int __id1 = roles != null ? __ID_roles : 0;
        // Key 0 with PUT_FLAG_FIRST starts a new pending record on the native cursor. Every later
        // call until the PUT_FLAG_COMPLETE one adds to this same record, so this call must stay
        // first.
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id1, roles);
        List<String> rolesDefaultNames = entity.getRolesDefaultNames();
        int __id21 = rolesDefaultNames != null ? __ID_rolesDefaultNames : 0;
        // Flags 0 and key 0 continue the record opened above; the permissions list below follows
        // the same rule.
        collectStringList(cursor, 0, 0, __id21, rolesDefaultNames);
        List<String> permissions = entity.getPermissions();
        int __id2 = permissions != null ? __ID_permissions : 0;
        collectStringList(cursor, 0, 0, __id2, permissions);
        String portalUserKey = entity.getPortalUserKey();
        int __id3 = portalUserKey != null ? __ID_portalUserKey : 0;
        String orgName = entity.getOrgName();
        int __id4 = orgName != null ? __ID_orgName : 0;
        String description = entity.getDescription();
        int __id5 = description != null ? __ID_description : 0;
        List<Feeds> feeds = entity.getFeeds();
        int __id6 = feeds != null ? __ID_feeds : 0;
        // collect400000 takes exactly four string properties. feeds is a list, so feedsConverter
        // turns it into a string, but only when __id6 is non-zero. That check keeps a null list
        // from reaching the converter.
        collect400000(cursor, 0, 0,
                __id3, portalUserKey,
                __id4, orgName,
                __id5, description,
                __id6, __id6 != 0 ? feedsConverter.convertToDatabaseValue(feeds) : null);
        // Same four-string batch shape: one converted object followed by three plain strings
        // passed as they are.
        AllowedMediaMimeTypes allowedMediaTypes = entity.getAllowedMediaMimeTypes();
        int __id7 = allowedMediaTypes != null ? __ID_allowedMediaMimeTypes : 0;
        String email = entity.getEmail();
        int __id8 = email != null ? __ID_email : 0;
        String name = entity.getName();
        int __id9 = name != null ? __ID_name : 0;
        String handle = entity.getHandle();
        int __id10 = handle != null ? __ID_handle : 0;
        collect400000(cursor, 0, 0,
                __id7, __id7 != 0 ? allowedMediaMimeTypesConverter.convertToDatabaseValue(allowedMediaTypes) : null,
                __id8, email,
                __id9, name,
                __id10, handle);
        // The pubnubKeys object is converted, while the three filestack strings go in unchanged;
        // each of the four is gated by its own ID.
        String filestackApiKey = entity.getFilestackApiKey();
        int __id11 = filestackApiKey != null ? __ID_filestackApiKey : 0;
        PubnubKeys pubnubKeys = entity.getPubnubKeys();
        int __id12 = pubnubKeys != null ? __ID_pubnubKeys : 0;

        String filestackApp = entity.getFilestackApp();
        int __id13 = filestackApp != null ? __ID_filestackApp : 0;
        String filestackAppV2 = entity.getFilestackAppV2();
        int __id14 = filestackAppV2 != null ? __ID_filestackAppV2 : 0;
        collect400000(cursor, 0, 0,
                __id11, filestackApiKey,
                __id12, __id12 != 0 ? pubnubKeysConverter.convertToDatabaseValue(pubnubKeys) : null,
                __id13, filestackApp,
                __id14, filestackAppV2);
        // Two converted values (the language list and the profile) and two plain URL strings make
        // up this batch.
        List<LanguageDetail> languageDetailList = entity.getLanguageDetailList();
        int __id15 = languageDetailList != null ? __ID_languageDetailList : 0;
        Profile profile = entity.getProfile();
        int __id16 = profile != null ? __ID_profile : 0;
        String superAdminUrl = entity.getSuperAdminUrl();
        int __id17 = superAdminUrl != null ? __ID_superAdminUrl : 0;
        String eclUrl = entity.getEclUrl();
        int __id18 = eclUrl != null ? __ID_eclUrl : 0;
        collect400000(cursor, 0, 0,
                __id15, __id15 != 0 ? languageDetailListConverter.convertToDatabaseValue(languageDetailList) : null,
                __id16, __id16 != 0 ? profileConverter.convertToDatabaseValue(profile) : null,
                __id17, superAdminUrl,
                __id18, eclUrl);
        String sociativeUrl = entity.getSociativeUrl();
        int __id19 = sociativeUrl != null ? __ID_sociativeUrl : 0;
        String candidatesKey = entity.getCandidatesKey();
        int __id20 = candidatesKey != null ? __ID_candidatesKey : 0;
        // The avatarImages converter comes from the detailviewmodel package, but it follows the
        // same null-gated call pattern as the others.
        Avatarimages avatarimages = entity.getAvatarImages();
        int __id22 = avatarimages != null ? __ID_avatarImages : 0;
        String pictureUrl = entity.getPictureUrl();
        int __id23 = pictureUrl != null ? __ID_pictureUrl : 0;
        collect400000(cursor, 0, 0,
                __id19, sociativeUrl,
                __id20, candidatesKey,
                __id22, __id22 != 0 ? avatarImagesConverter.convertToDatabaseValue(avatarimages) : null,
                __id23, pictureUrl);
        // All four slots in this batch hold converted values, and each conversion is gated by its
        // own ID. For example, config = null with the other three set gives __id27 = 0,
        // configConverter is not called, and only three properties are written.
        SkillLevelLocalisation skillLevelLocalisation = entity.getSkillLevelsLocalisation();
        int __id24 = skillLevelLocalisation != null ? __ID_skillLevelsLocalisation : 0;
        List<OrganizationStandardTypes> organizationStandardTypes = entity.getOrganizationStandardTypes();
        int __id25 = organizationStandardTypes != null ? __ID_organizationStandardTypes : 0;
        List<DiscoverCarousel> discoverCarousels = entity.getDiscoverCarousels();
        int __id26 = discoverCarousels != null ? __ID_discoverCarousels : 0;
        ConfigDataModel config = entity.getConfig();
        int __id27 = config != null ? __ID_config : 0;
        collect400000(cursor, 0, 0,
                __id24, __id24 != 0 ? skillLevelsLocalisationConverter.convertToDatabaseValue(skillLevelLocalisation) : null,
                __id25, __id25 != 0 ? organizationStandardTypesConverter.convertToDatabaseValue(organizationStandardTypes) : null,
                __id26, __id26 != 0 ? discoverCarouselsConverter.convertToDatabaseValue(discoverCarousels) : null,
                __id27, __id27 != 0 ? configConverter.convertToDatabaseValue(config) : null);
        List<ProficiencyLevels> proficiencyLevels = entity.getProficiencyLevels();
        int __id28 = proficiencyLevels != null ? __ID_proficiencyLevels : 0;

        // Both settings types are nested inside UserInfoApiModel, and each has its own converter
        // field. The local ID names differ from the property names, but they still carry
        // __ID_globalSearchSettings and __ID_searchSuggestionSettings.
        UserInfoApiModel.GlobalSearchSettings globalSearchSettings = entity.getGlobalSearchSettings();
        int __id_enableGlobalSearch = globalSearchSettings != null ? __ID_globalSearchSettings : 0;

        UserInfoApiModel.SearchSuggestionSettings searchSuggestionSettings = entity.getSearchSuggestionSettings();
        int __suggestionSettings = searchSuggestionSettings != null ? __ID_searchSuggestionSettings : 0;

        // A plain string that shares this batch with three converted values.
        String csodEclSourceId = entity.getCsodEclSourceId();
        int __id_csodEcLSourceId = csodEclSourceId != null ? __ID_csodEclSourceId : 0;

        // Last string batch: proficiencyLevels, the two settings objects, and csodEclSourceId, all
        // gated by their IDs.
        collect400000(cursor, 0, 0,
                __id28, __id28 != 0 ? proficiencyLevelsConverter.convertToDatabaseValue(proficiencyLevels) : null,
                __id_enableGlobalSearch, __id_enableGlobalSearch != 0 ? globalSearchSettingsConverter.convertToDatabaseValue(globalSearchSettings) : null,
                __suggestionSettings, __suggestionSettings != 0 ? searchSuggestionSettingsConverter.convertToDatabaseValue(searchSuggestionSettings) : null,
                __id_csodEcLSourceId, csodEclSourceId);

        // Collects the inputs for the first mixed batch: three values that need converters, three
        // nullable Long counts and three nullable Boolean flags.
        SourcesInfoApiModel sourcesInfoApiModel = entity.getSourcesInfoApiModel();
        int __id_sourcesInfoApiModel = sourcesInfoApiModel != null ? __ID_sourcesInfoApiModel : 0;

        // featureProviderTeamIdList holds Integers and teamIds holds Longs, so each uses its own
        // list converter field.
        List<Integer> featureProviderTeamIdList = entity.getFeatureProviderTeamIdList();
        int __id_teamIdList = featureProviderTeamIdList != null ? __ID_featureProviderTeamIdList : 0;

        List<Long> teamIds = entity.getTeamIds();
        int __teamIds = teamIds != null ? __ID_teamIds : 0;

        // Long wrappers are unboxed only behind the ID check. A null orgId gives ID 0 and a filler
        // value of 0 that ObjectBox ignores.
        Long orgId = entity.getOrgId();
        int __orgId = orgId != null ? __ID_orgId : 0;

        Long userInfoId = entity.getUserInfoId();
        int __userInfoId = userInfoId != null ? __ID_userInfoId : 0;

        Long followingCount = entity.getFollowingCount();
        int __followingCount = followingCount != null ? __ID_followingCount : 0;

        // Booleans are stored as 1 or 0. The ID check before && matters: for a null isOpen the ID
        // is 0, the && short-circuits, and isOpen is never unboxed, which would otherwise throw a
        // NullPointerException. For example, TRUE writes 1, FALSE writes 0, and null writes
        // nothing.
        Boolean isOpen = entity.isOpen();
        int __isOpen = isOpen != null ? __ID_isOpen : 0;

        Boolean isSuspended = entity.isSuspended();
        int __isSuspended = isSuspended != null ? __ID_isSuspended : 0;

        Boolean onboardingCompleted = entity.getOnboardingCompleted();
        int __onboardingCompleted = onboardingCompleted != null ? __ID_onboardingCompleted : 0;

        // collect313311 has three string slots, one byte-array slot, three long slots, three int
        // slots, one float slot and one double slot. Here the converted values fill the string
        // slots, and the byte-array slot is padded with (0, null). The three Long counts fill the
        // long slots and the three flags fill the int slots. The float and double slots are padded
        // with (0, 0).
        collect313311(cursor, 0, 0,
                __id_sourcesInfoApiModel, __id_sourcesInfoApiModel != 0 ? sourcesInfoApiModelConverter.convertToDatabaseValue(sourcesInfoApiModel) : null,
                __id_teamIdList,
                __id_teamIdList != 0 ? featureProviderTeamIdListConverter.convertToDatabaseValue(featureProviderTeamIdList) : null,
                __teamIds, __teamIds != 0 ? teamIdsConverter.convertToDatabaseValue(teamIds) : null,
                0, null,
                __orgId, __orgId != 0 ? orgId : 0,
                __userInfoId, __userInfoId != 0 ? userInfoId : 0,
                __followingCount, __followingCount != 0 ? followingCount : 0,
                __isOpen, __isOpen != 0 && isOpen ? 1 : 0,
                __isSuspended, __isSuspended != 0 && isSuspended ? 1 : 0,
                __onboardingCompleted, __onboardingCompleted != 0 && onboardingCompleted ? 1 : 0,
                0, 0,
                0, 0);

        // The second mixed batch uses only numeric slots, so all four object slots are padded with
        // ID 0.
        Long followersCount = entity.getFollowersCount();
        int __followersCount = followersCount != null ? __ID_followersCount : 0;
        Long step = entity.getStep();
        int __step = step != null ? __ID_step : 0;
        Boolean configServiceEnabled = entity.getConfigServiceEnabled();
        int __cs_enabled = configServiceEnabled != null ? __ID_configServiceEnabled : 0;
        // webSessionTimeOut, showCreatorInCard and hideProvider are passed with their real IDs and
        // no null gate, so they are written on every put. The two flags become 1 or 0 straight
        // from their getters.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __followersCount, __followersCount != 0 ? followersCount : 0,
                __step, __step != 0 ? step : 0,
                __ID_webSessionTimeOut, entity.getWebSessionTimeOut(),
                __ID_showCreatorInCard, entity.getShowCreatorInCard() ? 1 : 0,
                __ID_hideProvider, entity.getHideProvider() ? 1 : 0,
                __cs_enabled, __cs_enabled != 0 && configServiceEnabled ? 1 : 0,
                0, 0,
                0, 0);

        // Third mixed batch: three nullable flags land in the long slots, and enableRatingsFilter
        // plus the two always-written flags land in the int slots; a 1 or 0 value fits either
        // width.
        Boolean multilingualContent = entity.getMultilingualContent();
        int __multilingualContent = multilingualContent != null ? __ID_multilingualContent : 0;
        Boolean assignmentPriority = entity.getAssignmentPriority();
        int __assignmentPriority = assignmentPriority != null ? __ID_assignmentPriority : 0;
        Boolean enableLevelOption = entity.getEnableLevelOption();
        int __enableLevelOption = enableLevelOption != null ? __ID_enableLevelOption : 0;
        Boolean enableRatingsFilter = entity.getEnableRatingsFilter();
        int __enableRatingsFilter = enableRatingsFilter != null ? __ID_enableRatingsFilter : 0;
        // isWalletEnabled and enableSmartCardPriceField use their property IDs directly, like the
        // always-written fields in the previous batch.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __multilingualContent, __multilingualContent != 0 && multilingualContent ? 1 : 0,
                __assignmentPriority, __assignmentPriority != 0 && assignmentPriority ? 1 : 0,
                __enableLevelOption, __enableLevelOption != 0 && enableLevelOption ? 1 : 0,
                __enableRatingsFilter, __enableRatingsFilter != 0 && enableRatingsFilter ? 1 : 0,
                __ID_isWalletEnabled, entity.isWalletEnabled() ? 1 : 0,
                __ID_enableSmartCardPriceField, entity.getEnableSmartCardPriceField() ? 1 : 0,
                0, 0,
                0, 0);

        // Fourth mixed batch: six nullable flags, three in long slots and three in int slots, each
        // following the null-gives-ID-0 rule.
        Boolean isBIAEnabled = entity.getEnabledBIA();
        int __isBIAEnabled = isBIAEnabled != null ? __ID_enabledBIA : 0;
        Boolean isContentTypeStandardizationEnable = entity.isContentTypeStandardizationEnable();
        int __content_type_standard_enabled = isContentTypeStandardizationEnable != null ? __ID_isContentTypeStandardizationEnable : 0;
        Boolean hideChannelFollowersList = entity.getHideChannelFollowersList();
        int __hideChannelFollowersList = hideChannelFollowersList != null ? __ID_hideChannelFollowersList : 0;
        Boolean showChannelCurators = entity.getShowChannelCurators();
        int __showChannelCurators = showChannelCurators != null ? __ID_showChannelCurators : 0;
        Boolean showChannelResumeLearning = entity.getShowChannelResumeLearning();
        int __showChannelResumeLearning = showChannelResumeLearning != null ? __ID_showChannelResumeLearning : 0;
        Boolean isGlobalSearchEnabled = entity.isGlobalSearchEnabled();
        int __isGlobalSearchEnabled = isGlobalSearchEnabled != null ? __ID_isGlobalSearchEnabled : 0;
        // Object slots and the float and double slots are padded with ID 0; only the six flag
        // slots can carry data.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __isBIAEnabled, __isBIAEnabled != 0 && isBIAEnabled ? 1 : 0,
                __content_type_standard_enabled, __content_type_standard_enabled != 0 && isContentTypeStandardizationEnable ? 1 : 0,
                __hideChannelFollowersList, __hideChannelFollowersList != 0 && hideChannelFollowersList ? 1 : 0,
                __showChannelCurators, __showChannelCurators != 0 && showChannelCurators ? 1 : 0,
                __showChannelResumeLearning, __showChannelResumeLearning != 0 && showChannelResumeLearning ? 1 : 0,
                __isGlobalSearchEnabled, __isGlobalSearchEnabled != 0 && isGlobalSearchEnabled ? 1 : 0,
                0, 0,
                0, 0);

        // collect004000 takes four long properties and nothing else, so the remaining flags are
        // stored there as 1 or 0.
        Boolean isSearchSuggestionEnabled = entity.isSearchSuggestionEnabled();
        int __isSearchSuggestionEnabled = isSearchSuggestionEnabled != null ? __ID_isSearchSuggestionEnabled : 0;

        Boolean enableMediaHub = entity.isMediaHubEnabled();
        int __enableMediaHub = enableMediaHub != null ? __ID_isMediaHubEnabled : 0;

        Boolean brShowRating = entity.getBRShowRating();
        int __brShowRating = brShowRating != null ? __ID_bRShowRating : 0;
        Boolean brReportingContent = entity.getBRReportingContent();
        int __brReportingContent = brReportingContent != null ? __ID_bRReportingContent : 0;


        // An intermediate call with key 0 and flags 0, like the earlier batches, so the record
        // stays open.
        collect004000(cursor, 0, 0,
                __isSearchSuggestionEnabled, __isSearchSuggestionEnabled != 0 && isSearchSuggestionEnabled ? 1 : 0,
                __enableMediaHub, __enableMediaHub != 0 && enableMediaHub ? 1 : 0,
                __brShowRating, __brShowRating != 0 && brShowRating ? 1 : 0,
                __brReportingContent, __brReportingContent != 0 && brReportingContent ? 1 : 0);


        // The last three flags ride in the completing call, and its fourth long slot is padded
        // with (0, 0).
        Boolean brPriceField = entity.getBRPriceField();
        int __brPriceField = brPriceField != null ? __ID_bRPriceField : 0;

        Boolean enableMyLearning = entity.getEnableMyLearning();
        int __enableMyLearning = enableMyLearning != null ? __ID_enableMyLearning : 0;

        Boolean multiAssignmentFlow = entity.getMultiAssignmentFlow();
        int __multiAssignmentFlow = multiAssignmentFlow != null ? __ID_multiAssignmentFlow : 0;

        // Last collect call carries the object's ID and completes the put.
        long __assetId = collect004000(cursor, entity.getObjectBoxID(), PUT_FLAG_COMPLETE,
                __brPriceField, __brPriceField != 0 && brPriceField ? 1 : 0,
                __enableMyLearning, __enableMyLearning != 0 && enableMyLearning ? 1 : 0,
                __multiAssignmentFlow, __multiAssignmentFlow != 0 && multiAssignmentFlow ? 1 : 0,
                0, 0);

        // Writes the ID from the completing call back into the entity, so a later put of the same
        // object updates that record. With an incoming ID of 0, ObjectBox assigns a new ID, which
        // is what arrives here.
        entity.setObjectBoxID(__assetId);
        return __assetId;
    }

    /**
     * ObjectBox uses this factory to open a cursor for a given transaction and native cursor
     * handle. The store is passed unchanged to the constructor.
     */
    @Internal
    public static final class Factory implements CursorFactory<GalaxyConfiguration> {
        @Override
        public Cursor<GalaxyConfiguration> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GalaxyConfigurationCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared ID accessor from the metadata class; only getId uses it.
     */
    private static final GalaxyConfiguration_.GalaxyConfigurationIdGetter ID_GETTER = GalaxyConfiguration_.__ID_GETTER;

    /**
     * Property IDs are read once, at class initialisation, from the GalaxyConfiguration_ property
     * metadata. put passes each one as the slot ID beside its value, so an ID paired with the
     * wrong value would store that value under another property.
     */
    private static final int __ID_portalUserKey = GalaxyConfiguration_.portalUserKey.id;
    private static final int __ID_orgId = GalaxyConfiguration_.orgId.id;
    private static final int __ID_orgName = GalaxyConfiguration_.orgName.id;
    private static final int __ID_description = GalaxyConfiguration_.description.id;
    private static final int __ID_isOpen = GalaxyConfiguration_.isOpen.id;
    private static final int __ID_feeds = GalaxyConfiguration_.feeds.id;
    private static final int __ID_allowedMediaMimeTypes = GalaxyConfiguration_.allowedMediaMimeTypes.id;
    private static final int __ID_userInfoId = GalaxyConfiguration_.userInfoId.id;
    private static final int __ID_email = GalaxyConfiguration_.email.id;
    private static final int __ID_name = GalaxyConfiguration_.name.id;
    private static final int __ID_handle = GalaxyConfiguration_.handle.id;
    private static final int __ID_isSuspended = GalaxyConfiguration_.isSuspended.id;
    private static final int __ID_followingCount = GalaxyConfiguration_.followingCount.id;
    private static final int __ID_followersCount = GalaxyConfiguration_.followersCount.id;
    /**
     * The three string-list IDs are used by the collectStringList calls, which store the lists
     * without a converter.
     */
    private static final int __ID_roles = GalaxyConfiguration_.roles.id;
    private static final int __ID_rolesDefaultNames = GalaxyConfiguration_.rolesDefaultNames.id;
    private static final int __ID_permissions = GalaxyConfiguration_.permissions.id;
    private static final int __ID_onboardingCompleted = GalaxyConfiguration_.onboardingCompleted.id;
    private static final int __ID_step = GalaxyConfiguration_.step.id;
    private static final int __ID_filestackApiKey = GalaxyConfiguration_.filestackApiKey.id;
    private static final int __ID_pubnubKeys = GalaxyConfiguration_.pubnubKeys.id;
    private static final int __ID_filestackApp = GalaxyConfiguration_.filestackApp.id;

    private static final int __ID_filestackAppV2 = GalaxyConfiguration_.filestackAppV2.id;

    private static final int __ID_showCreatorInCard = GalaxyConfiguration_.showCreatorInCard.id;
    private static final int __ID_hideProvider = GalaxyConfiguration_.hideProvider.id;

    private static final int __ID_languageDetailList = GalaxyConfiguration_.languageDetailList.id;
    private static final int __ID_profile = GalaxyConfiguration_.profile.id;
    private static final int __ID_superAdminUrl = GalaxyConfiguration_.superAdminUrl.id;
    private static final int __ID_eclUrl = GalaxyConfiguration_.eclUrl.id;
    private static final int __ID_sociativeUrl = GalaxyConfiguration_.sociativeUrl.id;
    private static final int __ID_candidatesKey = GalaxyConfiguration_.candidatesKey.id;
    private static final int __ID_configServiceEnabled = GalaxyConfiguration_.configServiceEnabled.id;

    private static final int __ID_multilingualContent = GalaxyConfiguration_.multilingualContent.id;
    private static final int __ID_assignmentPriority = GalaxyConfiguration_.assignmentPriority.id;
    private static final int __ID_enableLevelOption = GalaxyConfiguration_.enableLevelOption.id;
    private static final int __ID_enableRatingsFilter = GalaxyConfiguration_.enableRatingsFilter.id;

    private static final int __ID_avatarImages = GalaxyConfiguration_.avatarImages.id;
    private static final int __ID_pictureUrl = GalaxyConfiguration_.pictureUrl.id;

    private static final int __ID_isWalletEnabled = GalaxyConfiguration_.isWalletEnabled.id;
    private static final int __ID_enableSmartCardPriceField = GalaxyConfiguration_.enableSmartCardPriceField.id;
    private static final int __ID_enabledBIA = GalaxyConfiguration_.enabledBIA.id;
    private static final int __ID_skillLevelsLocalisation = GalaxyConfiguration_.skillLevelsLocalisation.id;

    private static final int __ID_isContentTypeStandardizationEnable = GalaxyConfiguration_.isContentTypeStandardizationEnable.id;

    private static final int __ID_organizationStandardTypes = GalaxyConfiguration_.organizationStandardTypes.id;
    private static final int __ID_discoverCarousels = GalaxyConfiguration_.discoverCarousels.id;
    private static final int __ID_config = GalaxyConfiguration_.config.id;
    private static final int __ID_proficiencyLevels = GalaxyConfiguration_.proficiencyLevels.id;

    private static final int __ID_hideChannelFollowersList = GalaxyConfiguration_.hideChannelFollowersList.id;
    private static final int __ID_showChannelCurators = GalaxyConfiguration_.showChannelCurators.id;
    private static final int __ID_showChannelResumeLearning = GalaxyConfiguration_.showChannelResumeLearning.id;

    private static final int __ID_isGlobalSearchEnabled = GalaxyConfiguration_.isGlobalSearchEnabled.id;

    private static final int __ID_isSearchSuggestionEnabled = GalaxyConfiguration_.isSearchSuggestionEnabled.id;

    private static final int __ID_globalSearchSettings = GalaxyConfiguration_.globalSearchSettings.id;

    private static final int __ID_searchSuggestionSettings = GalaxyConfiguration_.searchSuggestionSettings.id;

    private static final int __ID_csodEclSourceId = GalaxyConfiguration_.csodEclSourceId.id;

    private static final int __ID_sourcesInfoApiModel = GalaxyConfiguration_.sourcesInfoApiModel.id;

    /**
     * Used in put without a null gate, unlike most IDs here, so this property is present in every
     * stored record.
     */
    private static final int __ID_webSessionTimeOut = GalaxyConfiguration_.webSessionTimeOut.id;
    private static final int __ID_isMediaHubEnabled = GalaxyConfiguration_.isMediaHubEnabled.id;

    private static final int __ID_bRShowRating = GalaxyConfiguration_.bRShowRating.id;
    private static final int __ID_bRReportingContent = GalaxyConfiguration_.bRReportingContent.id;

    private static final int __ID_bRPriceField = GalaxyConfiguration_.bRPriceField.id;

    private static final int __ID_featureProviderTeamIdList = GalaxyConfiguration_.featureProviderTeamIdList.id;

    private static final int __ID_enableMyLearning = GalaxyConfiguration_.enableMyLearning.id;


    private static final int __ID_teamIds = GalaxyConfiguration_.teamIds.id;

    private static final int __ID_multiAssignmentFlow = GalaxyConfiguration_.multiAssignmentFlow.id;

    /**
     * Passes GalaxyConfiguration_.__INSTANCE to the base Cursor as the entity metadata, together
     * with the transaction, native cursor handle and store. Instances are created through Factory.
     */
    public GalaxyConfigurationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GalaxyConfiguration_.__INSTANCE, boxStore);
    }
}
