/*
 * Numeric card-type codes with an ObjectBox converter between entries and stored Long values; a
 * null entry is saved as -1, and any stored value with no matching code, including null, loads as
 * UnknownCard.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import io.objectbox.converter.PropertyConverter

/**
 * Represents the type of a smart card in the system.
 * Maps to numeric IDs from the system.
 */
enum class SmartCardType(private val value: Long) {
    TextCard(1),
    WebUrlCard(2),
    UploadedContentCard(3),
    ScormCard(4),
    PollCard(5),
    QuizCard(6),
    CourseCard(7),
    PathwayCard(8),
    JourneyCard(9),
    ProjectCard(10),
    TrainingCard(11),
    ArticleCard(12),
    BookCard(13),
    VideoStreamCard(14),
    UnknownCard(-1L);

    fun getValue(): Long = this.value

    class SmartCardTypeConverter : PropertyConverter<SmartCardType, Long> {
        override fun convertToEntityProperty(databaseValue: Long?): SmartCardType {
            // A stored 14 loads as VideoStreamCard; a stored 15 loads as UnknownCard.
            return entries.find { it.value == databaseValue } ?: UnknownCard
        }

        override fun convertToDatabaseValue(entityProperty: SmartCardType?): Long {
            return (entityProperty ?: UnknownCard).getValue()
        }
    }
}
