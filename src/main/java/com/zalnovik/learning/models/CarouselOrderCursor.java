package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.CarouselOrderItemConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Writes CarouselOrder objects with one native collect call. The item list goes in as a string
 * produced by the converter.
 */
public final class CarouselOrderCursor extends Cursor<CarouselOrder> {
    private static final CarouselOrder_.CarouselOrderIdGetter ID_GETTER = CarouselOrder_.__ID_GETTER;

    private static final int __ID_key = CarouselOrder_.key.id;
    private static final int __ID_items = CarouselOrder_.items.id;
    /**
     * Each cursor instance has one converter, which it reuses for every put.
     */
    private final CarouselOrderItemConverter itemsConverter = new CarouselOrderItemConverter();


    public CarouselOrderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CarouselOrder_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CarouselOrder entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CarouselOrder entity) {
        String key = entity.getKey();
        int __id1 = key != null ? __ID_key : 0;
        List<CarouselOrder.CarouselOrderItem> items = entity.getItems();
        int __id2 = items != null ? __ID_items : 0;
        // The converter runs only for a non-null list. A null list leaves the id at 0 and the
        // string null, so the slot is skipped and nothing is stored for items.
        String __str2 = __id2 != 0 ? itemsConverter.convertToDatabaseValue(items) : null;

        // Flag 3 marks this as the first and only call for the object. No long, int or float
        // values are written, so all of those slots are 0. An id of 0 asks the store to assign a
        // new one.
        long __assignedId = Cursor.collect313311(this.cursor, entity.getId(), 3,
                __id1, key, __id2, __str2, 0, null,
                0, null,

                0, 0,

                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0
        );
        // Writing the assigned id back lets a later put update this record instead of adding
        // another.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    public static final class Factory implements CursorFactory<CarouselOrder> {
        @Override
        public Cursor<CarouselOrder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CarouselOrderCursor(tx, cursor, boxStore);
        }
    }
}
