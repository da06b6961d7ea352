/*
 * ObjectBox entity grouping smart cards by portal user and collection type; the type is stored as
 * its Int typeId through the enum's converter, and cards link through a to-many relation.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany

@Entity
data class SmartCardCollection(
    @Id var objectBoxId: Long = 0,
    @Index val portalUserKey: String = "",
    @Convert(
        converter = SmartCardCollectionType.SmartCardCollectionTypeConverter::class,
        dbType = Int::class,
    )
    val type: SmartCardCollectionType = SmartCardCollectionType.UNKNOWN,
) {
    @JvmField @Transient var __boxStore: BoxStore? = null

    lateinit var smartCards: ToMany<SmartCardModel>

    init {
        // Built in init, so every instance has the relation before lateinit access.
        smartCards = ToMany(this, SmartCardCollection_.smartCards)
    }
}
