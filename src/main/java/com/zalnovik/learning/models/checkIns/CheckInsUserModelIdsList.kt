/*
 * Stores one grouping of check-ins users for a portal user key and user type, as an ObjectBox
 * entity holding a to-many relation to CheckInsUserModel.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToMany

/**
 * A put with an existing uniqueKey replaces the stored row, keeping one list per key; type is
 * saved as an Int through UserTypeConverter.
 */
@Entity
data class CheckInsUserModelIdsList(
    @Id
    var objectBoxId: Long = 0,

    @Index
    var portalUserKey: String = "",

    @Unique(onConflict = ConflictStrategy.REPLACE)
    var uniqueKey: String = "",

    @Convert(converter = UserTypeConverter::class, dbType = Int::class)
    var type: UserType = UserType.UNKNOWN
) {
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    @JvmField
    var users: ToMany<CheckInsUserModel> = ToMany(this, CheckInsUserModelIdsList_.users)
}
