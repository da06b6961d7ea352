/*
 * Holds the check-ins landing page configuration for one portal user key as an ObjectBox entity
 * that Gson can also fill from JSON using the serialized names. Each nested content object is
 * stored through a converter that writes it as a Gson JSON string and parses it back when the
 * entity is loaded. On reading, a null column yields a default instance whose fields are all null,
 * so loaded content comes back as an empty object rather than null.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import io.objectbox.annotation.ConflictStrategy
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.converter.PropertyConverter

@Entity
data class CheckInsLandingPageConfiguration(
    @Id
    var objectBoxID: Long = 0,
    @Unique(onConflict = ConflictStrategy.REPLACE)
    var portalUserKey: String = "",
    @SerializedName("firstTimeExperienceContent")
    @Convert(converter = FirstTimeExperienceContent.FirstTimeExperienceContentConverter::class, dbType = String::class)
    val firstTimeExperienceContent: FirstTimeExperienceContent? = null,
    @SerializedName("returningExperienceContent")
    @Convert(converter = ReturningExperienceContent.ReturningExperienceContentConverter::class, dbType = String::class)
    val returningExperienceContent: ReturningExperienceContent? = null
) {
    data class FirstTimeExperienceContent(
        @SerializedName("createConversationActionLabel")
        val createConversationActionLabel: String? = null,
        @SerializedName("textTitle")
        val textTitle: String? = null,
        @SerializedName("getStartedSteps")
        @Convert(converter = GetStartedStep.GetStartedStepConverter::class, dbType = String::class)
        val getStartedSteps: List<GetStartedStep>? = null
    ) {
        data class GetStartedStep(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("heading")
            val heading: String? = null,
            @SerializedName("order")
            val order: Int? = null,
            @SerializedName("title")
            val title: String? = null
        ) {
            /**
             * Writes and reads a single step as JSON text, with a new Gson instance per call.
             */
            class GetStartedStepConverter : PropertyConverter<GetStartedStep, String?> {
                override fun convertToDatabaseValue(entityProperty: GetStartedStep?): String {
                    return Gson().toJson(entityProperty)
                }

                override fun convertToEntityProperty(databaseValue: String?): GetStartedStep {
                    // A missing column value gives a step with every field null rather than null.
                    return if (databaseValue == null) {
                        GetStartedStep()
                    } else {
                        // The anonymous TypeToken subclass captures the target type for Gson; for
                        // this non-generic class it resolves to the class itself.
                        val type = object : TypeToken<GetStartedStep>() {}.type
                        val fromJson: GetStartedStep = Gson().fromJson(databaseValue, type)
                        fromJson
                    }
                }
            }
        }
        class FirstTimeExperienceContentConverter : PropertyConverter<FirstTimeExperienceContent, String?> {
            /**
             * Passing null serializes to the JSON text null, not to an empty object.
             */
            override fun convertToDatabaseValue(entityProperty: FirstTimeExperienceContent?): String {
                return Gson().toJson(entityProperty)
            }

            override fun convertToEntityProperty(databaseValue: String?): FirstTimeExperienceContent {
                return if (databaseValue == null) {
                    FirstTimeExperienceContent()
                } else {
                    val type = object : TypeToken<FirstTimeExperienceContent>() {}.type
                    val fromJson: FirstTimeExperienceContent = Gson().fromJson(databaseValue, type)
                    fromJson
                }
            }
        }
    }
    /**
     * Holds only the create-conversation action label, stored like the first-time content through
     * its own converter.
     */
    data class ReturningExperienceContent(
        @SerializedName("createConversationActionLabel")
        val createConversationActionLabel: String? = null
    ) {
        class ReturningExperienceContentConverter : PropertyConverter<ReturningExperienceContent, String?> {
            override fun convertToDatabaseValue(entityProperty: ReturningExperienceContent?): String {
                return Gson().toJson(entityProperty)
            }

            /**
             * Mirrors the other converters: null becomes an empty instance, and anything else is
             * parsed with Gson.
             */
            override fun convertToEntityProperty(databaseValue: String?): ReturningExperienceContent {
                return if (databaseValue == null) {
                    ReturningExperienceContent()
                } else {
                    val type = object : TypeToken<ReturningExperienceContent>() {}.type
                    val fromJson: ReturningExperienceContent = Gson().fromJson(databaseValue, type)
                    fromJson
                }
            }
        }
    }
}
