package com.zalnovik.learning.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of the entities in the build, in the form the ObjectBox annotation processor generates.
 * Written by /work/notes/gen_myobjectbox.py from the *_ entity-info classes; run it again when entities join.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(com.zalnovik.learning.models.Theme_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.Permissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.GeneralPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.LmsPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.EPMPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.Features_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.LXPFeature_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.PerformanceFeature_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.SkillsPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(90, 718502504553302535L);
        modelBuilder.lastIndexId(9, 976137607118843005L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityTheme(modelBuilder);
        buildEntityPermissions(modelBuilder);
        buildEntityGeneralPermissions(modelBuilder);
        buildEntityLmsPermissions(modelBuilder);
        buildEntityEPMPermissions(modelBuilder);
        buildEntityFeatures(modelBuilder);
        buildEntityLXPFeature(modelBuilder);
        buildEntityPerformanceFeature(modelBuilder);
        buildEntitySkillsPermissions(modelBuilder);
        buildEntityGalaxyConfiguration(modelBuilder);
        buildEntityUser(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityTheme(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Theme");
        entityBuilder.id(21, 754773159638122942L).lastPropertyId(6, 686298618045064021L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("corpColor1", PropertyType.String).id(1, 270670529490938334L);
        entityBuilder.property("logoImageUrl", PropertyType.String).id(2, 715732165778444382L);
        entityBuilder.property("key", PropertyType.String).id(4, 69254661237938623L);
        entityBuilder.property("objectboxID", PropertyType.Long).id(5, 1090802149040985480L)
            .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        entityBuilder.property("OuId", PropertyType.Int).id(6, 686298618045064021L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Permissions");
        entityBuilder.id(23, 938672135290981650L).lastPropertyId(6, 329763157005303219L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 405209601071637732L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NOT_NULL);
        entityBuilder.property("generalId", "GeneralPermissions", "general", PropertyType.Relation).id(4, 575496175467510947L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(1, 416667886555989801L);
        entityBuilder.property("lmsId", "LmsPermissions", "lms", PropertyType.Relation).id(5, 860376531520594145L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(2, 963447696430812044L);
        entityBuilder.property("epmId", "EPMPermissions", "epm", PropertyType.Relation).id(6, 329763157005303219L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(3, 771934039557381974L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGeneralPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GeneralPermissions");
        entityBuilder.id(25, 1039261784471650387L).lastPropertyId(12, 258243348630649054L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 142998931479718216L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NOT_NULL);
        entityBuilder.property("AllowGame", PropertyType.Bool).id(2, 590849385001329992L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("GAEnabled", PropertyType.Bool).id(3, 529963590174206308L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("HomePage", PropertyType.String).id(4, 66258863316394009L);
        entityBuilder.property("ManageDevices", PropertyType.Bool).id(5, 334930005177994982L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("AllowScreenshot", PropertyType.Bool).id(7, 1130570603096982779L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("AllowMobileLoginAssociation", PropertyType.Bool).id(8, 444940843618720440L);
        entityBuilder.property("AllowMobileRemoteNotifications", PropertyType.Bool).id(9, 598917543789354079L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("AllowQRCode", PropertyType.Bool).id(10, 560888422822950142L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("SessionTimeoutWeb", PropertyType.Long).id(11, 779565304410958313L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sessionTime", PropertyType.Long).id(12, 258243348630649054L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityLmsPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LmsPermissions");
        entityBuilder.id(32, 1124569444571460049L).lastPropertyId(17, 485868251449917606L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 953671356052585445L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NOT_NULL);
        entityBuilder.property("Enabled", PropertyType.Bool).id(2, 401471319375127747L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("Transcript", PropertyType.Bool).id(3, 207118982894726561L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("VideoUpload", PropertyType.Bool).id(4, 882452913095255934L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ApproveTraining", PropertyType.Bool).id(5, 96479311355890892L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("DeferTraining", PropertyType.Bool).id(6, 132052339929432116L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("DisclaimerText", PropertyType.String).id(7, 721132869002242513L);
        entityBuilder.property("ContentSettingType", PropertyType.String).id(8, 640280969501486951L);
        entityBuilder.property("Search", PropertyType.Bool).id(9, 927283569812127697L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("UserGeneratedContent", PropertyType.Bool).id(10, 411238991888379885L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ILTRoles", PropertyType.String).id(11, 416405145008080214L);
        entityBuilder.property("EnableVideoAutoComplete", PropertyType.Bool).id(14, 326397232360403095L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("HideVideoMarkCompleteTranscript", PropertyType.Bool).id(15, 968598439592475951L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("EnhancedScormToc", PropertyType.Bool).id(16, 1077087367103669517L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ScormPlayerControls", PropertyType.Bool).id(17, 485868251449917606L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityEPMPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("EPMPermissions");
        entityBuilder.id(40, 295802297655421344L).lastPropertyId(7, 260364190173641876L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 228710096383657237L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NOT_NULL);
        entityBuilder.property("Team", PropertyType.Bool).id(2, 770110428466516334L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ApproveGoal", PropertyType.Bool).id(3, 238548911533148045L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ViewGoal", PropertyType.Bool).id(4, 828118277114630163L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ManageGoal", PropertyType.Bool).id(5, 845386058289712065L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ObservationChecklist", PropertyType.Bool).id(6, 826265481068410642L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ObservationChecklistUser", PropertyType.Bool).id(7, 260364190173641876L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityFeatures(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Features");
        entityBuilder.id(76, 1135814170877722968L).lastPropertyId(4, 877790396793051756L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 505992494590511454L)
            .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        entityBuilder.property("lxpId", "LXPFeature", "lxp", PropertyType.Relation).id(2, 767323044014296612L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(4, 474316006079958328L);
        entityBuilder.property("performanceId", "PerformanceFeature", "performance", PropertyType.Relation).id(3, 128524103619016612L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(5, 978846984909412848L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(4, 877790396793051756L);
        entityBuilder.entityDone();
    }

    private static void buildEntityLXPFeature(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LXPFeature");
        entityBuilder.id(77, 1084318111527402782L).lastPropertyId(3, 964540850963869960L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 515804287558001887L)
            .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        entityBuilder.property("EnableLXPFeeds", PropertyType.Bool).id(2, 645291257503127266L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(3, 964540850963869960L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPerformanceFeature(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PerformanceFeature");
        entityBuilder.id(78, 452036187585658951L).lastPropertyId(5, 530548246321032403L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 845876991304015566L)
            .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        entityBuilder.property("EnableGoal", PropertyType.Bool).id(2, 802490503227062832L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("EnableObservationCheckList", PropertyType.Bool).id(3, 1003270480432427708L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("EnableCheckIn", PropertyType.Bool).id(4, 1096586490153564308L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(5, 530548246321032403L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySkillsPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SkillsPermissions");
        entityBuilder.id(82, 1119247326528354176L).lastPropertyId(16, 132050310294994423L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 214597351986611708L)
            .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 388279564482061710L);
        entityBuilder.property("canView", PropertyType.Bool).id(3, 88188127972380200L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canManage", PropertyType.Bool).id(4, 1129364924915843902L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canGenerateSkillSuggestions", PropertyType.Bool).id(5, 2071024146378024L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canCompareSkills", PropertyType.Bool).id(6, 1038093138628706447L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canViewLearningRecommendations", PropertyType.Bool).id(7, 24535083704129325L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canViewTopRatedCarousel", PropertyType.Bool).id(8, 646977679299655923L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canSearchSkillsGraph", PropertyType.Bool).id(9, 685849298209412816L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canRate", PropertyType.Bool).id(10, 948176927263959540L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canViewSkillsNotDevelopingSection", PropertyType.Bool).id(11, 666253834634731679L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canViewCriticalSkills", PropertyType.Bool).id(12, 830872705637364141L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canViewSkillsProgressTracking", PropertyType.Bool).id(13, 692611593827914321L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canViewSkillsProficiencyWidget", PropertyType.Bool).id(14, 998773588304344716L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canSetAspirationalProficiency", PropertyType.Bool).id(15, 11216742310966977L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("canEdit", PropertyType.Bool).id(16, 132050310294994423L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    private static void buildEntityGalaxyConfiguration(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GalaxyConfiguration");
        entityBuilder.id(84, 487600024605166036L).lastPropertyId(67, 692800713536622797L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxID", PropertyType.Long).id(1, 12714961317483768L)
            .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 406015117048577357L);
        entityBuilder.property("orgId", PropertyType.Long).id(3, 336285413720788365L);
        entityBuilder.property("orgName", PropertyType.String).id(4, 1009634409879150876L);
        entityBuilder.property("description", PropertyType.String).id(5, 915974409942215576L);
        entityBuilder.property("isOpen", PropertyType.Bool).id(6, 552538202434027574L);
        entityBuilder.property("feeds", PropertyType.String).id(7, 231017791245619076L);
        entityBuilder.property("allowedMediaMimeTypes", PropertyType.String).id(8, 379080878873573994L);
        entityBuilder.property("userInfoId", PropertyType.Long).id(9, 196393640117442012L);
        entityBuilder.property("email", PropertyType.String).id(10, 295100340039662372L);
        entityBuilder.property("name", PropertyType.String).id(11, 980389386424815381L);
        entityBuilder.property("handle", PropertyType.String).id(12, 444438463411584440L);
        entityBuilder.property("isSuspended", PropertyType.Bool).id(13, 681306645177739559L);
        entityBuilder.property("followingCount", PropertyType.Long).id(14, 1101783089732097105L);
        entityBuilder.property("followersCount", PropertyType.Long).id(15, 453175957032183162L);
        entityBuilder.property("roles", PropertyType.StringVector).id(16, 1104107926677488472L);
        entityBuilder.property("rolesDefaultNames", PropertyType.StringVector).id(17, 539058403266963388L);
        entityBuilder.property("permissions", PropertyType.StringVector).id(18, 73805315690154725L);
        entityBuilder.property("onboardingCompleted", PropertyType.Bool).id(19, 298164322015105110L);
        entityBuilder.property("step", PropertyType.Long).id(20, 180215094323963684L);
        entityBuilder.property("filestackApiKey", PropertyType.String).id(21, 607228890229352763L);
        entityBuilder.property("pubnubKeys", PropertyType.String).id(22, 860197423919000942L);
        entityBuilder.property("filestackApp", PropertyType.String).id(23, 384043162087800195L);
        entityBuilder.property("filestackAppV2", PropertyType.String).id(24, 782653184690145055L);
        entityBuilder.property("showCreatorInCard", PropertyType.Bool).id(25, 430352055793330028L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hideProvider", PropertyType.Bool).id(26, 1092634271868550026L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("languageDetailList", PropertyType.String).id(27, 90942774483230092L);
        entityBuilder.property("profile", PropertyType.String).id(28, 249694401115063077L);
        entityBuilder.property("superAdminUrl", PropertyType.String).id(29, 96003758574150329L);
        entityBuilder.property("eclUrl", PropertyType.String).id(30, 590601657400041690L);
        entityBuilder.property("sociativeUrl", PropertyType.String).id(31, 823855978983410336L);
        entityBuilder.property("candidatesKey", PropertyType.String).id(32, 335722818475828091L);
        entityBuilder.property("configServiceEnabled", PropertyType.Bool).id(33, 602740484351137544L);
        entityBuilder.property("multilingualContent", PropertyType.Bool).id(34, 119883927779442608L);
        entityBuilder.property("avatarImages", PropertyType.String).id(35, 981172664373702070L);
        entityBuilder.property("pictureUrl", PropertyType.String).id(36, 1152786813811523622L);
        entityBuilder.property("isWalletEnabled", PropertyType.Bool).id(37, 199795040240170698L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("enableSmartCardPriceField", PropertyType.Bool).id(38, 942661133222007524L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("enabledBIA", PropertyType.Bool).id(39, 482018346575226487L);
        entityBuilder.property("skillLevelsLocalisation", PropertyType.String).id(41, 1070387893644061386L);
        entityBuilder.property("isContentTypeStandardizationEnable", PropertyType.Bool).id(42, 347515920416970744L);
        entityBuilder.property("organizationStandardTypes", PropertyType.String).id(43, 1053913922379651136L);
        entityBuilder.property("discoverCarousels", PropertyType.String).id(44, 1127616106875244545L);
        entityBuilder.property("config", PropertyType.String).id(45, 32775380069861723L);
        entityBuilder.property("hideChannelFollowersList", PropertyType.Bool).id(46, 408428817174711442L);
        entityBuilder.property("showChannelCurators", PropertyType.Bool).id(47, 551605646989768212L);
        entityBuilder.property("showChannelResumeLearning", PropertyType.Bool).id(48, 396339961808420781L);
        entityBuilder.property("csodEclSourceId", PropertyType.String).id(49, 893176273784144647L);
        entityBuilder.property("isMediaHubEnabled", PropertyType.Bool).id(50, 1014764799875888294L);
        entityBuilder.property("webSessionTimeOut", PropertyType.Long).id(51, 313536242978192060L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bRShowRating", PropertyType.Bool).id(52, 281015843892669790L);
        entityBuilder.property("bRReportingContent", PropertyType.Bool).id(53, 112957734995511702L);
        entityBuilder.property("bRPriceField", PropertyType.Bool).id(54, 442209469527349662L);
        entityBuilder.property("featureProviderTeamIdList", PropertyType.String).id(55, 726584169116541900L);
        entityBuilder.property("enableMyLearning", PropertyType.Bool).id(56, 385270984149710844L);
        entityBuilder.property("assignmentPriority", PropertyType.Bool).id(57, 230705826916832435L);
        entityBuilder.property("enableLevelOption", PropertyType.Bool).id(58, 229196310104477912L);
        entityBuilder.property("enableRatingsFilter", PropertyType.Bool).id(59, 845787138521152158L);
        entityBuilder.property("proficiencyLevels", PropertyType.String).id(60, 237590526575901814L);
        entityBuilder.property("sourcesInfoApiModel", PropertyType.String).id(61, 74465120227375249L);
        entityBuilder.property("teamIds", PropertyType.String).id(62, 489083381334409117L);
        entityBuilder.property("isGlobalSearchEnabled", PropertyType.Bool).id(63, 884335272792588292L);
        entityBuilder.property("isSearchSuggestionEnabled", PropertyType.Bool).id(64, 505597947479590368L);
        entityBuilder.property("globalSearchSettings", PropertyType.String).id(65, 581040496619918393L);
        entityBuilder.property("searchSuggestionSettings", PropertyType.String).id(66, 1016984263016019466L);
        entityBuilder.property("multiAssignmentFlow", PropertyType.Bool).id(67, 692800713536622797L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(90, 718502504553302535L).lastPropertyId(32, 990036730697560679L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 11917017128619795L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE | PropertyFlags.NOT_NULL);
        entityBuilder.property("username", PropertyType.String).id(2, 301163791815685394L);
        entityBuilder.property("refID", PropertyType.String).id(3, 379795704261454753L);
        entityBuilder.property("firstName", PropertyType.String).id(4, 739796869207907458L);
        entityBuilder.property("lastName", PropertyType.String).id(5, 78241165376643712L);
        entityBuilder.property("photoUrl", PropertyType.String).id(6, 299476321393116767L);
        entityBuilder.property("timeZoneCode", PropertyType.String).id(7, 223411414682640889L);
        entityBuilder.property("language", PropertyType.String).id(8, 48510316026102966L);
        entityBuilder.property("dateFormat", PropertyType.String).id(9, 782718102248509432L);
        entityBuilder.property("timeFormat", PropertyType.String).id(10, 736131330907593455L);
        entityBuilder.property("portalString", PropertyType.String).id(11, 301095133072667800L);
        entityBuilder.property("anonymizePortal", PropertyType.Bool).id(12, 850153917962388927L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("loginMessage", PropertyType.String).id(13, 1110513708124105871L);
        entityBuilder.property("biometricInfo", PropertyType.String).id(14, 804606414860097447L);
        entityBuilder.property("loginType", PropertyType.Int).id(15, 910762593219364530L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("customLinks", PropertyType.String).id(16, 406070423112551271L);
        entityBuilder.property("guid", PropertyType.String).id(17, 1115463162788495262L);
        entityBuilder.property("mfaModel", PropertyType.String).id(18, 555302008072127962L);
        entityBuilder.property("timeZoneUtcOffsetOfUser", PropertyType.String).id(19, 928894029829807608L);
        entityBuilder.property("timeZoneUtcOffset", PropertyType.Double).id(20, 622745885455077040L);
        entityBuilder.property("timezoneId", PropertyType.Int).id(21, 710316396738462631L);
        entityBuilder.property("userTitle", PropertyType.String).id(22, 604765797041451856L);
        entityBuilder.property("ampliTudeApiKey", PropertyType.String).id(23, 667866815372756193L);
        entityBuilder.property("allowPinBiometricLoginMFA", PropertyType.Bool).id(24, 549207328849222382L);
        entityBuilder.property("pinInfo", PropertyType.String).id(25, 525149609990548457L);
        entityBuilder.property("loginMethod", PropertyType.String).id(26, 891676252064466614L);
        entityBuilder.property("qrCodeBase64", PropertyType.String).id(27, 1014776950421124743L);
        entityBuilder.property("lastLogin", PropertyType.Date).id(28, 141500742674181077L);
        entityBuilder.property("themeId", "Theme", "theme", PropertyType.Relation).id(29, 152084355350334363L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(6, 1078221928685966923L);
        entityBuilder.property("permissionsId", "Permissions", "permissions", PropertyType.Relation).id(30, 96651785699025023L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(7, 462582865564899584L);
        entityBuilder.property("featuresId", "Features", "features", PropertyType.Relation).id(31, 493449715483922140L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(8, 505183492874927319L);
        entityBuilder.property("skillsPermissionsId", "SkillsPermissions", "skillsPermissions", PropertyType.Relation).id(32, 990036730697560679L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(9, 976137607118843005L);
        entityBuilder.entityDone();
    }
}
