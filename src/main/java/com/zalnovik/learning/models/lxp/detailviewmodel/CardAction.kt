/*
 * Lists the actions a content card can offer, each with a numeric code. The nested ObjectBox
 * converter stores that code in a Long column.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

import io.objectbox.converter.PropertyConverter

/**
 * Codes do not follow declaration order: ReportContent uses 26 while the codes after it resume at
 * 16. Lookups therefore go by value, not by ordinal.
 */
enum class CardAction(val value:Long) {
    MarkCompleted(1),
    Launch(2),
    ScormLaunch(3),
    Register(4),
    Unregister(5),
    ViewAttendee(6),
    StartQuiz(7),
    ReviewQuiz(8),
    RetakeQuiz(9),
    SeeAttachmentOfQuiz(10),
    EmailReportOfQuiz(11),
    CreateComment(12),
    LikeContent(13),
    BookmarkContent(14),
    UnBookmarkContent(15),
    ReportContent(26),
    UpdateComment(16),
    ReportComment(17),
    DeleteComment(18),
    Rate(19),
    StartPoll(20),
    ViewResponses(21),
    StartLearning(22),
    ResumeLearning(23),
    None(-1);

    class CardActionConverter: PropertyConverter<CardAction, Long>{

        override fun convertToDatabaseValue(entityProperty: CardAction?): Long {
            // Null is stored as -1, the code of None, and any unknown stored code such as 24 reads
            // back as None.
            return (entityProperty ?: None).value
        }

        override fun convertToEntityProperty(databaseValue: Long?): CardAction {
            return entries.firstOrNull { it.value == databaseValue } ?: None
        }
    }

}
