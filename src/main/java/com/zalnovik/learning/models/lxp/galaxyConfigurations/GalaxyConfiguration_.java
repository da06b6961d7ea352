/*
 * Describes the GalaxyConfiguration entity to the ObjectBox store. It holds the entity's id and
 * names, one shared cursor factory, an id reader, and one Property descriptor per persisted field.
 * Static initialisation runs top to bottom, so the single __INSTANCE exists before the 66 Property
 * constants that point at it, and __ALL_PROPERTIES then gathers them in ordinal order. The
 * EntityInfo methods at the end only hand back these shared constants. Fields holding lists or
 * nested objects are stored as String columns and pass through the named converter class when
 * written and read.
 */
package com.zalnovik.learning.models.lxp.galaxyConfigurations;

import com.zalnovik.learning.models.IntegerListConverter;
import com.zalnovik.learning.models.LongListConverter;
import com.zalnovik.learning.models.lxp.detailviewmodel.Avatarimages;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Final, with no state beyond static constants and the one __INSTANCE. Every Property below and
 * every EntityInfo method refers back to that same metadata object.
 */
public final class GalaxyConfiguration_ implements EntityInfo<GalaxyConfiguration> {

    /**
     * Stored name of the entity. getDbName returns the same text as a literal rather than reading
     * this constant, so the two must change together.
     */
    public static final String __DB_NAME = "GalaxyConfiguration";

    /**
     * Entity id in the store's model. getEntityId returns the literal 84 instead of this constant,
     * so both must stay equal.
     */
    public static final int __ENTITY_ID = 84;

    /**
     * getEntityName returns this same text as a literal, so a rename has to touch both places.
     */
    public static final String __ENTITY_NAME = "GalaxyConfiguration";

    public static final Class<GalaxyConfiguration> __ENTITY_CLASS = GalaxyConfiguration.class;

    /**
     * One factory shared by every caller of getCursorFactory. It is created during class
     * initialisation, before __INSTANCE and the properties.
     */
    public static final CursorFactory<GalaxyConfiguration> __CURSOR_FACTORY = new GalaxyConfigurationCursor.Factory();

    /**
     * Package-private, because only this metadata class hands it out, through getIdGetter. It is
     * one shared, stateless reader of each object's id.
     */
    @Internal
    static final GalaxyConfigurationIdGetter __ID_GETTER = new GalaxyConfigurationIdGetter();

    // Must be initialized before the properties below, which all reference it.
    public static final GalaxyConfiguration_ __INSTANCE = new GalaxyConfiguration_();

    /**
     * The arguments are the owner, the ordinal (the position in __ALL_PROPERTIES), the model
     * property id, the stored type and the name. The extra true flags this as the id property,
     * with the same column name. The primitive long means the field can never hold null.
     */
    public static final Property<GalaxyConfiguration> objectBoxID = new Property<>(__INSTANCE, 0, 1, long.class, "objectBoxID", true, "objectBoxID");

    public static final Property<GalaxyConfiguration> portalUserKey = new Property<>(__INSTANCE, 1, 2, String.class, "portalUserKey");

    /**
     * Boxed types such as Long, String and Boolean let the field be null. This differs from the
     * primitive long and boolean used by a few properties further down.
     */
    public static final Property<GalaxyConfiguration> orgId = new Property<>(__INSTANCE, 2, 3, Long.class, "orgId");

    public static final Property<GalaxyConfiguration> orgName = new Property<>(__INSTANCE, 3, 4, String.class, "orgName");

    public static final Property<GalaxyConfiguration> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");

    public static final Property<GalaxyConfiguration> isOpen = new Property<>(__INSTANCE, 5, 6, Boolean.class, "isOpen");
    /**
     * The column is a String, and the converter maps it to the entity's List and back. The
     * trailing List.class is the type the entity field actually has.
     */
    public static final Property<GalaxyConfiguration> feeds = new Property<>(__INSTANCE, 6, 7, String.class, "feeds", false, "feeds", Feeds.FeedsListConverter.class, List.class);
    /**
     * Same pattern as feeds, but the custom type is a single object rather than a list.
     */
    public static final Property<GalaxyConfiguration> allowedMediaMimeTypes = new Property<>(__INSTANCE, 7, 8, String.class, "allowedMediaMimeTypes", false, "allowedMediaMimeTypes", AllowedMediaMimeTypes.AllowedMediaMimeTypesConverter.class, AllowedMediaMimeTypes.class);

    public static final Property<GalaxyConfiguration> userInfoId = new Property<>(__INSTANCE, 8, 9, Long.class, "userInfoId");

    public static final Property<GalaxyConfiguration> email = new Property<>(__INSTANCE, 9, 10, String.class, "email");

    public static final Property<GalaxyConfiguration> name = new Property<>(__INSTANCE, 10, 11, String.class, "name");

    public static final Property<GalaxyConfiguration> handle = new Property<>(__INSTANCE, 11, 12, String.class, "handle");

    public static final Property<GalaxyConfiguration> isSuspended = new Property<>(__INSTANCE, 12, 13, Boolean.class, "isSuspended");

    public static final Property<GalaxyConfiguration> followingCount = new Property<>(__INSTANCE, 13, 14, Long.class, "followingCount");

    public static final Property<GalaxyConfiguration> followersCount = new Property<>(__INSTANCE, 14, 15, Long.class, "followersCount");

    /**
     * Declared with List.class as its stored type and no converter. This differs from the
     * String-backed lists such as feeds, which name a converter.
     */
    public static final Property<GalaxyConfiguration> roles = new Property<>(__INSTANCE, 15, 16, List.class, "roles");

    public static final Property<GalaxyConfiguration> rolesDefaultNames = new Property<>(__INSTANCE, 16, 17, List.class, "rolesDefaultNames");

    public static final Property<GalaxyConfiguration> permissions = new Property<>(__INSTANCE, 17, 18, List.class, "permissions");

    public static final Property<GalaxyConfiguration> onboardingCompleted = new Property<>(__INSTANCE, 18, 19, Boolean.class, "onboardingCompleted");

    public static final Property<GalaxyConfiguration> step = new Property<>(__INSTANCE, 19, 20, Long.class, "step");

    public static final Property<GalaxyConfiguration> filestackApiKey = new Property<>(__INSTANCE, 20, 21, String.class, "filestackApiKey");
    /**
     * The keys object is kept as one String column through its converter. Its ordinal 21 and id 22
     * still follow the one-apart pattern of the earlier properties.
     */
    public static final Property<GalaxyConfiguration> pubnubKeys = new Property<>(__INSTANCE, 21, 22, String.class, "pubnubKeys", false, "pubnubKeys", PubnubKeys.PubnubKeysConverter.class, PubnubKeys.class);
    public static final Property<GalaxyConfiguration> filestackApp = new Property<>(__INSTANCE, 22, 23, String.class, "filestackApp");

    public static final Property<GalaxyConfiguration> filestackAppV2 = new Property<>(__INSTANCE, 23, 24, String.class, "filestackAppV2");

    /**
     * Primitive boolean, unlike the Boolean flags around it, so this field always has a value and
     * is false when never set.
     */
    public static final Property<GalaxyConfiguration> showCreatorInCard = new Property<>(__INSTANCE, 24, 25, boolean.class, "showCreatorInCard");

    public static final Property<GalaxyConfiguration> hideProvider = new Property<>(__INSTANCE, 25, 26, boolean.class, "hideProvider");
    public static final Property<GalaxyConfiguration> languageDetailList = new Property<>(__INSTANCE, 26, 27, String.class, "languageDetailList", false, "languageDetailList", LanguageDetail.LanguageDetailListConverter.class, List.class);
    public static final Property<GalaxyConfiguration> profile = new Property<>(__INSTANCE, 27, 28, String.class, "profile", false, "profile", Profile.ProfileConverter.class, Profile.class);
    public static final Property<GalaxyConfiguration> superAdminUrl = new Property<>(__INSTANCE, 28, 29, String.class, "superAdminUrl");

    public static final Property<GalaxyConfiguration> eclUrl = new Property<>(__INSTANCE, 29, 30, String.class, "eclUrl");

    public static final Property<GalaxyConfiguration> sociativeUrl = new Property<>(__INSTANCE, 30, 31, String.class, "sociativeUrl");

    public static final Property<GalaxyConfiguration> candidatesKey = new Property<>(__INSTANCE, 31, 32, String.class, "candidatesKey");

    public static final Property<GalaxyConfiguration> configServiceEnabled = new Property<>(__INSTANCE, 32, 33, Boolean.class, "configServiceEnabled");

    public static final Property<GalaxyConfiguration> multilingualContent = new Property<>(__INSTANCE, 33, 34, Boolean.class, "multilingualContent");

    /**
     * From here the model id no longer tracks the ordinal: ordinal 34 carries id 57, while ordinal
     * 37, avatarImages, carries id 35. Ordinal follows declaration order, but the id is the fixed
     * key in the model and is not derived from position.
     */
    public static final Property<GalaxyConfiguration> assignmentPriority = new Property<>(__INSTANCE, 34, 57, Boolean.class, "assignmentPriority");

    public static final Property<GalaxyConfiguration> enableLevelOption = new Property<>(__INSTANCE, 35, 58, Boolean.class, "enableLevelOption");

    public static final Property<GalaxyConfiguration> enableRatingsFilter = new Property<>(__INSTANCE, 36, 59, Boolean.class, "enableRatingsFilter");
    /**
     * Converter and custom type come from the detailviewmodel package imported above, not from
     * this package.
     */
    public static final Property<GalaxyConfiguration> avatarImages = new Property<>(__INSTANCE, 37, 35, String.class, "avatarImages", false, "avatarImages", Avatarimages.AvatarimagesConverter.class, Avatarimages.class);

    public static final Property<GalaxyConfiguration> pictureUrl = new Property<>(__INSTANCE, 38, 36, String.class, "pictureUrl");

    public static final Property<GalaxyConfiguration> isWalletEnabled = new Property<>(__INSTANCE, 39, 37, boolean.class, "isWalletEnabled");

    public static final Property<GalaxyConfiguration> enableSmartCardPriceField = new Property<>(__INSTANCE, 40, 38, boolean.class, "enableSmartCardPriceField");

    public static final Property<GalaxyConfiguration> enabledBIA = new Property<>(__INSTANCE, 41, 39, Boolean.class, "enabledBIA");

    /**
     * No property uses id 40: ordinal 41, enabledBIA, has id 39, and this property at ordinal 42
     * has id 41. Every id from 1 to 67 except 40 appears exactly once among the 66 properties.
     */
    public static final Property<GalaxyConfiguration> skillLevelsLocalisation = new Property<>(__INSTANCE, 42, 41, String.class, "skillLevelsLocalisation", false, "skillLevelsLocalisation", SkillLevelLocalisation.SkillLevelLocalisationConverter.class, SkillLevelLocalisation.class);

    public static final Property<GalaxyConfiguration> isContentTypeStandardizationEnable = new Property<>(__INSTANCE, 43, 42, Boolean.class, "isContentTypeStandardizationEnable");
    public static final Property<GalaxyConfiguration> organizationStandardTypes = new Property<>(__INSTANCE, 44, 43, String.class, "organizationStandardTypes", false, "organizationStandardTypes", OrganizationStandardTypes.OrganizationStandardTypesConverter.class, List.class);
    public static final Property<GalaxyConfiguration> discoverCarousels = new Property<>(__INSTANCE, 45, 44, String.class, "discoverCarousels", false, "discoverCarousels", DiscoverCarousel.DiscoverCarouselListConverter.class, List.class);

    public static final Property<GalaxyConfiguration> config = new Property<>(__INSTANCE, 46, 45, String.class, "config", false, "config", ConfigDataModel.ConfigDataModelConverter.class, ConfigDataModel.class);
    /**
     * Ordinal 47 takes id 60, so ids here jump ahead while the following flags resume at 46.
     */
    public static final Property<GalaxyConfiguration> proficiencyLevels = new Property<>(__INSTANCE, 47, 60, String.class, "proficiencyLevels", false, "proficiencyLevels",ProficiencyLevels.ProficiencyLevelsConverter.class, List.class);

    public static final Property<GalaxyConfiguration> hideChannelFollowersList = new Property<>(__INSTANCE, 48, 46, Boolean.class, "hideChannelFollowersList");

    public static final Property<GalaxyConfiguration> showChannelCurators = new Property<>(__INSTANCE, 49, 47, Boolean.class, "showChannelCurators");

    public static final Property<GalaxyConfiguration> showChannelResumeLearning = new Property<>(__INSTANCE, 50, 48, Boolean.class, "showChannelResumeLearning");

    /**
     * This flag and the three properties after it hold ordinals 51 to 54 with ids 63 to 66.
     */
    public static final Property<GalaxyConfiguration> isGlobalSearchEnabled = new Property<>(__INSTANCE, 51, 63, Boolean.class, "isGlobalSearchEnabled");

    public static final Property<GalaxyConfiguration> isSearchSuggestionEnabled = new Property<>(__INSTANCE, 52, 64, Boolean.class, "isSearchSuggestionEnabled");
    /**
     * Converter and custom type are nested inside UserInfoApiModel, not declared at the top level
     * of this package.
     */
    public static final Property<GalaxyConfiguration> globalSearchSettings = new Property<>(__INSTANCE, 53, 65, String.class, "globalSearchSettings", false, "globalSearchSettings", UserInfoApiModel.GlobalSearchSettings.GlobalSearchSettingsConverter.class, UserInfoApiModel.GlobalSearchSettings.class);
    public static final Property<GalaxyConfiguration> searchSuggestionSettings = new Property<>(__INSTANCE, 54, 66, String.class, "searchSuggestionSettings", false, "searchSuggestionSettings", UserInfoApiModel.SearchSuggestionSettings.SearchSuggestionSettingsConverter.class, UserInfoApiModel.SearchSuggestionSettings.class);

    public static final Property<GalaxyConfiguration> csodEclSourceId = new Property<>(__INSTANCE, 55, 49, String.class, "csodEclSourceId");
    public static final Property<GalaxyConfiguration> sourcesInfoApiModel = new Property<>(__INSTANCE, 56, 61, String.class, "sourcesInfoApiModel", false, "sourcesInfoApiModel", SourcesInfoApiModel.SourcesInfoApiModelConverter.class, SourcesInfoApiModel.class);

    /**
     * Primitive long, so it cannot be null. Its id 51 is lower than the id 50 of the next
     * property's neighbour order would suggest: isMediaHubEnabled, one ordinal later, has id 50.
     */
    public static final Property<GalaxyConfiguration> webSessionTimeOut = new Property<>(__INSTANCE, 57, 51, long.class, "webSessionTimeOut");

    public static final Property<GalaxyConfiguration> isMediaHubEnabled = new Property<>(__INSTANCE, 58, 50, Boolean.class, "isMediaHubEnabled");

    public static final Property<GalaxyConfiguration> bRShowRating = new Property<>(__INSTANCE, 59, 52, Boolean.class, "bRShowRating");

    public static final Property<GalaxyConfiguration> bRReportingContent = new Property<>(__INSTANCE, 60, 53, Boolean.class, "bRReportingContent");

    public static final Property<GalaxyConfiguration> bRPriceField = new Property<>(__INSTANCE, 61, 54, Boolean.class, "bRPriceField");
    /**
     * The list of integers is stored as one String column through IntegerListConverter. teamIds
     * below does the same for longs with LongListConverter.
     */
    public static final Property<GalaxyConfiguration> featureProviderTeamIdList = new Property<>(__INSTANCE, 62, 55, String.class, "featureProviderTeamIdList", false, "featureProviderTeamIdList", IntegerListConverter.class, List.class);

    public static final Property<GalaxyConfiguration> enableMyLearning = new Property<>(__INSTANCE, 63, 56, Boolean.class, "enableMyLearning");
    public static final Property<GalaxyConfiguration> teamIds = new Property<>(__INSTANCE, 64, 62, String.class, "teamIds", false, "teamIds", LongListConverter.class, List.class);

    /**
     * Last ordinal, 65, and the highest model id, 67.
     */
    public static final Property<GalaxyConfiguration> multiAssignmentFlow = new Property<>(__INSTANCE, 65, 67, Boolean.class, "multiAssignmentFlow");

    /**
     * Index n of this array holds the property declared with ordinal n, from 0 to 65. For example,
     * index 37 is avatarImages and index 65 is multiAssignmentFlow. The list must keep that order
     * to match each property's ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GalaxyConfiguration>[] __ALL_PROPERTIES = new Property[]{
        objectBoxID, 
        portalUserKey,
        orgId,
        orgName, 
        description,
        isOpen,
        feeds,
        allowedMediaMimeTypes,
        userInfoId,
        email,
        name,
        handle,
        isSuspended,
        followingCount,
        followersCount,
        roles,
        rolesDefaultNames,
        permissions,
        onboardingCompleted,
        step,
        filestackApiKey,
        pubnubKeys,
        filestackApp,
        filestackAppV2,
        showCreatorInCard, 
        hideProvider, 
        languageDetailList, 
        profile,
        superAdminUrl, 
        eclUrl,
        sociativeUrl,
        candidatesKey,
        configServiceEnabled,
        multilingualContent,
        assignmentPriority,
        enableLevelOption, 
        enableRatingsFilter, 
        avatarImages, 
        pictureUrl, 
        isWalletEnabled, 
        enableSmartCardPriceField, 
        enabledBIA, 
        skillLevelsLocalisation,
        isContentTypeStandardizationEnable,
        organizationStandardTypes,
        discoverCarousels, 
        config, 
        proficiencyLevels,
        hideChannelFollowersList,
        showChannelCurators, 
        showChannelResumeLearning,
        isGlobalSearchEnabled, 
        isSearchSuggestionEnabled, 
        globalSearchSettings, 
        searchSuggestionSettings, 
        csodEclSourceId, 
        sourcesInfoApiModel,
        webSessionTimeOut,
        isMediaHubEnabled,
        bRShowRating,
        bRReportingContent,
        bRPriceField,
        featureProviderTeamIdList,
        enableMyLearning,
        teamIds,
        multiAssignmentFlow
    };

    /**
     * Alias of objectBoxID, the only property built with the id flag set.
     */
    public static final Property<GalaxyConfiguration> __ID_PROPERTY = objectBoxID;

    @Override
    public Class<GalaxyConfiguration> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, written as a literal.
        return 84;
    }

    @Override
    public String getEntityName() {
        // Same text as __ENTITY_NAME, written as a literal.
        return "GalaxyConfiguration";
    }

    @Override
    public IdGetter<GalaxyConfiguration> getIdGetter() {
        // Hands out the single shared reader created at class initialisation.
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GalaxyConfiguration> getCursorFactory() {
        // Returns the factory built once during class initialisation, so every call gets the same
        // object.
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<GalaxyConfiguration>[] getAllProperties() {
        // Returns the static array itself, so a caller writing into it would change the
        // descriptors for every other user.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GalaxyConfiguration> getIdProperty() {
        // Returns the objectBoxID descriptor through its alias.
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Same text as __DB_NAME, written as a literal.
        return "GalaxyConfiguration";
    }

    @Internal
    public static final class GalaxyConfigurationIdGetter implements IdGetter<GalaxyConfiguration> {

        @Override
        public long getId(GalaxyConfiguration object) {
            // Reads the id through the entity's getter. A null object throws NullPointerException
            // here.
            return object.getObjectBoxID();
        }
    }
}
