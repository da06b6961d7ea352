/*
 * Describes one timezone, read from the JSON fields description, id and name, stored as an
 * ObjectBox entity and passable between Android components as a Parcelable.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

import kotlinx.parcelize.Parcelize

/**
 * ObjectBox assigns objectBoxId on save while it is zero, and saving a record whose uniqueKey is
 * already stored replaces that record instead of failing.
 */
@Parcelize
@Entity
data class TimezoneModel (
    @Id var objectBoxId: Long = 0L,
    @Index var portalUserKey: String = "",
    @Unique(onConflict = ConflictStrategy.REPLACE) var uniqueKey: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = ""
): Parcelable
