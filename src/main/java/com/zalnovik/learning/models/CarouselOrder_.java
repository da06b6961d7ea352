/*
 * Describes the CarouselOrder entity's schema to ObjectBox: its name, its numeric entity id, its
 * three properties and the factory for its cursor. Each EntityInfo getter returns one of the
 * static constants, so the metadata is fixed when the class loads and is shared by all callers.
 * The properties are built from __INSTANCE and listed in __ALL_PROPERTIES in ordinal order, and id
 * doubles as the id property. The id getter reads an object's id through CarouselOrder.getId.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.CarouselOrderItemConverter;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Describes CarouselOrder to ObjectBox. The items list is stored as a String through
 * CarouselOrderItemConverter, the same converter the cursor applies on put.
 */
public final class CarouselOrder_ implements EntityInfo<CarouselOrder> {

    public static final String __DB_NAME = "CarouselOrder";
    public static final int __ENTITY_ID = 93;
    public static final String __ENTITY_NAME = "CarouselOrder";
    public static final Class<CarouselOrder> __ENTITY_CLASS = CarouselOrder.class;
    public static final CursorFactory<CarouselOrder> __CURSOR_FACTORY = new CarouselOrderCursor.Factory();
    @Internal
    static final CarouselOrderIdGetter __ID_GETTER = new CarouselOrderIdGetter();
    // Must be created before the properties, which reference it
    public static final CarouselOrder_ __INSTANCE = new CarouselOrder_();

    /**
     * Each Property takes the owning entity, its ordinal (its position in __ALL_PROPERTIES), its
     * property id in the model, its Java type and its name; the true flag and the repeated name
     * mark id as the id property.
     */
    public static final io.objectbox.Property<CarouselOrder> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final io.objectbox.Property<CarouselOrder> key =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * On the object, items holds a List, but in the database it is a String; the converter class
     * and List.class record that mapping for ObjectBox.
     */
    public static final io.objectbox.Property<CarouselOrder> items =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "items", false, "items",
                    CarouselOrderItemConverter.class, List.class);
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<CarouselOrder>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            key,
            items
    };
    public static final io.objectbox.Property<CarouselOrder> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<CarouselOrder>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<CarouselOrder> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public CursorFactory<CarouselOrder> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CarouselOrder> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<CarouselOrder> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Internal
    public static final class CarouselOrderIdGetter implements IdGetter<CarouselOrder> {
        @Override
        public long getId(CarouselOrder object) {
            return object.getId();
        }
    }
}
