/*
 * ObjectBox entity holding nullable previous and next Int keys per portal user, indexed lookup
 * string and collection type, which is stored as its Int typeId through the shared enum converter.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel.smartCard

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

@Entity
data class SmartCardRemoteKeys(
    @Id var id: Long = 0,
    val portalUserKey: String = "",
    @Index val keyForSmartCardRemoteKey: String = "",
    val prevKey: Int?,
    val nextKey: Int?,
    @Convert(
        converter = SmartCardCollectionType.SmartCardCollectionTypeConverter::class,
        dbType = Int::class
    ) val smartCardCollectionType: SmartCardCollectionType = SmartCardCollectionType.UNKNOWN,
)
