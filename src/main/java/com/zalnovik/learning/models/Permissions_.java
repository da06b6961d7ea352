/*
 * Describes the Permissions entity to ObjectBox: an id plus three long properties that store the
 * ids of linked GeneralPermissions, LmsPermissions and EPMPermissions objects. PermissionsCursor
 * reads those property ids when it writes. The three RelationInfo constants tie each stored id to
 * the ToOne field that holds the link. They come last because they need __INSTANCE and the id
 * properties to be initialized already, and static fields run in textual order.
 */
package com.zalnovik.learning.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox generated properties for entity {@link Permissions}.
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class Permissions_ implements EntityInfo<Permissions> {
    /**
     * Reads the id through getId, the field that PermissionsCursor.put sets from the assigned id.
     */
    @Internal
    public static final class PermissionsIdGetter implements IdGetter<Permissions> {
        @Override
        public long getId(Permissions entity) {
            return entity.getId();
        }
    }

    public static final String __DB_NAME = "Permissions";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "Permissions";

    public static final Class<Permissions> __ENTITY_CLASS = Permissions.class;

    public static final CursorFactory<Permissions> __CURSOR_FACTORY = new PermissionsCursor.Factory();

    @Internal
    static final PermissionsIdGetter __ID_GETTER = new PermissionsIdGetter();

    public static final Permissions_ __INSTANCE = new Permissions_();

    public static final Property<Permissions> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Holds the id of the linked GeneralPermissions object; the cursor fills it from
     * entity.general.getTargetId(), not from a field of its own.
     */
    public static final Property<Permissions> generalId = new Property<>(__INSTANCE, 1, 4, long.class, "generalId", true);

    public static final Property<Permissions> lmsId = new Property<>(__INSTANCE, 2, 5, long.class, "lmsId", true);

    public static final Property<Permissions> epmId = new Property<>(__INSTANCE, 3, 6, long.class, "epmId", true);

    /**
     * The order matches the ordinals 0 to 3 given to each property above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Permissions>[] __ALL_PROPERTIES = new Property[]{
            id,
            generalId,
            lmsId,
            epmId
    };

    public static final Property<Permissions> __ID_PROPERTY = id;

    @Override
    public Property<Permissions>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Permissions> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Permissions> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Permissions> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Permissions> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Pairs this entity with GeneralPermissions and names generalId as the property that stores
     * the target id. It also gives a getter so the library can reach the entity's general field,
     * for example when a query follows the link.
     */
    public static final RelationInfo<Permissions, GeneralPermissions> general =
            new RelationInfo<>(Permissions_.__INSTANCE, GeneralPermissions_.__INSTANCE,
                    Permissions_.generalId,
                    new ToOneGetter<Permissions, GeneralPermissions>() {
                        @Override
                        public ToOne<GeneralPermissions> getToOne(Permissions entity) {
                            return entity.general;
                        }
                    });

    /**
     * The same pattern for the lms link, stored in lmsId.
     */
    public static final RelationInfo<Permissions, LmsPermissions> lms =
            new RelationInfo<>(Permissions_.__INSTANCE, LmsPermissions_.__INSTANCE,
                    Permissions_.lmsId,
                    new ToOneGetter<Permissions, LmsPermissions>() {
                        @Override
                        public ToOne<LmsPermissions> getToOne(Permissions entity) {
                            return entity.lms;
                        }
                    });

    /**
     * The same pattern for the epm link, stored in epmId. A new link needs a property, a
     * RelationInfo and matching put code in PermissionsCursor.
     */
    public static final RelationInfo<Permissions, EPMPermissions> epm =
            new RelationInfo<>(Permissions_.__INSTANCE, EPMPermissions_.__INSTANCE,
                    Permissions_.epmId,
                    new ToOneGetter<Permissions, EPMPermissions>() {
                        @Override
                        public ToOne<EPMPermissions> getToOne(Permissions entity) {
                            return entity.epm;
                        }
                    });
}
