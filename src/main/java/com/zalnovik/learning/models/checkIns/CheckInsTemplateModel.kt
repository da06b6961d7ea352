/*
 * Models a check-in template that Gson fills from JSON, ObjectBox stores as an entity, and Android
 * passes between components as a Parcelable. Scalar fields get their own columns. Each nested
 * structure is written to a single JSON string column by a PropertyConverter declared inside its
 * type, and Gson rebuilds it when the entity is loaded. When the column is null, the single-object
 * converters return an all-null default instance, while the list converters return null.
 */
package com.zalnovik.learning.models.checkIns

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import io.objectbox.converter.PropertyConverter
import kotlinx.parcelize.Parcelize

/**
 * objectBoxID starts at 0, which ObjectBox reads as a new object and replaces with an assigned id
 * on put. Because uniqueKey uses ConflictStrategy.REPLACE, putting a second template with the same
 * uniqueKey overwrites the stored row instead of failing. portalUserKey is indexed for queries by
 * that key. The JSON key resources fills guidanceResources.
 */
@Entity
@Parcelize
data class CheckInsTemplateModel(
    @Id
    var objectBoxID: Long = 0L,
    @Index
    var portalUserKey: String = "",
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var uniqueKey: String = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("emailInviteConfiguration")
    @Convert(converter = EmailInviteConfiguration.EmailInviteConfigurationConverter::class, dbType = String::class)
    val emailInviteConfiguration: EmailInviteConfiguration? = null,
    @SerializedName("fallbackCultureName")
    val fallbackCultureName: String? = null,
    @SerializedName("frequency")
    @Convert(converter = ConversationFrequency.ConversationFrequencyConverter::class, dbType = String::class)
    val frequency: ConversationFrequency? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isLocked")
    val isLocked: Boolean? = null,
    @SerializedName("recurrence")
    @Convert(converter = Recurrence.RecurrenceConverter::class, dbType = String::class)
    val recurrence: Recurrence? = null,
    @SerializedName("resources")
    @Convert(converter = GuidanceResource.GuidanceResourceConverter::class, dbType = String::class)
    val guidanceResources: List<GuidanceResource>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("topics")
    @Convert(converter = Topic.TopicConverter::class, dbType = String::class)
    val topics: List<Topic>? = null
) : Parcelable {

    /**
     * The entity keeps this in one column, with pattern and range nested inside the same JSON
     * string, because RecurrenceConverter serializes the whole object.
     */
    @Parcelize
    data class Recurrence(
        @SerializedName("pattern")
        val pattern: Pattern? = null,
        @SerializedName("range")
        val range: Range? = null
    ) : Parcelable {

        @Parcelize
        data class Pattern(
            @SerializedName("daysOfWeek")
            val daysOfWeek: List<String>? = null,
            @SerializedName("interval")
            val interval: Int? = null,
            @SerializedName("type")
            val type: String? = null
        ) : Parcelable {

            /**
             * Each call creates a fresh Gson to turn a Pattern into JSON text or parse it back.
             */
            class PatternConverter : PropertyConverter<Pattern, String> {
                /**
                 * Gson skips null fields by default, so Pattern(interval = 2) is written as
                 * {"interval":2}.
                 */
                override fun convertToDatabaseValue(entityProperty: Pattern?): String = Gson().toJson(entityProperty)

                override fun convertToEntityProperty(databaseValue: String?): Pattern {
                    // A missing column value yields an empty pattern
                    if (databaseValue == null) {
                        return Pattern()
                    }
                    // For a non-generic class this TypeToken yields the same type as
                    // Pattern::class.java.
                    val patternType = object : TypeToken<Pattern>() {}.type
                    return Gson().fromJson(databaseValue, patternType)
                }
            }
        }

        @Parcelize
        data class Range(
            @SerializedName("firstMeetingEndDateTime")
            val firstMeetingEndDateTime: String? = null,
            @SerializedName("firstMeetingStartDateTime")
            val firstMeetingStartDateTime: String? = null,
            @SerializedName("meetingTimesIncluded")
            val meetingTimesIncluded: Boolean? = null,
            @SerializedName("timeZoneId")
            val timeZoneId: Int? = null,
            @SerializedName("type")
            val type: String? = null
        ) : Parcelable {

            /**
             * Follows the same steps as PatternConverter: JSON text in the column, and an all-null
             * Range when the column is null.
             */
            class RangeConverter : PropertyConverter<Range, String> {
                override fun convertToDatabaseValue(entityProperty: Range?): String = Gson().toJson(entityProperty)

                override fun convertToEntityProperty(databaseValue: String?): Range {
                    if (databaseValue == null) {
                        return Range()
                    }
                    val rangeType = object : TypeToken<Range>() {}.type
                    return Gson().fromJson(databaseValue, rangeType)
                }
            }
        }

        /**
         * Example: Recurrence(pattern = Pattern(interval = 2)) is written as
         * {"pattern":{"interval":2}}. The null range is skipped, so reading the text back leaves
         * range null again.
         */
        class RecurrenceConverter : PropertyConverter<Recurrence, String> {
            override fun convertToDatabaseValue(entityProperty: Recurrence?): String = Gson().toJson(entityProperty)

            override fun convertToEntityProperty(databaseValue: String?): Recurrence {
                // A null column gives Recurrence() with both parts null rather than a null
                // property, so readers can reach pattern and range without a null check on the
                // recurrence itself.
                if (databaseValue == null) {
                    return Recurrence()
                }
                val recurrenceType = object : TypeToken<Recurrence>() {}.type
                return Gson().fromJson(databaseValue, recurrenceType)
            }
        }
    }

    /**
     * Stored through its converter as one JSON column on the entity.
     */
    @Parcelize
    data class EmailInviteConfiguration(
        @SerializedName("sendEmailInvitations")
        val sendEmailInvitations: Boolean? = null,
        @SerializedName("sequence")
        val sequence: Int? = null
    ) : Parcelable {
        /**
         * Uses the same write and read steps as the other single-object converters, each with its
         * own Gson instance.
         */
        class EmailInviteConfigurationConverter : PropertyConverter<EmailInviteConfiguration, String> {
            override fun convertToDatabaseValue(entityProperty: EmailInviteConfiguration?): String = Gson().toJson(entityProperty)

            override fun convertToEntityProperty(databaseValue: String?): EmailInviteConfiguration {
                if (databaseValue == null) {
                    // An absent column becomes a configuration whose two fields are both null.
                    return EmailInviteConfiguration()
                }
                val emailInviteConfigurationType = object : TypeToken<EmailInviteConfiguration>() {}.type
                return Gson().fromJson(databaseValue, emailInviteConfigurationType)
            }
        }
    }

    /**
     * Entries arrive as a JSON array under the key resources and are kept in that array order.
     */
    @Parcelize
    data class GuidanceResource(
        @SerializedName("fileExtension")
        val fileExtension: String? = null,
        @SerializedName("filename")
        val filename: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("itemOrder")
        val itemOrder: Int? = null
    ) : Parcelable {
        /**
         * Unlike the single-object converters, both type parameters are nullable here, so a null
         * column maps back to a null list rather than an empty one.
         */
        class GuidanceResourceConverter : PropertyConverter<List<GuidanceResource>?, String?> {
            override fun convertToDatabaseValue(entityProperty: List<GuidanceResource>?): String? = Gson().toJson(entityProperty)

            override fun convertToEntityProperty(databaseValue: String?): List<GuidanceResource>? {
                if (databaseValue == null) {
                    return null
                }
                // The TypeToken keeps the element type that erasure would drop, so Gson builds
                // GuidanceResource objects instead of generic maps. Array order is kept as
                // written, and itemOrder is not used for sorting.
                val guidanceResourceListType = object : TypeToken<List<GuidanceResource>?>() {}.type
                return Gson().fromJson(databaseValue, guidanceResourceListType)
            }
        }
    }

    /**
     * Stored the same way as GuidanceResource, as a JSON array in a single column.
     */
    @Parcelize
    data class Topic(
        @SerializedName("guidance")
        val guidance: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("itemOrder")
        val itemOrder: Int? = null,
        @SerializedName("title")
        val title: String? = null
    ) : Parcelable {

        /**
         * Mirrors GuidanceResourceConverter: JSON array text on write, and a null list when the
         * column is null.
         */
        class TopicConverter : PropertyConverter<List<Topic>?, String?> {
            override fun convertToDatabaseValue(entityProperty: List<Topic>?): String? = Gson().toJson(entityProperty)

            override fun convertToEntityProperty(databaseValue: String?): List<Topic>? {
                if (databaseValue == null) {
                    return null
                }
                // Without this generic TypeToken, the elements would come back as untyped maps
                // rather than Topic instances.
                val topicListType = object : TypeToken<List<Topic>?>() {}.type
                return Gson().fromJson(databaseValue, topicListType)
            }
        }
    }
}
