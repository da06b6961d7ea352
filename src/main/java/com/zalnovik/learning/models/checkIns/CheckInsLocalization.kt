/*
 * Stores one map of localized strings per portal user key as a parcelable ObjectBox entity, filled
 * from the JSON field named data. Saving another record with the same key replaces the earlier
 * one.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
class CheckInsLocalization(
    @Id
    var objectBoxID: Long = 0,
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var portalUserKey: String = "",
    @SerializedName("data")
    val items: MutableMap<String, String> = LinkedHashMap()
) : Parcelable
