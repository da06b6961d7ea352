/*
 * Holds a contributor's profile id and job title, and its converter lets ObjectBox store the whole
 * profile as one JSON string, as Contributor's profile field does.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Represents the contributor profile object.
 * @param id contains profile's id.
 * @param jobTitle contains profile's job title.
 */
data class ContributorProfile(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("jobTitle")
    val jobTitle: String?,
) {
    class ContributorProfileConverter : PropertyConverter<ContributorProfile?, String?> {
        override fun convertToEntityProperty(databaseValue: String?): ContributorProfile? {
            // A null column stays null without calling Gson.
            return if (databaseValue == null) {
                null
            } else {
                Gson().fromJson(databaseValue, object : TypeToken<ContributorProfile?>() {}.type)
                        as ContributorProfile?
            }
        }

        /**
         * A null profile is written as the text null, which Gson reads back as null.
         */
        override fun convertToDatabaseValue(entityProperty: ContributorProfile?): String {
            return Gson().toJson(entityProperty)
        }
    }
}
