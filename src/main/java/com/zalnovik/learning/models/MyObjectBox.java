/*
 * Describes the 60 entities the app stores to ObjectBox and returns a store builder for them.
 * builder() first asks getModel() for the encoded model, then registers each entity's info class
 * so the store can map objects and cursors to that model. getModel() records the highest entity,
 * index and relation ids in use, then calls one build method per entity. Each build method opens
 * an entity, sets its id and last property id, adds its properties with type and flags, adds any
 * to-many relations, and closes it with entityDone before the next one opens. These ids must match
 * the info classes that cursors write by.
 */
package com.zalnovik.learning.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * The ObjectBox model of the entities in the build, in the form the ObjectBox annotation processor generates.
 * Written by tools/gen_myobjectbox.py from the *_ entity-info classes; run it again when entities join.
 */
public class MyObjectBox {

    /**
     * Returns a BoxStoreBuilder that is not yet built; the caller finishes its setup and calls
     * build(). The 60 info classes registered here follow the same order as the build calls in
     * getModel, and each has a build method there under the same entity name.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go in first. Each registration below supplies the class, property
        // metadata and cursor factory for an entity that the model names.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(com.zalnovik.learning.models.TrainingAction_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.TrainingIdList_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.TrainingMeta_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.MarketingBanner_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.TrainingLegacyInfo_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.TrainingDetail_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.UserPreferences_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.CurriculumItemsList_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.Theme_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.Permissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.GeneralPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.LearnerHomePreferences_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.LmsPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.PlaylistDetails_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.PlaylistItemsList_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.UserMetrics_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.EPMPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.RecentlyOpenedSearchLoItem_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.RecentlySearched_.__INSTANCE);
        // Entities in subpackages such as observationChecklist, checkIns, ilt and lxp are
        // registered by full class name like the rest; the model itself knows them only by their
        // simple names, such as "Observation".
        builder.entity(com.zalnovik.learning.models.observationChecklist.Observation_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.ObserveePerson_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.RemoteKeys_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.Competency_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.CompetencyItem_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInsConfigurationModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInsLandingPageConfiguration_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInsLocalization_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.ConversationModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.FollowUpModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.MeetingsSummaryModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInsUserModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInsUserModelIdsList_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistRemoteKeys_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInsTemplateModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.Meeting_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.TimezoneModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.Topic_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.CheckInNotes_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.checkIns.PersonalNote_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.Features_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.LXPFeature_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.PerformanceFeature_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.ilt.EventDetail_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.ilt.SessionDetail_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.ilt.IltPart_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.SkillsPermissions_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.lxp.galaxyConfigurations.GalaxyConfiguration_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.User_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.Training_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.TrainingOfflineInformation_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.CarouselOrder_.__INSTANCE);
        builder.entity(com.zalnovik.learning.models.ApprovalCount_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the whole model into the byte form that BoxStoreBuilder takes. It sets the three
     * last-id markers, then makes one build call per entity, and each call closes its entity with
     * entityDone before the next starts. The result holds only structure (names, ids, types,
     * flags, indexes and relations) and no data.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 94 is the highest entity id here, the one ApprovalCount uses with the same uid. Ids
        // absent from the model, such as 7 to 10, stay unused, and a new entity must take 95.
        modelBuilder.lastEntityId(94, 951304293013336969L);
        // Index ids 1 to 27 each appear once below, all on to-one relation properties. 27 is
        // TrainingOfflineInformation.smartCardModelId, so a new index takes 28.
        modelBuilder.lastIndexId(27, 1089655462758376354L);
        // The to-many relations below use ids 5, 7, 8, 9 and 10. 10 is
        // SmartCardCollection.smartCards, so a new to-many relation takes 11.
        modelBuilder.lastRelationId(10, 902958355361853231L);
        buildEntityTrainingAction(modelBuilder);
        buildEntityTrainingIdList(modelBuilder);
        buildEntityTrainingMeta(modelBuilder);
        buildEntityMarketingBanner(modelBuilder);
        buildEntityTrainingLegacyInfo(modelBuilder);
        buildEntityTrainingDetail(modelBuilder);
        buildEntityUserPreferences(modelBuilder);
        buildEntityCurriculumItemsList(modelBuilder);
        buildEntityTheme(modelBuilder);
        buildEntityPermissions(modelBuilder);
        buildEntityGeneralPermissions(modelBuilder);
        buildEntityLearnerHomePreferences(modelBuilder);
        buildEntityLmsPermissions(modelBuilder);
        buildEntityPlaylistDetails(modelBuilder);
        buildEntityPlaylistItemsList(modelBuilder);
        buildEntityUserMetrics(modelBuilder);
        buildEntityEPMPermissions(modelBuilder);
        buildEntityRecentlyOpenedSearchLoItem(modelBuilder);
        buildEntityRecentlySearched(modelBuilder);
        buildEntityObservation(modelBuilder);
        buildEntityObserveePerson(modelBuilder);
        buildEntityRemoteKeys(modelBuilder);
        buildEntityCompetency(modelBuilder);
        buildEntityCompetencyItem(modelBuilder);
        buildEntityObservationNote(modelBuilder);
        buildEntityCheckInsConfigurationModel(modelBuilder);
        buildEntityCheckInsLandingPageConfiguration(modelBuilder);
        buildEntityCheckInsLocalization(modelBuilder);
        buildEntityConversationModel(modelBuilder);
        buildEntityFollowUpModel(modelBuilder);
        buildEntityMeetingsSummaryModel(modelBuilder);
        buildEntityCheckInsUserModel(modelBuilder);
        buildEntityCheckInsUserModelIdsList(modelBuilder);
        buildEntityMyChecklistFilterModel(modelBuilder);
        buildEntityMyChecklistRemoteKeys(modelBuilder);
        buildEntityObservationAttachments(modelBuilder);
        buildEntityAttachmentPreferencesEntity(modelBuilder);
        buildEntityCheckInsTemplateModel(modelBuilder);
        buildEntityMeeting(modelBuilder);
        buildEntityObservationHistoryItemDetails(modelBuilder);
        buildEntityTimezoneModel(modelBuilder);
        buildEntityTopic(modelBuilder);
        buildEntityCheckInNotes(modelBuilder);
        buildEntityPersonalNote(modelBuilder);
        buildEntityFeatures(modelBuilder);
        buildEntityLXPFeature(modelBuilder);
        buildEntityPerformanceFeature(modelBuilder);
        buildEntityEventDetail(modelBuilder);
        buildEntitySessionDetail(modelBuilder);
        buildEntityIltPart(modelBuilder);
        buildEntitySkillsPermissions(modelBuilder);
        buildEntityGalaxyConfiguration(modelBuilder);
        buildEntitySmartCardModel(modelBuilder);
        buildEntitySmartCardCollection(modelBuilder);
        buildEntitySmartCardRemoteKeys(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityTraining(modelBuilder);
        buildEntityTrainingOfflineInformation(modelBuilder);
        buildEntityCarouselOrder(modelBuilder);
        buildEntityApprovalCount(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * TrainingAction rows have a long key, strings that may be null, and ints and booleans marked
     * NOT_NULL. Those map to primitive fields, which read back as 0 or false when never set. Each
     * id call pairs a small id with a uid. Cursors write by the small id; the uid lets ObjectBox
     * keep recognising the same entity or property if its name changes. The property names given
     * here must match the field names of the entity class.
     */
    private static void buildEntityTrainingAction(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TrainingAction");
        // Property ids 10, 11, 13, 14 and 17 do not appear. lastPropertyId is 19, the id of
        // eventId, so a new property takes 20 and never one of the absent ids.
        entityBuilder.id(6, 544837587598398692L).lastPropertyId(19, 157526370686474901L);
        // ObjectBox builds the object with its no-argument constructor and then sets each field,
        // so the class needs such a constructor; each entity in this model sets this flag.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The ID flag alone means the store assigns keys: putting an object with id 0 inserts it
        // under a new id, and a non-zero id names an existing row.
        entityBuilder.property("id", PropertyType.Long).id(1, 24021056147940759L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("trainingKey", PropertyType.String).id(2, 186375544921646828L);
        entityBuilder.property("actionId", PropertyType.Int).id(3, 263744256858943663L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("actionName", PropertyType.String).id(4, 407171432764397305L);
        entityBuilder.property("actionUrl", PropertyType.String).id(5, 594909919763209780L);
        entityBuilder.property("actionMethod", PropertyType.String).id(6, 1027677772153552894L);
        entityBuilder.property("actionOrderId", PropertyType.Int).id(7, 94324941060719427L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isPrimary", PropertyType.Bool).id(8, 379295446405313410L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isActionAvailable", PropertyType.Bool).id(9, 254932508167536514L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isInUserTranscript", PropertyType.Bool).id(12, 747505388833703788L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isTrainingInCurriculum", PropertyType.Bool).id(15, 880443748047473821L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isActionAvailableOffline", PropertyType.Bool).id(16, 822558124081061977L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isHidden", PropertyType.Bool).id(18, 1015715930361963619L)
            .flags(PropertyFlags.NOT_NULL);
        // eventId is a nullable string even though most other fields here are non-null, so a row
        // can exist with no event attached.
        entityBuilder.property("eventId", PropertyType.String).id(19, 157526370686474901L);
        entityBuilder.entityDone();
    }

    /**
     * TrainingIdList keeps one row per list of training ids together with the filter settings the
     * list was fetched with. userId, type and totalRecords are NOT_NULL primitives; corpName,
     * trainingIds and the five filter columns are nullable strings. Nothing here ties a row to
     * Training by relation, so any lookup by these ids runs through queries on the string content,
     * not through links.
     */
    private static void buildEntityTrainingIdList(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TrainingIdList");
        // Property ids 6 to 9 do not appear; filterTypesList holds id 15, the lastPropertyId, so a
        // new property takes 16.
        entityBuilder.id(11, 88594190102455407L).lastPropertyId(15, 1064090638954367942L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 942134528994069277L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("corpName", PropertyType.String).id(2, 378692922742735626L);
        entityBuilder.property("userId", PropertyType.Long).id(3, 178015569247128921L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("type", PropertyType.Int).id(4, 258966678366945305L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("trainingIds", PropertyType.String).id(5, 573570446487619041L);
        entityBuilder.property("totalRecords", PropertyType.Int).id(10, 385537002967023846L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("filterTrainingStatus", PropertyType.String).id(11, 887863399364734448L);
        entityBuilder.property("filterSortCriteria", PropertyType.String).id(12, 716002450520045856L);
        entityBuilder.property("filterSortDirection", PropertyType.String).id(13, 194103424726355583L);
        entityBuilder.property("filterTrainingType", PropertyType.String).id(14, 76085440835158870L);
        entityBuilder.property("filterTypesList", PropertyType.String).id(15, 1064090638954367942L);
        entityBuilder.entityDone();
    }

    /**
     * TrainingMeta keeps per-training action state: a counter, the status, time and id of the last
     * action, an error message, and whether it was a transcript action. Its key property is
     * spelled "Id" with a capital letter, and the model uses that name as it stands, so it must
     * match the field name in the class exactly.
     */
    private static void buildEntityTrainingMeta(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TrainingMeta");
        entityBuilder.id(12, 1032797050169150556L).lastPropertyId(8, 420123811984464416L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("Id", PropertyType.Long).id(1, 756207671002560337L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("trainingKey", PropertyType.String).id(2, 960132781396368268L);
        entityBuilder.property("counter", PropertyType.Int).id(3, 23540787479316161L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastActionStatus", PropertyType.Int).id(4, 533097256623778671L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("errorMessage", PropertyType.String).id(5, 422359985233120524L);
        // lastActionTimestamp is a NOT_NULL long, so a row that never ran an action reads back 0
        // here rather than null.
        entityBuilder.property("lastActionTimestamp", PropertyType.Long).id(6, 1032298068751574627L)
            .flags(PropertyFlags.NOT_NULL);
        // NON_PRIMITIVE_TYPE marks a boxed field. lastActionId can therefore hold null, kept apart
        // from 0, while the NOT_NULL columns around it cannot.
        entityBuilder.property("lastActionId", PropertyType.Int).id(7, 505364365582695739L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isTranscriptAction", PropertyType.Bool).id(8, 420123811984464416L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * MarketingBanner is a key plus one banners string, with property ids 1 to 3 and none unused.
     * Whatever structure the banners have lives inside that single string, so the store cannot
     * query individual banners.
     */
    private static void buildEntityMarketingBanner(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MarketingBanner");
        entityBuilder.id(13, 175619072096543509L).lastPropertyId(3, 400377283239667025L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 845301551795915870L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 768391128424562034L);
        entityBuilder.property("banners", PropertyType.String).id(3, 400377283239667025L);
        entityBuilder.entityDone();
    }

    /**
     * TrainingLegacyInfo holds per-training launch details: material and video urls, occurrence
     * and the training id. Property ids 3, 4, 8, 11 and 12 do not appear, and 13
     * (isUsingSystemBrowser) is the last, so a new property takes 14.
     */
    private static void buildEntityTrainingLegacyInfo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TrainingLegacyInfo");
        entityBuilder.id(14, 702121329291488397L).lastPropertyId(13, 495486704494061789L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1080100417115836968L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("trainingKey", PropertyType.String).id(2, 1070154086815687312L);
        // isNotScorm and isUsingSystemBrowser are boxed booleans, so each can be true, false or
        // null; code reading them must handle null separately from false.
        entityBuilder.property("isNotScorm", PropertyType.Bool).id(5, 1006933037143852319L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("materialUrl", PropertyType.String).id(6, 1078645906154362994L);
        entityBuilder.property("videoUrls", PropertyType.String).id(7, 995383688546159791L);
        // occurrence is NOT_NULL, the only primitive number in this entity, so an unset value
        // reads as 0.
        entityBuilder.property("occurrence", PropertyType.Int).id(9, 485997469166852951L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("trainingId", PropertyType.String).id(10, 694909103430475089L);
        entityBuilder.property("isUsingSystemBrowser", PropertyType.Bool).id(13, 495486704494061789L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * TrainingDetail keeps the detail view of one training, keyed by trainingKey. Property ids 2
     * and 13 do not appear, and 20 (eventNumber) is the last. trainingUnits and averageRating are
     * NOT_NULL floats that read 0 when unset, while credits and the seat and registration counts
     * are boxed ints that may be null.
     */
    private static void buildEntityTrainingDetail(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TrainingDetail");
        entityBuilder.id(15, 561363832181394520L).lastPropertyId(20, 470313518294994082L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1068550690973693961L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("trainingKey", PropertyType.String).id(3, 102924664784029257L);
        entityBuilder.property("credits", PropertyType.Int).id(4, 1067447353524682809L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("description", PropertyType.String).id(5, 1080865461754214839L);
        entityBuilder.property("price", PropertyType.String).id(6, 615119000195693385L);
        entityBuilder.property("trainingUnits", PropertyType.Float).id(7, 287838914398599105L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("averageRating", PropertyType.Float).id(8, 158873110794564623L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("topics", PropertyType.String).id(9, 208973752568274111L);
        entityBuilder.property("providers", PropertyType.String).id(10, 525778602070520565L);
        entityBuilder.property("availableLanguages", PropertyType.String).id(11, 733990836103760243L);
        entityBuilder.property("objectives", PropertyType.String).id(12, 805722063800878999L);
        entityBuilder.property("registrationDeadline", PropertyType.String).id(14, 503471336686956529L);
        entityBuilder.property("seatsAvailable", PropertyType.Int).id(15, 828068459544773649L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("currentRegistration", PropertyType.Int).id(16, 77063722965994929L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("maximumRegistration", PropertyType.Int).id(17, 1140287603056705795L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // creditsLong is stored as a nullable Float, whatever its name suggests; the type given
        // here is what the column holds.
        entityBuilder.property("creditsLong", PropertyType.Float).id(18, 720303851625268230L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("descriptionUnformatted", PropertyType.String).id(19, 1061330540247705446L);
        entityBuilder.property("eventNumber", PropertyType.String).id(20, 470313518294994082L);
        entityBuilder.entityDone();
    }

    /**
     * UserPreferences maps a key to one NOT_NULL isMobileOnly flag, so a row with the flag never
     * set reads back false.
     */
    private static void buildEntityUserPreferences(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserPreferences");
        entityBuilder.id(16, 420358172231195144L).lastPropertyId(3, 457101580137004730L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 215073214516968430L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 834967813232974257L);
        entityBuilder.property("isMobileOnly", PropertyType.Bool).id(3, 457101580137004730L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * CurriculumItemsList stores a key, a trainingIdList string and curriculumEventMetaData.
     * Property ids 3 and 4 do not appear; a new property takes 7.
     */
    private static void buildEntityCurriculumItemsList(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CurriculumItemsList");
        entityBuilder.id(19, 1018969330748467518L).lastPropertyId(6, 643507124674540222L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 326511730260292825L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 655328100800096783L);
        entityBuilder.property("trainingIdList", PropertyType.String).id(5, 52239120622283168L);
        entityBuilder.property("curriculumEventMetaData", PropertyType.String).id(6, 643507124674540222L);
        entityBuilder.entityDone();
    }

    /**
     * Theme holds corp colour, logo url, key and OuId. Its key is objectboxID at property 5, not
     * property 1: ObjectBox picks the key by the ID flag, not by position or name. Property id 3
     * does not appear.
     */
    private static void buildEntityTheme(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Theme");
        entityBuilder.id(21, 754773159638122942L).lastPropertyId(6, 686298618045064021L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("corpColor1", PropertyType.String).id(1, 270670529490938334L);
        entityBuilder.property("logoImageUrl", PropertyType.String).id(2, 715732165778444382L);
        entityBuilder.property("key", PropertyType.String).id(4, 69254661237938623L);
        entityBuilder.property("objectboxID", PropertyType.Long).id(5, 1090802149040985480L)
            .flags(PropertyFlags.ID);
        // OuId is a NOT_NULL int, so it reads 0 for a theme stored without one.
        entityBuilder.property("OuId", PropertyType.Int).id(6, 686298618045064021L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * Permissions is a hub of three to-one links, to GeneralPermissions, LmsPermissions and
     * EPMPermissions, with no data columns of its own. Property ids 2 and 3 do not appear. It and
     * its three targets all use self-assignable keys, so the app can store them under ids it
     * chooses.
     */
    private static void buildEntityPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Permissions");
        entityBuilder.id(23, 938672135290981650L).lastPropertyId(6, 329763157005303219L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // ID_SELF_ASSIGNABLE lets put keep a non-zero id the app set: the row is inserted under
        // that id if it does not exist yet, and updated if it does.
        entityBuilder.property("id", PropertyType.Long).id(1, 405209601071637732L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // A Relation property gets the name of its target entity and the name of the to-one field.
        // VIRTUAL means the target id is kept by that to-one, not by a field of its own. INDEXED
        // with INDEX_PARTIAL_SKIP_ZERO leaves rows whose target id is 0 (no target) out of the
        // index.
        entityBuilder.property("generalId", "GeneralPermissions", "general", PropertyType.Relation).id(4, 575496175467510947L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(1, 416667886555989801L);
        // The lms link points at the LmsPermissions entity that LmsPermissionsCursor writes. Its
        // own index id, 2, is separate from the relation property id, 5.
        entityBuilder.property("lmsId", "LmsPermissions", "lms", PropertyType.Relation).id(5, 860376531520594145L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(2, 963447696430812044L);
        entityBuilder.property("epmId", "EPMPermissions", "epm", PropertyType.Relation).id(6, 329763157005303219L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(3, 771934039557381974L);
        entityBuilder.entityDone();
    }

    /**
     * GeneralPermissions holds portal-wide switches, a home page string and two session timing
     * longs. Its key is self-assignable like the other permission entities. Property id 6 does not
     * appear, and 12 (sessionTime) is the last.
     */
    private static void buildEntityGeneralPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GeneralPermissions");
        entityBuilder.id(25, 1039261784471650387L).lastPropertyId(12, 258243348630649054L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 142998931479718216L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("AllowGame", PropertyType.Bool).id(2, 590849385001329992L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("GAEnabled", PropertyType.Bool).id(3, 529963590174206308L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("HomePage", PropertyType.String).id(4, 66258863316394009L);
        entityBuilder.property("ManageDevices", PropertyType.Bool).id(5, 334930005177994982L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("AllowScreenshot", PropertyType.Bool).id(7, 1130570603096982779L)
            .flags(PropertyFlags.NOT_NULL);
        // AllowMobileLoginAssociation is the only boxed boolean here, so it alone can be null;
        // every other boolean in this entity reads false when unset.
        entityBuilder.property("AllowMobileLoginAssociation", PropertyType.Bool).id(8, 444940843618720440L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("AllowMobileRemoteNotifications", PropertyType.Bool).id(9, 598917543789354079L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("AllowQRCode", PropertyType.Bool).id(10, 560888422822950142L)
            .flags(PropertyFlags.NOT_NULL);
        // SessionTimeoutWeb and sessionTime are NOT_NULL longs; a value never set reads 0, and
        // nothing in the model tells 0 from "not provided".
        entityBuilder.property("SessionTimeoutWeb", PropertyType.Long).id(11, 779565304410958313L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sessionTime", PropertyType.Long).id(12, 258243348630649054L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * LearnerHomePreferences maps a key to a cover image url and a NOT_NULL showTrainingSideBar
     * flag, with property ids 1 to 4 and none unused.
     */
    private static void buildEntityLearnerHomePreferences(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LearnerHomePreferences");
        entityBuilder.id(27, 679346874726488915L).lastPropertyId(4, 556530835336609873L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 887291140525841702L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 677744497867390757L);
        entityBuilder.property("coverImageUrl", PropertyType.String).id(3, 73228005057194556L);
        entityBuilder.property("showTrainingSideBar", PropertyType.Bool).id(4, 556530835336609873L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * These ids are the ones LmsPermissionsCursor reads from LmsPermissions_ and writes by:
     * Enabled is 2, DisclaimerText 7, ContentSettingType 8 and ILTRoles 11. Property ids 12 and 13
     * do not appear, so the booleans after ILTRoles start at 14, and ScormPlayerControls holds 17,
     * the lastPropertyId.
     */
    private static void buildEntityLmsPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LmsPermissions");
        entityBuilder.id(32, 1124569444571460049L).lastPropertyId(17, 485868251449917606L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // The key is self-assignable, which is why the cursor passes the object's own id on its
        // completing call and a non-zero id survives the put.
        entityBuilder.property("id", PropertyType.Long).id(1, 953671356052585445L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // Each boolean here is NOT_NULL, which matches the cursor always writing 0 or 1 for each
        // of them, never skipping one.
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
        // ILTRoles is a string column even though the field is a list; the cursor fills it with
        // the output of StringListConverter and leaves it unwritten when the list is null.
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

    /**
     * PlaylistDetails holds one playlist's title, description, follower count, thumbnails, actions
     * and curator info. Property ids 8, 9, 11 and 12 do not appear, and 16 (thumbnailUrl) is the
     * last, so a new property takes 17. followerCount and isUserFollowing are the only NOT_NULL
     * columns.
     */
    private static void buildEntityPlaylistDetails(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PlaylistDetails");
        entityBuilder.id(34, 228862258339614784L).lastPropertyId(16, 729169345783613772L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 887231651868620422L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("playlistId", PropertyType.String).id(2, 311660561692326367L);
        entityBuilder.property("title", PropertyType.String).id(3, 123926517449173376L);
        entityBuilder.property("description", PropertyType.String).id(4, 469690168161818367L);
        entityBuilder.property("followerCount", PropertyType.Int).id(5, 832323604121962844L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastUpdated", PropertyType.String).id(6, 1050110117114008887L);
        entityBuilder.property("defaultThumbnailUrl", PropertyType.String).id(7, 565920161174013008L);
        entityBuilder.property("isUserFollowing", PropertyType.Bool).id(10, 368453810439280946L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("key", PropertyType.String).id(13, 956313978871782336L);
        // playlistDetailsActions and curatorInfo are single strings, so any list or object they
        // carry is stored as text and cannot be queried by its parts.
        entityBuilder.property("playlistDetailsActions", PropertyType.String).id(14, 825080327624858465L);
        entityBuilder.property("curatorInfo", PropertyType.String).id(15, 365887433492830354L);
        entityBuilder.property("thumbnailUrl", PropertyType.String).id(16, 729169345783613772L);
        entityBuilder.entityDone();
    }

    /**
     * PlaylistItemsList ties a key and a NOT_NULL playlistItemsType to a trainingIds string.
     * Property ids 3 and 4 do not appear.
     */
    private static void buildEntityPlaylistItemsList(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PlaylistItemsList");
        entityBuilder.id(35, 376133838630660478L).lastPropertyId(6, 292104591938411469L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 756310084830040207L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 271622922065088384L);
        entityBuilder.property("playlistItemsType", PropertyType.Int).id(5, 848798354481927584L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("trainingIds", PropertyType.String).id(6, 292104591938411469L);
        entityBuilder.entityDone();
    }

    /**
     * UserMetrics keeps per-key counts: a NOT_NULL playlistCount, a transcriptMetrics string and a
     * NOT_NULL showPlayListSection flag, with ids 1 to 5 and none unused.
     */
    private static void buildEntityUserMetrics(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserMetrics");
        entityBuilder.id(37, 85285559460066331L).lastPropertyId(5, 1136863856909050471L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 740149000097107686L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 198238520473188166L);
        entityBuilder.property("playlistCount", PropertyType.Int).id(3, 787340511690308990L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("transcriptMetrics", PropertyType.String).id(4, 329765272974497504L);
        entityBuilder.property("showPlayListSection", PropertyType.Bool).id(5, 1136863856909050471L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * EPMPermissions holds six NOT_NULL booleans for goal and observation-checklist rights. It is
     * the target of Permissions.epm and, like Permissions, uses a self-assignable key.
     */
    private static void buildEntityEPMPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("EPMPermissions");
        entityBuilder.id(40, 295802297655421344L).lastPropertyId(7, 260364190173641876L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 228710096383657237L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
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

    /**
     * RecentlyOpenedSearchLoItem stores one training as a single string per row; ordering and any
     * limit on the list come from the keys and the code that reads them, not from this model.
     */
    private static void buildEntityRecentlyOpenedSearchLoItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("RecentlyOpenedSearchLoItem");
        entityBuilder.id(42, 406146809418441132L).lastPropertyId(2, 5899800479389658L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 905970028332322134L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("training", PropertyType.String).id(2, 5899800479389658L);
        entityBuilder.entityDone();
    }

    /**
     * RecentlySearched stores one searchText per row under a store-assigned key, with no unique
     * index, so the same text can be stored twice.
     */
    private static void buildEntityRecentlySearched(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("RecentlySearched");
        entityBuilder.id(43, 71431622559941097L).lastPropertyId(2, 1091239187500865858L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 362084771891743467L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("searchText", PropertyType.String).id(2, 1091239187500865858L);
        entityBuilder.entityDone();
    }

    /**
     * Observation holds one checklist observation: texts, due dates, rating settings, sync status
     * ints and approval flags. Its key is id at property 4, not property 1. Competency,
     * ObservationNote and ObservationHistoryItemDetails each point back here through a to-one
     * named observation.
     */
    private static void buildEntityObservation(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Observation");
        entityBuilder.id(45, 848756787994759147L).lastPropertyId(25, 408928710848818896L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("description", PropertyType.String).id(1, 839763440260527061L);
        entityBuilder.property("dueDate", PropertyType.String).id(2, 677514485782265252L);
        entityBuilder.property("dueDateFormatted", PropertyType.String).id(3, 687316395019570072L);
        // The first three properties come before the key in id order; that has no effect on
        // storage, since the key is found by its ID flag.
        entityBuilder.property("id", PropertyType.Long).id(4, 171953710813071968L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("modelId", PropertyType.Int).id(5, 19661589210382829L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("percentComplete", PropertyType.Int).id(6, 902644107016570271L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ratingOption", PropertyType.Int).id(7, 800073780211118299L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ratings", PropertyType.String).id(8, 176310224085567438L);
        entityBuilder.property("observationActions", PropertyType.String).id(9, 568749216685974575L);
        entityBuilder.property("showRating", PropertyType.Bool).id(10, 992719897985951700L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status", PropertyType.String).id(11, 1052429659512320785L);
        entityBuilder.property("statusId", PropertyType.Int).id(12, 447582464891855156L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(13, 350703480980105658L);
        // The link to ObserveePerson is property 14 with index 4. A row with no observee has
        // target id 0 and stays out of that index.
        entityBuilder.property("observeePersonId", "ObserveePerson", "observeePerson", PropertyType.Relation).id(14, 940043036278354094L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(4, 317973033842146483L);
        entityBuilder.property("observationId", PropertyType.Int).id(15, 352447970056001625L)
            .flags(PropertyFlags.NOT_NULL);
        // competencyValidationSyncStatus, noteSyncStatus and attachmentSyncStatus are NOT_NULL
        // ints, so a freshly created row reads 0 in each until code sets them.
        entityBuilder.property("competencyValidationSyncStatus", PropertyType.Int).id(16, 402162761474049263L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("noteSyncStatus", PropertyType.Int).id(17, 1056058420699742169L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("ratingDisplayType", PropertyType.Int).id(18, 11600034868874314L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("signaturePreference", PropertyType.String).id(19, 1055194909195697398L);
        entityBuilder.property("eSignature", PropertyType.String).id(20, 285249331179552091L);
        entityBuilder.property("attachmentSyncStatus", PropertyType.Int).id(21, 631085292300871594L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isChecklistSigned", PropertyType.Bool).id(22, 410404792041559759L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isManagerApprovalRequired", PropertyType.Bool).id(23, 620390138491673746L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isApprovalSubmittedInOffline", PropertyType.Bool).id(24, 1029615007065878850L)
            .flags(PropertyFlags.NOT_NULL);
        // managerId is a boxed Long and may be null, unlike the NOT_NULL ints above it.
        entityBuilder.property("managerId", PropertyType.Long).id(25, 408928710848818896L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * ObserveePerson holds the person being observed: name, photo, position, ref, key and
     * corpName. Property ids 4 and 7 do not appear. loggedInUserId and observeeId are NOT_NULL, so
     * rows for different signed-in users can share one store and be told apart by those columns.
     */
    private static void buildEntityObserveePerson(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ObserveePerson");
        entityBuilder.id(46, 767076759857488453L).lastPropertyId(11, 418550774561117142L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 933503922280661804L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("name", PropertyType.String).id(2, 763668727754860146L);
        entityBuilder.property("photo", PropertyType.String).id(3, 6032213870982578L);
        entityBuilder.property("position", PropertyType.String).id(5, 172392574494489658L);
        entityBuilder.property("ref", PropertyType.String).id(6, 132922403683308599L);
        entityBuilder.property("key", PropertyType.String).id(8, 420182638096356884L);
        entityBuilder.property("corpName", PropertyType.String).id(9, 600582495979679313L);
        entityBuilder.property("loggedInUserId", PropertyType.Long).id(10, 672363159854634191L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("observeeId", PropertyType.Int).id(11, 418550774561117142L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * RemoteKeys records, per key, corpName and signed-in user, the previous and next page keys
     * for paged loading of observations. Its shape matches MyChecklistRemoteKeys property for
     * property, but the two are separate entities with separate rows.
     */
    private static void buildEntityRemoteKeys(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("RemoteKeys");
        entityBuilder.id(47, 185297042802656002L).lastPropertyId(6, 842405451462082609L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 9484893775737757L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 1002741956486154807L);
        entityBuilder.property("corpName", PropertyType.String).id(3, 262951783345709208L);
        entityBuilder.property("loggedInUserId", PropertyType.Long).id(4, 322623183144056448L)
            .flags(PropertyFlags.NOT_NULL);
        // prevKey and nextKey are boxed ints, so null can mean "no page in that direction" while 0
        // stays a real page value.
        entityBuilder.property("prevKey", PropertyType.Int).id(5, 508404091986063464L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nextKey", PropertyType.Int).id(6, 842405451462082609L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * Competency groups competency items under one observation, with done and total item counts,
     * percent complete and an actions string. Its to-one observation is property 8, the last
     * property, with index 5.
     */
    private static void buildEntityCompetency(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Competency");
        entityBuilder.id(48, 26557307753291948L).lastPropertyId(8, 124686050992930354L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 472950086529071778L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("completedCompetencyItems", PropertyType.Int).id(2, 146685756378197572L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("competencyId", PropertyType.Int).id(3, 1042988362706990941L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("percentComplete", PropertyType.Int).id(4, 1005649487172947231L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(5, 1044683799206643158L);
        entityBuilder.property("totalCompetencyItems", PropertyType.Int).id(6, 1115481472338200156L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("competencyActions", PropertyType.String).id(7, 763727624198761305L);
        // CompetencyItem points at this entity through its own to-one, so items are found by
        // querying that index rather than by a list stored here.
        entityBuilder.property("observationId", "Observation", "observation", PropertyType.Relation).id(8, 124686050992930354L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(5, 234798975099365075L);
        entityBuilder.entityDone();
    }

    /**
     * CompetencyItem holds one rated or validated item of a competency. Property ids 5 and 18 do
     * not appear, and 19 (isChangedInOffline) is the last. The to-one competency is property 16
     * with index 6.
     */
    private static void buildEntityCompetencyItem(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CompetencyItem");
        entityBuilder.id(49, 128963754804881851L).lastPropertyId(19, 479545124365732323L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 525468890588879471L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("defaultValidationMethodId", PropertyType.Int).id(2, 812489830062278306L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("description", PropertyType.String).id(3, 425478630482856182L);
        entityBuilder.property("competencyItemId", PropertyType.Int).id(4, 615138763308901637L)
            .flags(PropertyFlags.NOT_NULL);
        // observationDate is a Date column, stored as milliseconds since the epoch, and may be
        // null.
        entityBuilder.property("observationDate", PropertyType.Date).id(6, 362008269494918022L);
        entityBuilder.property("observationMethods", PropertyType.String).id(7, 474112622029772358L);
        entityBuilder.property("observationType", PropertyType.String).id(8, 759477193616950323L);
        entityBuilder.property("observationTypeId", PropertyType.Int).id(9, 1150671492453865459L)
            .flags(PropertyFlags.NOT_NULL);
        // ratingValue is a boxed int, so "not rated" can be null instead of 0, while target is a
        // NOT_NULL double that reads 0.0 when unset.
        entityBuilder.property("ratingValue", PropertyType.Int).id(10, 1074733139571301426L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("target", PropertyType.Double).id(11, 300427970917224289L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("validationDateFormatted", PropertyType.String).id(12, 805868245632111166L);
        entityBuilder.property("validationId", PropertyType.Int).id(13, 958718612335936710L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("validatorId", PropertyType.Int).id(14, 1100803900111650005L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("validatorName", PropertyType.String).id(15, 942641102156573722L);
        entityBuilder.property("competencyId", "Competency", "competency", PropertyType.Relation).id(16, 267088558002978236L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(6, 1005661325053905728L);
        entityBuilder.property("validated", PropertyType.Bool).id(17, 108477150835200755L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isChangedInOffline", PropertyType.Bool).id(19, 479545124365732323L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * ObservationNote holds a note on an observation, plus fields for one attachment: its name,
     * url, local path, id, upload and download dates, and sync and download status. Property ids 1
     * to 23 appear with none unused. The to-one observation is property 11 with index 7.
     */
    private static void buildEntityObservationNote(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ObservationNote");
        entityBuilder.id(50, 866038630777674089L).lastPropertyId(23, 891445531746976098L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 878697201888501127L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("noteId", PropertyType.Int).id(2, 709401573870957951L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isVisible", PropertyType.Bool).id(3, 451822079042334074L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isVisibleByEmployee", PropertyType.Bool).id(4, 556931705615587033L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("linkedCompetencies", PropertyType.String).id(5, 43500321697681262L);
        entityBuilder.property("author", PropertyType.String).id(6, 145489317421448265L);
        entityBuilder.property("date", PropertyType.String).id(7, 960638717168630240L);
        entityBuilder.property("noteSaveStatus", PropertyType.String).id(8, 661070230701069366L);
        entityBuilder.property("actions", PropertyType.String).id(9, 309585870935774375L);
        entityBuilder.property("text", PropertyType.String).id(10, 105714431537908015L);
        entityBuilder.property("observationId", "Observation", "observation", PropertyType.Relation).id(11, 632956646664745223L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(7, 1013392614712936272L);
        // noteIdLong is a NOT_NULL long kept beside the NOT_NULL int noteId; they are two separate
        // columns and nothing here keeps them equal.
        entityBuilder.property("noteIdLong", PropertyType.Long).id(12, 345378988563663504L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("fileName", PropertyType.String).id(13, 638228387500880341L);
        entityBuilder.property("attachmentUrl", PropertyType.String).id(14, 252041784623016559L);
        entityBuilder.property("attachmentPath", PropertyType.String).id(15, 578143392649373549L);
        entityBuilder.property("attachmentId", PropertyType.Long).id(16, 968776247320865150L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // dateUploaded and dateDownloaded are Date columns, stored as milliseconds since the
        // epoch, and may be null.
        entityBuilder.property("dateUploaded", PropertyType.Date).id(17, 810055454252818803L);
        entityBuilder.property("dateDownloaded", PropertyType.Date).id(18, 1013661336011823580L);
        entityBuilder.property("attachmentSyncStatus", PropertyType.Int).id(19, 224432693596119014L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("attachmentDownloadStatus", PropertyType.Int).id(20, 1094026811245326155L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("userIdObservationIdPortalCompoundKey", PropertyType.String).id(21, 454026361975074977L);
        // isUploadedInOnline and isMOVFormatAndNotTranscoded are boxed booleans, so null is kept
        // apart from false.
        entityBuilder.property("isUploadedInOnline", PropertyType.Bool).id(22, 501181917256608911L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isMOVFormatAndNotTranscoded", PropertyType.Bool).id(23, 891445531746976098L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * CheckInsConfigurationModel keeps the check-ins settings for one portalUserKey: four boxed
     * permission booleans, settings and user strings and a no-reply address. Its key is
     * objectBoxID. Property id 8 does not appear, and 10 is the last.
     */
    private static void buildEntityCheckInsConfigurationModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInsConfigurationModel");
        entityBuilder.id(51, 1077330856490574811L).lastPropertyId(10, 304356812410518913L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxID", PropertyType.Long).id(1, 173506914988931677L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("canCreateConversations", PropertyType.Bool).id(2, 1096908974020473620L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("canManageConversationTemplates", PropertyType.Bool).id(3, 751758255382123850L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("canManageHomePageCustomization", PropertyType.Bool).id(4, 639983030835150338L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("canViewLearningRecommendations", PropertyType.Bool).id(5, 887177154873105321L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("checkInsSettings", PropertyType.String).id(6, 957181198606348935L);
        entityBuilder.property("noReplyEmailAddress", PropertyType.String).id(7, 1003143576054479999L);
        entityBuilder.property("user", PropertyType.String).id(9, 70061401187378610L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(10, 304356812410518913L);
        entityBuilder.entityDone();
    }

    /**
     * CheckInsLandingPageConfiguration stores first-time and returning-visit content strings for
     * one portalUserKey. Property id 4 does not appear, so portalUserKey holds 5.
     */
    private static void buildEntityCheckInsLandingPageConfiguration(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInsLandingPageConfiguration");
        entityBuilder.id(52, 425315089477575012L).lastPropertyId(5, 257499506241842633L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxID", PropertyType.Long).id(1, 822593450986929977L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("firstTimeExperienceContent", PropertyType.String).id(2, 1009615684099202632L);
        entityBuilder.property("returningExperienceContent", PropertyType.String).id(3, 762171087581712084L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(5, 257499506241842633L);
        entityBuilder.entityDone();
    }

    /**
     * CheckInsLocalization stores its items as a ByteVector, raw bytes in one column, so the store
     * cannot look inside them. Property id 3 does not appear.
     */
    private static void buildEntityCheckInsLocalization(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInsLocalization");
        entityBuilder.id(53, 392723249912783132L).lastPropertyId(4, 48519598814856478L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxID", PropertyType.Long).id(1, 274141687875712098L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("items", PropertyType.ByteVector).id(2, 290009053895490617L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(4, 48519598814856478L);
        entityBuilder.entityDone();
    }

    /**
     * ConversationModel holds one check-in conversation. Its store key is objectBoxId, while "id"
     * at property 8 is a plain string column with no index or uniqueness. Property ids 20 and 21
     * do not appear. currentMeetings is a ByteVector of raw bytes, and the date fields are
     * NOT_NULL longs that read 0 when unset.
     */
    private static void buildEntityConversationModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ConversationModel");
        entityBuilder.id(54, 21115165513705532L).lastPropertyId(26, 160226361448953934L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 287446707836947325L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("createdBy", PropertyType.String).id(2, 73030277903656561L);
        entityBuilder.property("createdDate", PropertyType.Long).id(3, 548359381464525214L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("currentMeetings", PropertyType.ByteVector).id(4, 982172999826903025L);
        entityBuilder.property("description", PropertyType.String).id(5, 91951400621491875L);
        entityBuilder.property("emailInviteConfiguration", PropertyType.String).id(6, 951091658613191843L);
        entityBuilder.property("frequency", PropertyType.String).id(7, 1101657418361385434L);
        entityBuilder.property("id", PropertyType.String).id(8, 1126778384038046209L);
        entityBuilder.property("isArchived", PropertyType.Bool).id(9, 179650472161289136L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isLocked", PropertyType.Bool).id(10, 167606585062321370L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("lastActivityDateUtc", PropertyType.Long).id(11, 563859270553307125L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastMeetingDate", PropertyType.Long).id(12, 1091803091148504943L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastModifiedBy", PropertyType.String).id(13, 345395589160433745L);
        entityBuilder.property("lastModifiedDate", PropertyType.Long).id(14, 1051301836840661230L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("participantData", PropertyType.String).id(15, 624469473706668122L);
        entityBuilder.property("templateId", PropertyType.String).id(16, 668798580159103287L);
        entityBuilder.property("title", PropertyType.String).id(17, 948110552807406860L);
        entityBuilder.property("version", PropertyType.Int).id(18, 926952442064285682L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("uniqueKey", PropertyType.String).id(19, 690379685151045887L);
        // This to-one and MeetingsSummaryModel.conversation are two separately stored target ids;
        // nothing in the model keeps them pointing at each other, so code must set both sides.
        entityBuilder.property("meetingsSummaryId", "MeetingsSummaryModel", "meetingsSummary", PropertyType.Relation).id(22, 979551983204692804L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(8, 1006436256674106972L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(23, 648613039326253007L);
        // user1 and user2 both target CheckInsUserModel, each with its own index (9 and 10), so a
        // query by either user uses a different index.
        entityBuilder.property("user1Id", "CheckInsUserModel", "user1", PropertyType.Relation).id(24, 1039465186547720810L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(9, 334572748221118992L);
        entityBuilder.property("user2Id", "CheckInsUserModel", "user2", PropertyType.Relation).id(25, 89388896250620542L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(10, 602309614292874595L);
        entityBuilder.property("recurrence", PropertyType.String).id(26, 160226361448953934L);
        // A to-many relation: relation id 5 with its uid, then the target entity id and uid, which
        // match CheckInsUserModel (63). Its links are stored apart from the entity's columns, so
        // it does not count toward lastPropertyId.
        entityBuilder.relation("participantList", 5, 870271500012242013L, 63, 915387985703978394L);
        entityBuilder.entityDone();
    }

    /**
     * FollowUpModel holds one follow-up item with assignee, content, due date, order and version.
     * Property id 17 does not appear. It has to-ones to ConversationModel (index 11) and to
     * CheckInNotes (index 12). createdDate is a Date while lastModifiedDate is a string, so the
     * two cannot be compared directly.
     */
    private static void buildEntityFollowUpModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FollowUpModel");
        entityBuilder.id(55, 376421909729247811L).lastPropertyId(20, 99791826295770894L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 1018328459793000676L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("assigneeId", PropertyType.String).id(2, 92926389286326966L);
        entityBuilder.property("completed", PropertyType.Bool).id(3, 485886089786590070L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("content", PropertyType.String).id(4, 138170428624568603L);
        entityBuilder.property("createdBy", PropertyType.String).id(5, 260428550131240597L);
        entityBuilder.property("createdDate", PropertyType.Date).id(6, 258514579101698280L);
        entityBuilder.property("dueDate", PropertyType.String).id(7, 357838723790385041L);
        entityBuilder.property("id", PropertyType.String).id(8, 479800981833208403L);
        entityBuilder.property("lastModifiedBy", PropertyType.String).id(9, 934998916058977486L);
        entityBuilder.property("lastModifiedDate", PropertyType.String).id(10, 843762400449479127L);
        entityBuilder.property("meetingId", PropertyType.String).id(11, 809141794526270657L);
        entityBuilder.property("order", PropertyType.Int).id(12, 855627380716596955L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("ownerId", PropertyType.String).id(13, 502993582930226185L);
        entityBuilder.property("topicId", PropertyType.String).id(14, 9090608612188562L);
        entityBuilder.property("version", PropertyType.Int).id(15, 912070906696154204L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("conversationId", "ConversationModel", "conversation", PropertyType.Relation).id(16, 474013649105141098L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(11, 574238293891384480L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(18, 374465059761875079L);
        entityBuilder.property("noteId", "CheckInNotes", "note", PropertyType.Relation).id(19, 6831537519997034L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(12, 589101841727725503L);
        // isLoading is NOT_NULL, so a stored row reads false unless code set it before put.
        entityBuilder.property("isLoading", PropertyType.Bool).id(20, 99791826295770894L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * MeetingsSummaryModel keeps the days to and from meetings, the next and previous meeting
     * dates as NOT_NULL longs, and the meeting ids as strings. Property id 10 does not appear. Its
     * to-one conversation is property 9 with index 13.
     */
    private static void buildEntityMeetingsSummaryModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MeetingsSummaryModel");
        entityBuilder.id(56, 294302570676886945L).lastPropertyId(11, 545216735952320978L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 921009012960153506L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("daysFromLastMeeting", PropertyType.Int).id(2, 275730126936234388L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("daysToNextMeeting", PropertyType.Int).id(3, 1035446446090034852L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isNextMeetingCreated", PropertyType.Bool).id(4, 841052014792414897L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nextMeetingDate", PropertyType.Long).id(5, 723528172834583979L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("nextMeetingId", PropertyType.String).id(6, 12146459596062049L);
        entityBuilder.property("pastMeetingDate", PropertyType.Long).id(7, 293266254057346646L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pastMeetingId", PropertyType.String).id(8, 824158935996710103L);
        entityBuilder.property("conversationId", "ConversationModel", "conversation", PropertyType.Relation).id(9, 980422545676439198L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(13, 128004845668859977L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(11, 545216735952320978L);
        entityBuilder.entityDone();
    }

    /**
     * CheckInsUserModel holds one person in check-ins. objectBoxId is the store key, and "id" at
     * property 7 is a separate NOT_NULL long. Property id 2 does not appear. It is the target of
     * ConversationModel.user1, user2 and participantList, and of CheckInsUserModelIdsList.users.
     */
    private static void buildEntityCheckInsUserModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInsUserModel");
        entityBuilder.id(63, 915387985703978394L).lastPropertyId(17, 730174380956663632L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 957807292070531085L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("uniqueKey", PropertyType.String).id(3, 885372226567607753L);
        entityBuilder.property("active", PropertyType.Bool).id(4, 496111248166183379L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("email", PropertyType.String).id(5, 721859494081553166L);
        entityBuilder.property("firstName", PropertyType.String).id(6, 654263324795334718L);
        entityBuilder.property("id", PropertyType.Long).id(7, 108111220814125671L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastName", PropertyType.String).id(8, 1031048479784118660L);
        entityBuilder.property("managerId", PropertyType.Long).id(9, 431242035450187742L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("pictureUrl", PropertyType.String).id(10, 355676646553288542L);
        entityBuilder.property("position", PropertyType.String).id(11, 1004081873607440133L);
        entityBuilder.property("ref", PropertyType.String).id(12, 840290086291201352L);
        entityBuilder.property("timeZoneCode", PropertyType.String).id(13, 499202609257933007L);
        // timeZoneUtcOffset, timezoneId, active and unknown are boxed, so each can be null;
        // managerId is a boxed long too.
        entityBuilder.property("timeZoneUtcOffset", PropertyType.Double).id(14, 913381085059404334L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("timezoneId", PropertyType.Int).id(15, 363655009726181359L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("unknown", PropertyType.Bool).id(16, 12429812940631945L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("portalUserKey", PropertyType.String).id(17, 730174380956663632L);
        // conversations (relation 7) and sharedConversations (relation 9) both target
        // ConversationModel (entity 54) but are stored apart, so a conversation can sit in one
        // list, both or neither.
        entityBuilder.relation("conversations", 7, 541135226914391226L, 54, 21115165513705532L);
        entityBuilder.relation("sharedConversations", 9, 606575840618704809L, 54, 21115165513705532L);
        entityBuilder.entityDone();
    }

    /**
     * CheckInsUserModelIdsList groups users under a uniqueKey, a NOT_NULL type and a
     * portalUserKey. Property ids 2 and 5 do not appear.
     */
    private static void buildEntityCheckInsUserModelIdsList(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInsUserModelIdsList");
        entityBuilder.id(64, 1108877904269622385L).lastPropertyId(6, 1085424387904159389L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 673730901527203324L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("uniqueKey", PropertyType.String).id(3, 367805243463591797L);
        entityBuilder.property("type", PropertyType.Int).id(4, 330593535474213041L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(6, 1085424387904159389L);
        // users is to-many relation 8 to CheckInsUserModel (63), so the list keeps links to stored
        // rows, not copies of them.
        entityBuilder.relation("users", 8, 386976563039655731L, 63, 915387985703978394L);
        entityBuilder.entityDone();
    }

    /**
     * MyChecklistFilterModel keeps the sort order, sort field and NOT_NULL showCompleted flag of a
     * checklist screen for one key, with ids 1 to 5 and none unused.
     */
    private static void buildEntityMyChecklistFilterModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MyChecklistFilterModel");
        entityBuilder.id(65, 207566472315806901L).lastPropertyId(5, 1024468785795919207L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 22972418685504782L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 697719483359164193L);
        entityBuilder.property("sortOrder", PropertyType.String).id(3, 983725435121208053L);
        entityBuilder.property("sortBy", PropertyType.String).id(4, 358101651595776510L);
        entityBuilder.property("showCompleted", PropertyType.Bool).id(5, 1024468785795919207L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * MyChecklistRemoteKeys keeps paging keys like RemoteKeys, but in its own entity, so clearing
     * one does not touch the other.
     */
    private static void buildEntityMyChecklistRemoteKeys(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("MyChecklistRemoteKeys");
        entityBuilder.id(66, 1068340691723312374L).lastPropertyId(6, 262586512188847671L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1152655246829685426L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 126586602889191829L);
        entityBuilder.property("corpName", PropertyType.String).id(3, 1084901912175665251L);
        entityBuilder.property("loggedInUserId", PropertyType.Long).id(4, 666918344682531577L)
            .flags(PropertyFlags.NOT_NULL);
        // prevKey and nextKey are boxed ints so that null can mean no page in that direction.
        entityBuilder.property("prevKey", PropertyType.Int).id(5, 206938133132697532L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nextKey", PropertyType.Int).id(6, 262586512188847671L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * ObservationAttachments holds one attachment of an observation: name, owner, urls, local
     * path, ids, dates, size and four status ints. Property ids 1 to 18 appear with none unused.
     * No relation links it to Observation; rows are tied to observations only through strings such
     * as userIdObservationIdPortalCompoundKey.
     */
    private static void buildEntityObservationAttachments(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ObservationAttachments");
        entityBuilder.id(67, 441841790724541845L).lastPropertyId(18, 75172478373648829L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 151460591668374851L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("fileName", PropertyType.String).id(2, 492051544673922846L);
        entityBuilder.property("ownerName", PropertyType.String).id(3, 87143693081135950L);
        entityBuilder.property("addedByUserId", PropertyType.Long).id(4, 559773862516281597L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("allowDelete", PropertyType.Bool).id(5, 753800249976759171L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("attachmentUrl", PropertyType.String).id(6, 42358222805518870L);
        entityBuilder.property("attachmentPath", PropertyType.String).id(7, 1120171770080142978L);
        entityBuilder.property("attachmentId", PropertyType.Long).id(8, 908188114962725138L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // dateUploaded and dateDownloaded are Date columns stored as milliseconds since the epoch;
        // fileSize and addedByUserId are boxed longs that may be null.
        entityBuilder.property("dateUploaded", PropertyType.Date).id(9, 505157499520837277L);
        entityBuilder.property("dateDownloaded", PropertyType.Date).id(10, 452530135882236652L);
        entityBuilder.property("fileSize", PropertyType.Long).id(11, 924602352125155096L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // The sync, save, download and delete statuses are NOT_NULL ints, so a new row starts at 0
        // in each.
        entityBuilder.property("attachmentSyncStatus", PropertyType.Int).id(12, 3295637564788519L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("attachmentSaveStatus", PropertyType.Int).id(13, 939059742632611904L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("attachmentDownloadStatus", PropertyType.Int).id(14, 88528265186392624L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("attachmentDeleteStatus", PropertyType.Int).id(15, 200423449612220866L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("userIdObservationIdPortalCompoundKey", PropertyType.String).id(16, 807481824513722814L);
        entityBuilder.property("addedByAdmin", PropertyType.Bool).id(17, 787970742910070793L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isUploadedInOnline", PropertyType.Bool).id(18, 75172478373648829L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * AttachmentPreferencesEntity stores the size and count limits and supported file types for
     * note and observation attachments, per corpName. The limits are NOT_NULL, so a missing limit
     * reads 0.
     */
    private static void buildEntityAttachmentPreferencesEntity(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AttachmentPreferencesEntity");
        entityBuilder.id(68, 508890902477316606L).lastPropertyId(8, 702368366499147421L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 256184671386119901L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("corpName", PropertyType.String).id(2, 653199108905939818L);
        entityBuilder.property("noteAttachmentSizeLimit", PropertyType.Long).id(3, 975552944072632063L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("noteAttachmentCountLimit", PropertyType.Int).id(4, 204555827972168165L)
            .flags(PropertyFlags.NOT_NULL);
        // A StringVector stores a list of strings as separate values rather than one joined
        // string; NON_PRIMITIVE_TYPE lets the list itself be null.
        entityBuilder.property("noteAttachmentSupportedFiles", PropertyType.StringVector).id(5, 1049283852383881206L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("observationAttachmentSizeLimit", PropertyType.Long).id(6, 509306473784402987L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("observationAttachmentCountLimit", PropertyType.Int).id(7, 136557320729720971L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("observationAttachmentSupportedFiles", PropertyType.StringVector).id(8, 702368366499147421L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * CheckInsTemplateModel holds one conversation template for a portalUserKey: texts, frequency,
     * recurrence, guidance, title and topics. "id" is a string column separate from the
     * objectBoxID key, and isLocked is a boxed boolean that may be null. Ids run 1 to 13 with none
     * unused.
     */
    private static void buildEntityCheckInsTemplateModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInsTemplateModel");
        entityBuilder.id(69, 92058439386076164L).lastPropertyId(13, 889656146374377423L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxID", PropertyType.Long).id(1, 262259394346732829L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 217069882418034888L);
        entityBuilder.property("uniqueKey", PropertyType.String).id(3, 616432413543538317L);
        entityBuilder.property("description", PropertyType.String).id(4, 485113493266890217L);
        entityBuilder.property("emailInviteConfiguration", PropertyType.String).id(5, 385677888072724290L);
        entityBuilder.property("fallbackCultureName", PropertyType.String).id(6, 140352466980927518L);
        entityBuilder.property("frequency", PropertyType.String).id(7, 72474082492678452L);
        entityBuilder.property("id", PropertyType.String).id(8, 114246624304575182L);
        entityBuilder.property("isLocked", PropertyType.Bool).id(9, 726634878549258270L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("recurrence", PropertyType.String).id(10, 746349194480748302L);
        entityBuilder.property("guidanceResources", PropertyType.String).id(11, 581523157261156021L);
        entityBuilder.property("title", PropertyType.String).id(12, 282652768779696478L);
        entityBuilder.property("topics", PropertyType.String).id(13, 889656146374377423L);
        entityBuilder.entityDone();
    }

    /**
     * Meeting holds one check-in meeting, with its dates and times as NOT_NULL longs that read 0
     * when unset. It has to-ones to ConversationModel (index 14) and PersonalNote (index 15). "id"
     * is a string column apart from the objectBoxId key. Ids run 1 to 23 with none unused.
     */
    private static void buildEntityMeeting(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Meeting");
        entityBuilder.id(70, 107463690445665419L).lastPropertyId(23, 34975823655595672L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 97108996310453650L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 640795867530297576L);
        entityBuilder.property("id", PropertyType.String).id(3, 371659432975694180L);
        entityBuilder.property("version", PropertyType.Int).id(4, 1123942428559280631L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("createdBy", PropertyType.String).id(5, 98836855156186574L);
        entityBuilder.property("createdDate", PropertyType.Long).id(6, 209893596267925859L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastModifiedBy", PropertyType.String).id(7, 111784161034583768L);
        entityBuilder.property("lastModifiedDate", PropertyType.Long).id(8, 1075298161067593970L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastActivityDateUtc", PropertyType.Long).id(9, 579452396831564075L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status", PropertyType.String).id(10, 1144081736847028836L);
        entityBuilder.property("location", PropertyType.String).id(11, 1150436534673309389L);
        entityBuilder.property("meetingDate", PropertyType.Long).id(12, 725223718180359140L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("meetingStartDateTime", PropertyType.Long).id(13, 117710825628566674L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("meetingEndDateTime", PropertyType.Long).id(14, 603828593646698396L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("timeZoneId", PropertyType.Int).id(15, 29003588960189544L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("meetingTimesIncluded", PropertyType.Bool).id(16, 1141425396699774034L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("sequence", PropertyType.Int).id(17, 1122337960243645927L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("localMeetingStartDateTime", PropertyType.Long).id(18, 1133054781123827638L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("localMeetingEndDateTime", PropertyType.Long).id(19, 1013681235334887663L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastSentIndividualInviteDateTime", PropertyType.Long).id(20, 952855392308499484L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastSentIndividualInviteBy", PropertyType.Long).id(21, 721758975015859268L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("conversationId", "ConversationModel", "conversation", PropertyType.Relation).id(22, 30885307234899383L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(14, 1047755365340291253L);
        // PersonalNote.meeting points back at Meeting with its own stored id, so the two links are
        // separate, and code must set both for the pair to agree.
        entityBuilder.property("personalNoteId", "PersonalNote", "personalNote", PropertyType.Relation).id(23, 34975823655595672L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(15, 717365446539460461L);
        entityBuilder.entityDone();
    }

    /**
     * ObservationHistoryItemDetails holds one history entry of an observation: actor, action,
     * comment, status and message, with a NOT_NULL long actionId. Its to-one observation is
     * property 10, the last, with index 16.
     */
    private static void buildEntityObservationHistoryItemDetails(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ObservationHistoryItemDetails");
        entityBuilder.id(71, 718966144365973245L).lastPropertyId(10, 1068862685782740826L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 972134842752497966L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("actorName", PropertyType.String).id(2, 279186671561047809L);
        entityBuilder.property("actorUserName", PropertyType.String).id(3, 800332194435728660L);
        entityBuilder.property("actionDate", PropertyType.String).id(4, 700609503385400524L);
        entityBuilder.property("actionName", PropertyType.String).id(5, 457580002697368197L);
        entityBuilder.property("comment", PropertyType.String).id(6, 147137128793348683L);
        entityBuilder.property("status", PropertyType.String).id(7, 661673775983744878L);
        entityBuilder.property("actionId", PropertyType.Long).id(8, 915803023808452045L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("message", PropertyType.String).id(9, 1040285521914080077L);
        entityBuilder.property("observationId", "Observation", "observation", PropertyType.Relation).id(10, 1068862685782740826L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(16, 492560910150096997L);
        entityBuilder.entityDone();
    }

    /**
     * TimezoneModel holds one time zone for a portalUserKey: description, name and a NOT_NULL int
     * "id", which is separate from the objectBoxId key, so two rows can hold the same time zone
     * id.
     */
    private static void buildEntityTimezoneModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TimezoneModel");
        entityBuilder.id(72, 164747815379385320L).lastPropertyId(6, 1022629922029082456L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 277890114495161785L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 440387733806124577L);
        entityBuilder.property("uniqueKey", PropertyType.String).id(3, 106263365860425521L);
        entityBuilder.property("description", PropertyType.String).id(4, 766013100321327122L);
        entityBuilder.property("id", PropertyType.Int).id(5, 131560840732455171L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("name", PropertyType.String).id(6, 1022629922029082456L);
        entityBuilder.entityDone();
    }

    /**
     * Topic holds one topic of a conversation, with order, guidance, title and creation and change
     * data. The dates are NOT_NULL longs; version, order and isArchived are boxed. Its to-one
     * conversation is property 13 with index 17.
     */
    private static void buildEntityTopic(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Topic");
        entityBuilder.id(73, 567800798855600658L).lastPropertyId(13, 754590068562785803L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 508472529122187523L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 733618192627288120L);
        entityBuilder.property("id", PropertyType.String).id(3, 1114758293486513724L);
        entityBuilder.property("version", PropertyType.Int).id(4, 201614163151213610L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("order", PropertyType.Int).id(5, 961015159121178681L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("guidance", PropertyType.String).id(6, 666011489488797034L);
        entityBuilder.property("title", PropertyType.String).id(7, 509257508890758416L);
        entityBuilder.property("isArchived", PropertyType.Bool).id(8, 19659378442574007L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("createdBy", PropertyType.String).id(9, 731444705648741173L);
        entityBuilder.property("createdDate", PropertyType.Long).id(10, 520333550201216134L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("lastModifiedBy", PropertyType.String).id(11, 384374952114423580L);
        entityBuilder.property("lastModifiedDate", PropertyType.Long).id(12, 773978086170717584L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("conversationId", "ConversationModel", "conversation", PropertyType.Relation).id(13, 754590068562785803L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(17, 607773359096982708L);
        entityBuilder.entityDone();
    }

    /**
     * CheckInNotes holds a note's content, owner, topic and meeting ids, a save status and its
     * dates. It has no to-ones of its own and is reached through FollowUpModel.note. version is
     * NOT_NULL here while saveStatus is boxed.
     */
    private static void buildEntityCheckInNotes(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CheckInNotes");
        entityBuilder.id(74, 172872176107073007L).lastPropertyId(13, 123005399639371604L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 16049697429494566L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 847381856899263741L);
        entityBuilder.property("saveStatus", PropertyType.Int).id(3, 645250180166588187L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("ownerId", PropertyType.String).id(4, 641898150412861840L);
        entityBuilder.property("topicId", PropertyType.String).id(5, 167120818960882264L);
        entityBuilder.property("version", PropertyType.Int).id(6, 53149343897678423L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("meetingId", PropertyType.String).id(7, 815383350126270252L);
        entityBuilder.property("content", PropertyType.String).id(8, 1016805636497201429L);
        entityBuilder.property("createdBy", PropertyType.String).id(9, 765643888404903486L);
        // createdDate, lastModifiedDate and lastModifiedDateUtc are Date columns stored as
        // milliseconds since the epoch, unlike PersonalNote, which keeps the same three as
        // strings.
        entityBuilder.property("createdDate", PropertyType.Date).id(10, 901206228814297384L);
        entityBuilder.property("lastModifiedBy", PropertyType.String).id(11, 413422483344446027L);
        entityBuilder.property("lastModifiedDate", PropertyType.Date).id(12, 472797220125314804L);
        entityBuilder.property("lastModifiedDateUtc", PropertyType.Date).id(13, 123005399639371604L);
        entityBuilder.entityDone();
    }

    /**
     * PersonalNote holds a private meeting note with content, owner and dates as strings. Property
     * id 9 does not appear. Its to-one meeting is property 12 with index 18; noteMeetingId at 13
     * is a separate plain string and is not kept in step with that link.
     */
    private static void buildEntityPersonalNote(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PersonalNote");
        entityBuilder.id(75, 252575503911038815L).lastPropertyId(14, 907417357244316284L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 19948903187950456L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 390456634206322569L);
        entityBuilder.property("content", PropertyType.String).id(3, 861027336067651867L);
        entityBuilder.property("createdBy", PropertyType.String).id(4, 832439944098350814L);
        entityBuilder.property("createdDate", PropertyType.String).id(5, 45157106114919114L);
        entityBuilder.property("lastModifiedBy", PropertyType.String).id(6, 229091791050904824L);
        entityBuilder.property("lastModifiedDate", PropertyType.String).id(7, 887100306514288176L);
        entityBuilder.property("lastModifiedDateUtc", PropertyType.String).id(8, 18439748962929541L);
        entityBuilder.property("ownerId", PropertyType.Int).id(10, 609723223279182601L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("version", PropertyType.Int).id(11, 307233882147213499L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("meetingId", "Meeting", "meeting", PropertyType.Relation).id(12, 666303279654166383L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(18, 847571311435393774L);
        entityBuilder.property("noteMeetingId", PropertyType.String).id(13, 386745671612434438L);
        // saveStatus is NOT_NULL here, so a new note reads 0 until code sets it.
        entityBuilder.property("saveStatus", PropertyType.Int).id(14, 907417357244316284L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * Features links one portalUserKey to an LXPFeature (index 19) and a PerformanceFeature (index
     * 20). User.features points at this entity, so a user reaches those flags through two to-one
     * steps.
     */
    private static void buildEntityFeatures(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Features");
        entityBuilder.id(76, 1135814170877722968L).lastPropertyId(4, 877790396793051756L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 505992494590511454L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("lxpId", "LXPFeature", "lxp", PropertyType.Relation).id(2, 767323044014296612L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(19, 474316006079958328L);
        entityBuilder.property("performanceId", "PerformanceFeature", "performance", PropertyType.Relation).id(3, 128524103619016612L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(20, 978846984909412848L);
        entityBuilder.property("portalUserKey", PropertyType.String).id(4, 877790396793051756L);
        entityBuilder.entityDone();
    }

    /**
     * LXPFeature holds a single NOT_NULL EnableLXPFeeds flag per portalUserKey, read false when
     * never set.
     */
    private static void buildEntityLXPFeature(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("LXPFeature");
        entityBuilder.id(77, 1084318111527402782L).lastPropertyId(3, 964540850963869960L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 515804287558001887L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("EnableLXPFeeds", PropertyType.Bool).id(2, 645291257503127266L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(3, 964540850963869960L);
        entityBuilder.entityDone();
    }

    /**
     * PerformanceFeature holds NOT_NULL goal, observation-checklist and check-in switches per
     * portalUserKey, so each reads false when never set.
     */
    private static void buildEntityPerformanceFeature(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PerformanceFeature");
        entityBuilder.id(78, 452036187585658951L).lastPropertyId(5, 530548246321032403L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 845876991304015566L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("EnableGoal", PropertyType.Bool).id(2, 802490503227062832L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("EnableObservationCheckList", PropertyType.Bool).id(3, 1003270480432427708L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("EnableCheckIn", PropertyType.Bool).id(4, 1096586490153564308L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("portalUserKey", PropertyType.String).id(5, 530548246321032403L);
        entityBuilder.entityDone();
    }

    /**
     * EventDetail holds the detail view of an instructor-led event: counts, contact, number,
     * provider, credits, prices, languages and texts. Ids run 1 to 21 with none unused. Its
     * numbers and booleans are all boxed, so any of them may be null.
     */
    private static void buildEntityEventDetail(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("EventDetail");
        entityBuilder.id(79, 432181046653964406L).lastPropertyId(21, 349303355496783174L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 231083004083982337L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 418052137478551394L);
        entityBuilder.property("totalSessions", PropertyType.Int).id(3, 1134141543500872845L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("trainingContact", PropertyType.String).id(4, 260711631891136618L);
        entityBuilder.property("eventNumber", PropertyType.String).id(5, 630643213646346563L);
        entityBuilder.property("provider", PropertyType.String).id(6, 1040031352535424772L);
        // credits is a nullable Double here, while TrainingDetail keeps credits as a nullable int.
        entityBuilder.property("credits", PropertyType.Double).id(7, 771047622963908639L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userSettings", PropertyType.String).id(8, 1015587605794591368L);
        entityBuilder.property("isMobile", PropertyType.Bool).id(9, 116751514994788291L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("availableLanguages", PropertyType.String).id(10, 70558940810339122L);
        entityBuilder.property("durationString", PropertyType.String).id(11, 358647069498628885L);
        entityBuilder.property("priceString", PropertyType.String).id(12, 527203618658937744L);
        entityBuilder.property("priceTrainingUnit", PropertyType.String).id(13, 560558245161702757L);
        entityBuilder.property("subjectsString", PropertyType.String).id(14, 1006107034604675065L);
        entityBuilder.property("title", PropertyType.String).id(15, 247987142705288929L);
        entityBuilder.property("objectivesString", PropertyType.String).id(16, 1010623476185012502L);
        entityBuilder.property("sessionTrainingIdList", PropertyType.String).id(17, 282105640683624593L);
        entityBuilder.property("averageRating", PropertyType.Float).id(18, 1676569614688645L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("description", PropertyType.String).id(19, 54584515569554819L);
        entityBuilder.property("descriptionUnformatted", PropertyType.String).id(20, 569085539178339040L);
        entityBuilder.property("priceIsZero", PropertyType.Bool).id(21, 349303355496783174L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * SessionDetail holds one session of an event, with 38 properties and ids 1 to 38 none unused.
     * Its four booleans (hasAvailableSeats, isInUserTranscript, isMobile, isVilt) are NOT_NULL,
     * and the counts, credits and rating are boxed. IltPart points at this entity through its
     * to-one sessionDetail.
     */
    private static void buildEntitySessionDetail(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SessionDetail");
        entityBuilder.id(80, 497864131697718719L).lastPropertyId(38, 477838151975638703L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 748324233310524233L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 999985389347300388L);
        entityBuilder.property("availableLanguagesString", PropertyType.String).id(3, 486780251165343739L);
        entityBuilder.property("credits", PropertyType.Double).id(4, 981867579488147971L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("description", PropertyType.String).id(5, 657657126441641367L);
        entityBuilder.property("durationString", PropertyType.String).id(6, 207259140074978829L);
        entityBuilder.property("hasAvailableSeats", PropertyType.Bool).id(7, 527023475884713940L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isInUserTranscript", PropertyType.Bool).id(8, 510769830842961668L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isMobile", PropertyType.Bool).id(9, 705015930379360648L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isVilt", PropertyType.Bool).id(10, 212117657610036657L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("loId", PropertyType.String).id(11, 284232414877490182L);
        entityBuilder.property("eventLoId", PropertyType.String).id(12, 132188831818497381L);
        entityBuilder.property("locationAddressString", PropertyType.String).id(13, 1145033169547503212L);
        entityBuilder.property("locationString", PropertyType.String).id(14, 1073664157500606672L);
        entityBuilder.property("locator", PropertyType.Int).id(15, 178684208395618928L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("noShowPenaltyString", PropertyType.String).id(16, 662956623765736435L);
        entityBuilder.property("numberOfRegisteredUsers", PropertyType.Int).id(17, 209317776682722076L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("numberOfSeatsAvailable", PropertyType.Int).id(18, 97044186079337255L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("partsCountString", PropertyType.String).id(19, 459594351844065598L);
        entityBuilder.property("priceIsZero", PropertyType.Bool).id(20, 103905799451678355L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("priceString", PropertyType.String).id(21, 625813441503380937L);
        entityBuilder.property("priceWithTrainingUnitsString", PropertyType.String).id(22, 305230831630495657L);
        entityBuilder.property("provider", PropertyType.String).id(23, 1125991108934853397L);
        entityBuilder.property("registrationDeadlineLocalFullString", PropertyType.String).id(24, 936441562282475631L);
        entityBuilder.property("registrationMaximum", PropertyType.Int).id(25, 237070276288830157L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("sessionId", PropertyType.String).id(26, 1041870700215063904L);
        entityBuilder.property("subjectsString", PropertyType.String).id(27, 191723116029588176L);
        entityBuilder.property("startEndLocalFullString", PropertyType.String).id(28, 265687205337239931L);
        entityBuilder.property("thumbnailImage", PropertyType.String).id(29, 974527464939189075L);
        entityBuilder.property("title", PropertyType.String).id(30, 908615062390082195L);
        entityBuilder.property("userLoDueDate", PropertyType.String).id(31, 484526398617139521L);
        entityBuilder.property("userLoStatus", PropertyType.String).id(32, 20940962009944446L);
        // withdrawlPenalties and withdrawlRefunds are nullable StringVector lists; the names are
        // spelled that way in the model and must match the fields as they are.
        entityBuilder.property("withdrawlPenalties", PropertyType.StringVector).id(33, 48384514209842327L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("withdrawlRefunds", PropertyType.StringVector).id(34, 884824232475339149L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("trainingContact", PropertyType.String).id(35, 313964588365486653L);
        entityBuilder.property("userSettings", PropertyType.String).id(36, 1141574866052192842L);
        entityBuilder.property("averageRating", PropertyType.Float).id(37, 984545880145930049L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("descriptionUnformatted", PropertyType.String).id(38, 477838151975638703L);
        entityBuilder.entityDone();
    }

    /**
     * IltPart holds one part of a session: description, instructors, location strings, map url,
     * time and title. Its to-one sessionDetail is property 10, the last, with index 21.
     */
    private static void buildEntityIltPart(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("IltPart");
        entityBuilder.id(81, 148756265036339199L).lastPropertyId(10, 851479439283199650L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 436503864832961414L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 844039184123102220L);
        entityBuilder.property("description", PropertyType.String).id(3, 970228195600344591L);
        entityBuilder.property("instructorsString", PropertyType.String).id(4, 587778854991833348L);
        entityBuilder.property("locationAddressString", PropertyType.String).id(5, 74357949527244524L);
        entityBuilder.property("locationMapUrl", PropertyType.String).id(6, 960573231342048133L);
        entityBuilder.property("locationString", PropertyType.String).id(7, 96553439930393069L);
        entityBuilder.property("startEndLocalFullString", PropertyType.String).id(8, 198969266117582247L);
        entityBuilder.property("title", PropertyType.String).id(9, 928558508434910013L);
        entityBuilder.property("sessionDetailId", "SessionDetail", "sessionDetail", PropertyType.Relation).id(10, 851479439283199650L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(21, 839839811603488217L);
        entityBuilder.entityDone();
    }

    /**
     * SkillsPermissions holds 14 NOT_NULL skill rights per portalUserKey, so each reads false
     * unless set. User.skillsPermissions points at this entity.
     */
    private static void buildEntitySkillsPermissions(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SkillsPermissions");
        entityBuilder.id(82, 1119247326528354176L).lastPropertyId(16, 132050310294994423L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 214597351986611708L)
            .flags(PropertyFlags.ID);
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

    /**
     * GalaxyConfiguration holds the full configuration and profile for one portalUserKey. Property
     * id 40 does not appear, and 67 (multiAssignmentFlow) is the last, so a new property takes 68.
     * Most values are boxed or strings and may be null; the few NOT_NULL ones read 0 or false when
     * unset.
     */
    private static void buildEntityGalaxyConfiguration(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("GalaxyConfiguration");
        entityBuilder.id(84, 487600024605166036L).lastPropertyId(67, 692800713536622797L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxID", PropertyType.Long).id(1, 12714961317483768L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 406015117048577357L);
        entityBuilder.property("orgId", PropertyType.Long).id(3, 336285413720788365L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("orgName", PropertyType.String).id(4, 1009634409879150876L);
        entityBuilder.property("description", PropertyType.String).id(5, 915974409942215576L);
        entityBuilder.property("isOpen", PropertyType.Bool).id(6, 552538202434027574L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("feeds", PropertyType.String).id(7, 231017791245619076L);
        entityBuilder.property("allowedMediaMimeTypes", PropertyType.String).id(8, 379080878873573994L);
        entityBuilder.property("userInfoId", PropertyType.Long).id(9, 196393640117442012L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("email", PropertyType.String).id(10, 295100340039662372L);
        entityBuilder.property("name", PropertyType.String).id(11, 980389386424815381L);
        entityBuilder.property("handle", PropertyType.String).id(12, 444438463411584440L);
        entityBuilder.property("isSuspended", PropertyType.Bool).id(13, 681306645177739559L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("followingCount", PropertyType.Long).id(14, 1101783089732097105L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("followersCount", PropertyType.Long).id(15, 453175957032183162L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // roles, rolesDefaultNames and permissions are nullable StringVector lists, stored as
        // separate strings instead of one joined string.
        entityBuilder.property("roles", PropertyType.StringVector).id(16, 1104107926677488472L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("rolesDefaultNames", PropertyType.StringVector).id(17, 539058403266963388L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("permissions", PropertyType.StringVector).id(18, 73805315690154725L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("onboardingCompleted", PropertyType.Bool).id(19, 298164322015105110L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("step", PropertyType.Long).id(20, 180215094323963684L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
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
        entityBuilder.property("configServiceEnabled", PropertyType.Bool).id(33, 602740484351137544L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("multilingualContent", PropertyType.Bool).id(34, 119883927779442608L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("avatarImages", PropertyType.String).id(35, 981172664373702070L);
        entityBuilder.property("pictureUrl", PropertyType.String).id(36, 1152786813811523622L);
        entityBuilder.property("isWalletEnabled", PropertyType.Bool).id(37, 199795040240170698L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("enableSmartCardPriceField", PropertyType.Bool).id(38, 942661133222007524L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("enabledBIA", PropertyType.Bool).id(39, 482018346575226487L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("skillLevelsLocalisation", PropertyType.String).id(41, 1070387893644061386L);
        entityBuilder.property("isContentTypeStandardizationEnable", PropertyType.Bool).id(42, 347515920416970744L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("organizationStandardTypes", PropertyType.String).id(43, 1053913922379651136L);
        entityBuilder.property("discoverCarousels", PropertyType.String).id(44, 1127616106875244545L);
        entityBuilder.property("config", PropertyType.String).id(45, 32775380069861723L);
        entityBuilder.property("hideChannelFollowersList", PropertyType.Bool).id(46, 408428817174711442L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showChannelCurators", PropertyType.Bool).id(47, 551605646989768212L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("showChannelResumeLearning", PropertyType.Bool).id(48, 396339961808420781L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("csodEclSourceId", PropertyType.String).id(49, 893176273784144647L);
        entityBuilder.property("isMediaHubEnabled", PropertyType.Bool).id(50, 1014764799875888294L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // webSessionTimeOut is a NOT_NULL long, so an unset timeout reads 0.
        entityBuilder.property("webSessionTimeOut", PropertyType.Long).id(51, 313536242978192060L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bRShowRating", PropertyType.Bool).id(52, 281015843892669790L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("bRReportingContent", PropertyType.Bool).id(53, 112957734995511702L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("bRPriceField", PropertyType.Bool).id(54, 442209469527349662L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("featureProviderTeamIdList", PropertyType.String).id(55, 726584169116541900L);
        entityBuilder.property("enableMyLearning", PropertyType.Bool).id(56, 385270984149710844L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("assignmentPriority", PropertyType.Bool).id(57, 230705826916832435L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("enableLevelOption", PropertyType.Bool).id(58, 229196310104477912L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("enableRatingsFilter", PropertyType.Bool).id(59, 845787138521152158L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("proficiencyLevels", PropertyType.String).id(60, 237590526575901814L);
        entityBuilder.property("sourcesInfoApiModel", PropertyType.String).id(61, 74465120227375249L);
        entityBuilder.property("teamIds", PropertyType.String).id(62, 489083381334409117L);
        entityBuilder.property("isGlobalSearchEnabled", PropertyType.Bool).id(63, 884335272792588292L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isSearchSuggestionEnabled", PropertyType.Bool).id(64, 505597947479590368L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("globalSearchSettings", PropertyType.String).id(65, 581040496619918393L);
        entityBuilder.property("searchSuggestionSettings", PropertyType.String).id(66, 1016984263016019466L);
        entityBuilder.property("multiAssignmentFlow", PropertyType.Bool).id(67, 692800713536622797L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * SmartCardModel holds one card with 73 as its last property id. No property 1 appears: the
     * key is id at property 2, and ids 46, 49, 55 and 60 are also absent.
     * SmartCardCollection.smartCards targets this entity, and it has its own to-one to
     * TrainingOfflineInformation.
     */
    private static void buildEntitySmartCardModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SmartCardModel");
        entityBuilder.id(85, 845480756557473610L).lastPropertyId(73, 1139417441124796488L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(2, 265849744978751235L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(3, 140759265438413958L);
        entityBuilder.property("slug", PropertyType.String).id(4, 1027548767171192552L);
        entityBuilder.property("title", PropertyType.String).id(5, 830725630072796353L);
        entityBuilder.property("eclSourceId", PropertyType.String).id(6, 516779882307449389L);
        entityBuilder.property("smartCardType", PropertyType.Long).id(7, 846948044717430472L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("smartCardSubType", PropertyType.Long).id(8, 246044620599528970L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("cardTypeDisplay", PropertyType.String).id(9, 803600857516105924L);
        entityBuilder.property("isContentAllowed", PropertyType.Bool).id(10, 927437742853421285L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isSupportedCard", PropertyType.Bool).id(11, 825673252660916915L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("cardImageURL", PropertyType.String).id(12, 724985759883929897L);
        entityBuilder.property("cardDescription", PropertyType.String).id(13, 403318836012057022L);
        entityBuilder.property("displayDuration", PropertyType.String).id(14, 1120609009909856923L);
        entityBuilder.property("authorProviderDetail", PropertyType.String).id(15, 212663687705394301L);
        entityBuilder.property("authorID", PropertyType.Long).id(16, 604571649176386312L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("publishedDate", PropertyType.String).id(17, 1022740115088020127L);
        entityBuilder.property("skills", PropertyType.String).id(18, 219889750943648646L);
        entityBuilder.property("skillLevel", PropertyType.String).id(19, 822761718532324766L);
        entityBuilder.property("tags", PropertyType.String).id(20, 584657010952064108L);
        entityBuilder.property("isPublic", PropertyType.Bool).id(21, 773710573718596002L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isPaid", PropertyType.Bool).id(22, 607095294799237504L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isUserNotPaidForCard", PropertyType.Bool).id(23, 586866344211999101L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("paidByUser", PropertyType.Bool).id(24, 518311679274664217L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("hidden", PropertyType.Bool).id(25, 808203447524642180L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("language", PropertyType.String).id(26, 1115869147800021151L);
        entityBuilder.property("supportedLanguageList", PropertyType.String).id(27, 304080594402205386L);
        // dueDate is a Date column stored as milliseconds since the epoch and may be null.
        entityBuilder.property("dueDate", PropertyType.Date).id(28, 247292399317438360L);
        entityBuilder.property("assignedBy", PropertyType.String).id(29, 66494511494451107L);
        entityBuilder.property("isCompleted", PropertyType.Bool).id(30, 733471123253932985L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("completedPercentage", PropertyType.Int).id(31, 99131376650973301L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("completionState", PropertyType.String).id(32, 656482839645732229L);
        entityBuilder.property("statusDisplay", PropertyType.String).id(33, 461756206727661811L);
        entityBuilder.property("supportedActionList", PropertyType.String).id(34, 139937030112759341L);
        entityBuilder.property("isMarkCompleteAllowed", PropertyType.Bool).id(35, 127045290359218135L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("externalId", PropertyType.String).id(36, 310793391349938072L);
        entityBuilder.property("isLiked", PropertyType.Bool).id(37, 123597149691946578L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isBookmarked", PropertyType.Bool).id(38, 379550844473366075L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("viewsCount", PropertyType.Int).id(39, 915400142054562009L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("likeCount", PropertyType.Int).id(40, 325930417833927393L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("commentCount", PropertyType.Long).id(41, 159958362002778254L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("rating", PropertyType.Long).id(42, 261134337110623081L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // allRatings is a ByteVector of raw bytes; the store cannot query within it.
        entityBuilder.property("allRatings", PropertyType.ByteVector).id(43, 81580523758649807L);
        entityBuilder.property("userRating", PropertyType.Int).id(44, 345207631249396619L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("totalRatingCount", PropertyType.Int).id(45, 9464944442847547L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isLXPRequired", PropertyType.Bool).id(47, 441052779995568891L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isCardAccessible", PropertyType.Bool).id(48, 1052245618515064046L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("message", PropertyType.String).id(50, 265826504249317297L);
        entityBuilder.property("loId", PropertyType.String).id(51, 942716399001111514L);
        entityBuilder.property("key", PropertyType.String).id(52, 1084336369859531036L);
        entityBuilder.property("type", PropertyType.Long).id(53, 511768473052985871L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("smartCardId", PropertyType.String).id(54, 524340996283156652L);
        entityBuilder.property("isAssigned", PropertyType.Bool).id(56, 1105946706188017252L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("assignmentPriority", PropertyType.String).id(57, 79425832091526862L);
        entityBuilder.property("externalContentStatus", PropertyType.String).id(58, 265049122808091066L);
        entityBuilder.property("uniqueCode", PropertyType.String).id(59, 172499726247397691L);
        entityBuilder.property("isReported", PropertyType.Bool).id(61, 274362164590923365L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("state", PropertyType.String).id(62, 809506208056774325L);
        entityBuilder.property("lmsLoType", PropertyType.Long).id(63, 1007693703891747570L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("actualCardType", PropertyType.String).id(64, 711127925739988250L);
        entityBuilder.property("actualCardSubtype", PropertyType.String).id(65, 689810031767600507L);
        entityBuilder.property("smartCardKey", PropertyType.String).id(66, 191106503860657133L);
        entityBuilder.property("canMarkCompleteContentInlineConfig", PropertyType.Bool).id(67, 873179060750896690L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("eclSourceTypeName", PropertyType.String).id(68, 367388884428758333L);
        // trainingOfflineInformation is property 69 with index 22;
        // TrainingOfflineInformation.smartCardModel points back with its own id, so the two links
        // are kept apart.
        entityBuilder.property("trainingOfflineInformationId", "TrainingOfflineInformation", "trainingOfflineInformation", PropertyType.Relation).id(69, 304128784864777841L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(22, 129101443927005013L);
        entityBuilder.property("channels", PropertyType.String).id(70, 285915011535956889L);
        entityBuilder.property("teams", PropertyType.String).id(71, 1079339751708528606L);
        entityBuilder.property("contributors", PropertyType.String).id(72, 285494659503625718L);
        // myLearningIndex is NOT_NULL, so a card never placed in a list reads 0, which nothing
        // here tells apart from first place.
        entityBuilder.property("myLearningIndex", PropertyType.Int).id(73, 1139417441124796488L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();
    }

    /**
     * SmartCardCollection groups cards under a portalUserKey and a NOT_NULL type, with its cards
     * held only through the to-many relation below.
     */
    private static void buildEntitySmartCardCollection(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SmartCardCollection");
        entityBuilder.id(86, 1094299725719645620L).lastPropertyId(3, 1026412751521484509L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectBoxId", PropertyType.Long).id(1, 408192125231952890L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(2, 1101340438297989292L);
        entityBuilder.property("type", PropertyType.Int).id(3, 1026412751521484509L)
            .flags(PropertyFlags.NOT_NULL);
        // smartCards is relation 10, the lastRelationId, targeting SmartCardModel (85); cards are
        // shared by link, so one card row can sit in several collections.
        entityBuilder.relation("smartCards", 10, 902958355361853231L, 85, 845480756557473610L);
        entityBuilder.entityDone();
    }

    /**
     * SmartCardRemoteKeys keeps paging keys per card collection type and keyForSmartCardRemoteKey.
     * Property id 2 does not appear; prevKey and nextKey are boxed so null can mean no further
     * page.
     */
    private static void buildEntitySmartCardRemoteKeys(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SmartCardRemoteKeys");
        entityBuilder.id(87, 672262701402744272L).lastPropertyId(7, 902532114790645316L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 904083586294906044L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("portalUserKey", PropertyType.String).id(3, 60288346739130147L);
        entityBuilder.property("prevKey", PropertyType.Int).id(4, 31213398406651735L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("nextKey", PropertyType.Int).id(5, 863305342012123693L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("smartCardCollectionType", PropertyType.Int).id(6, 38217841650641316L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("keyForSmartCardRemoteKey", PropertyType.String).id(7, 902532114790645316L);
        entityBuilder.entityDone();
    }

    /**
     * User holds the signed-in user's profile, formats, login data and four to-ones. Its key is
     * self-assignable, so the app stores a user under an id it chooses. Ids run 1 to 32 with none
     * unused. loginMessage, biometricInfo, mfaModel and pinInfo are plain strings, so any
     * structure they carry is stored as text.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(90, 718502504553302535L).lastPropertyId(32, 990036730697560679L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 11917017128619795L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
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
        // loginType is a NOT_NULL int, so an unset value reads 0, the same number as
        // LoginType.CREDENTIALS.
        entityBuilder.property("loginType", PropertyType.Int).id(15, 910762593219364530L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("customLinks", PropertyType.String).id(16, 406070423112551271L);
        entityBuilder.property("guid", PropertyType.String).id(17, 1115463162788495262L);
        entityBuilder.property("mfaModel", PropertyType.String).id(18, 555302008072127962L);
        entityBuilder.property("timeZoneUtcOffsetOfUser", PropertyType.String).id(19, 928894029829807608L);
        entityBuilder.property("timeZoneUtcOffset", PropertyType.Double).id(20, 622745885455077040L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("timezoneId", PropertyType.Int).id(21, 710316396738462631L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("userTitle", PropertyType.String).id(22, 604765797041451856L);
        entityBuilder.property("ampliTudeApiKey", PropertyType.String).id(23, 667866815372756193L);
        entityBuilder.property("allowPinBiometricLoginMFA", PropertyType.Bool).id(24, 549207328849222382L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("pinInfo", PropertyType.String).id(25, 525149609990548457L);
        entityBuilder.property("loginMethod", PropertyType.String).id(26, 891676252064466614L);
        entityBuilder.property("qrCodeBase64", PropertyType.String).id(27, 1014776950421124743L);
        // lastLogin is a Date column stored as milliseconds since the epoch and may be null.
        entityBuilder.property("lastLogin", PropertyType.Date).id(28, 141500742674181077L);
        // The to-ones to Theme, Permissions, Features and SkillsPermissions use index ids 23 to
        // 26; a user with no target stored keeps 0 in that slot and stays out of its index.
        entityBuilder.property("themeId", "Theme", "theme", PropertyType.Relation).id(29, 152084355350334363L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(23, 1078221928685966923L);
        entityBuilder.property("permissionsId", "Permissions", "permissions", PropertyType.Relation).id(30, 96651785699025023L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(24, 462582865564899584L);
        entityBuilder.property("featuresId", "Features", "features", PropertyType.Relation).id(31, 493449715483922140L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(25, 505183492874927319L);
        entityBuilder.property("skillsPermissionsId", "SkillsPermissions", "skillsPermissions", PropertyType.Relation).id(32, 990036730697560679L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(26, 976137607118843005L);
        entityBuilder.entityDone();
    }

    /**
     * Training holds one learning item in a list: ids, type, title, urls, availability flags,
     * transcript status, offline status, due date and labels. Ids run 1 to 24 with none unused.
     * type, transcriptStatusId and offlineStatus are NOT_NULL longs; currentRegistrationCount and
     * isRequired are boxed and may be null.
     */
    private static void buildEntityTraining(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Training");
        entityBuilder.id(91, 824132300170164144L).lastPropertyId(24, 182840824936265880L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 605756160035040024L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("loId", PropertyType.String).id(2, 812415470977068589L);
        entityBuilder.property("key", PropertyType.String).id(3, 1055117456268030662L);
        entityBuilder.property("type", PropertyType.Long).id(4, 1044274086384523912L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("title", PropertyType.String).id(5, 1000388211070626099L);
        entityBuilder.property("detailUrl", PropertyType.String).id(6, 909650623858052364L);
        entityBuilder.property("duration", PropertyType.String).id(7, 318901962849836082L);
        entityBuilder.property("isAvailable", PropertyType.Bool).id(8, 606504100479690857L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("launchInMobile", PropertyType.Bool).id(9, 237297896408983130L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isExternal", PropertyType.Bool).id(10, 251104587112519923L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("currentRegistrationCount", PropertyType.Int).id(11, 620300396676084887L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("transcriptStatusId", PropertyType.Long).id(12, 1030734056886909294L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("transcriptStatus", PropertyType.String).id(13, 693249668606107317L);
        entityBuilder.property("transcriptInfo", PropertyType.String).id(14, 1005472310322224464L);
        entityBuilder.property("offlineStatus", PropertyType.Long).id(15, 196700156606912843L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sessionTrainingItem", PropertyType.String).id(16, 284929295811454756L);
        entityBuilder.property("localizedType", PropertyType.String).id(17, 329696725706758149L);
        entityBuilder.property("thumbnailURL", PropertyType.String).id(18, 387285698934373652L);
        entityBuilder.property("playlistTrainingItem", PropertyType.String).id(19, 648351725114283717L);
        // dueDate is a Date column stored as milliseconds since the epoch and may be null.
        entityBuilder.property("dueDate", PropertyType.Date).id(20, 507336062920652526L);
        entityBuilder.property("requestExemptionLabel", PropertyType.String).id(21, 594494942930450271L);
        entityBuilder.property("isActive", PropertyType.Bool).id(22, 1112181759883594307L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("startDateString", PropertyType.String).id(23, 49459208670360057L);
        entityBuilder.property("isRequired", PropertyType.Bool).id(24, 182840824936265880L)
            .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }

    /**
     * TrainingOfflineInformation tracks one downloaded item per user and portal: keys, type, file
     * path, download url, status, error reason and deletion and auto-complete flags. userId and
     * downloadStatusId are NOT_NULL, so an unset status reads 0.
     */
    private static void buildEntityTrainingOfflineInformation(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TrainingOfflineInformation");
        entityBuilder.id(92, 599724877485348016L).lastPropertyId(16, 764016569767846705L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("objectboxID", PropertyType.Long).id(1, 1073733602268277572L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 938790863063765736L);
        entityBuilder.property("smartCardKey", PropertyType.String).id(3, 991033789250546310L);
        entityBuilder.property("loId", PropertyType.String).id(4, 216743953131942960L);
        entityBuilder.property("type", PropertyType.Long).id(5, 463993844975630807L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("portalString", PropertyType.String).id(6, 333905485422158799L);
        entityBuilder.property("userId", PropertyType.Long).id(7, 616367338429737682L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isMarkedForDeletion", PropertyType.Bool).id(8, 778701737869970219L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("downloadedFilePath", PropertyType.String).id(9, 1114564027937948490L);
        entityBuilder.property("downloadErrorReason", PropertyType.String).id(10, 327998949886111401L);
        entityBuilder.property("downloadStatusId", PropertyType.Int).id(11, 298459500770428354L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("downloadUrl", PropertyType.String).id(12, 419148318369623827L);
        entityBuilder.property("curriculumEventMetaData", PropertyType.String).id(13, 88959171709906813L);
        entityBuilder.property("downloadAction", PropertyType.String).id(14, 266601180991206468L);
        entityBuilder.property("isPendingForAutoComplete", PropertyType.Bool).id(15, 1149028947235118638L)
            .flags(PropertyFlags.NOT_NULL);
        // smartCardModel holds index id 27, the lastIndexId, and points at SmartCardModel, which
        // in turn points back through its own to-one.
        entityBuilder.property("smartCardModelId", "SmartCardModel", "smartCardModel", PropertyType.Relation).id(16, 764016569767846705L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(27, 1089655462758376354L);
        entityBuilder.entityDone();
    }

    /**
     * CarouselOrder stores, per key, the carousel order as one items string, so reordering means
     * writing the whole string again.
     */
    private static void buildEntityCarouselOrder(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("CarouselOrder");
        entityBuilder.id(93, 435989457134749580L).lastPropertyId(3, 304088589076581369L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 672569830099868841L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 642485956003026607L);
        entityBuilder.property("items", PropertyType.String).id(3, 304088589076581369L);
        entityBuilder.entityDone();
    }

    /**
     * ApprovalCount is entity id 94, the lastEntityId, and holds only a key beside its
     * store-assigned id.
     */
    private static void buildEntityApprovalCount(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ApprovalCount");
        entityBuilder.id(94, 951304293013336969L).lastPropertyId(2, 877405332729623772L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 39214810971379018L)
            .flags(PropertyFlags.ID);
        entityBuilder.property("key", PropertyType.String).id(2, 877405332729623772L);
        entityBuilder.entityDone();
    }
}
