package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType

/*
    Maps a card's `cardType` and `cardSubtype` strings to a smart card type and subtype.
    Checks run in order, so "media" with a "link" or "text" subtype is matched before the generic "media" case.

************************* cardType (for discussion) *************************
    cardType	        Smart Card Type
    1) media	        WebUrlCard
    2) media            TextCard
    3) scorm	        ScormCard

************************* cardType (for simple pathway) *************************
    cardType	        Smart Card Type
    1) pathway	        PathwayCard

************************* Other cardType values *************************
    cardType	            Smart Card Type
    1) book	                BookCard
    2) course	            CourseCard
    3) training	            TrainingCard
    4) article	            Article
    5) video_stream	        VideoStream

************************* cardType (for simple and Lecture) *************************
    cardType	            Smart Card Type
    1) media	            UploadedContent
    2) Upload	            UploadedContent
 */
fun getCurrentSmartCardType(
    cardType: String,
    cardSubtype: String?
): Pair<SmartCardType, SmartCardSubType> {
    // Branches are checked top to bottom, so the "media" branches for the "link" and "text"
    // subtypes must stay above the generic "media" branch near the end. Any cardType that matches
    // no branch yields UnknownCard with None, and nothing throws. A null cardSubtype matches no
    // subtype test and gives None.
    val cardSpec = when {
        // Web url
        cardType.equals("media", ignoreCase = true) && cardSubtype.equals("link", ignoreCase = true) -> SmartCardType.WebUrlCard to
                SmartCardSubType.None

        //Text
        cardType.equals("media", ignoreCase = true) && cardSubtype.equals("text", ignoreCase = true) -> SmartCardType.TextCard to
                SmartCardSubType.None

        // Scorm
        cardType.equals("scorm", ignoreCase = true) -> SmartCardType.ScormCard to
                if (cardSubtype.equals("link", ignoreCase = true)) {
                    // Scorm only distinguishes the "link" subtype, compared case-insensitively;
                    // every other subtype, including null, gives None.
                    SmartCardSubType.Link
                } else {
                    SmartCardSubType.None
                }

        // Training
        cardType.equals("training", ignoreCase = true) -> SmartCardType.TrainingCard to
                if (cardSubtype.equals("vilt", ignoreCase = true)) {
                    // Only "vilt", in any case, marks a training card as VILT.
                    SmartCardSubType.VILT
                } else {
                    SmartCardSubType.None
                }

        // Pathway
        cardType.equals("pack", ignoreCase = true) || cardType.equals("pathway", ignoreCase = true) -> SmartCardType.PathwayCard to
                if (cardSubtype.equals("simple", ignoreCase = true)) {
                    // "pack" and "pathway" are both treated as a pathway card.
                    SmartCardSubType.Simple
                } else SmartCardSubType.None

        // Journey
        cardType.equals("journey", ignoreCase = true) -> SmartCardType.JourneyCard to
                when (cardSubtype) {
                    "self_paced" -> SmartCardSubType.JOURNEY_SELF_PACED
                    "weekly" -> SmartCardSubType.JOURNEY_WEEKLY
                    "progressive_unlocking" -> SmartCardSubType.JOURNEY_PROGRESSIVE
                    else -> SmartCardSubType.None
                }


        //Survey/Poll
        cardType.equals("poll", ignoreCase = true) -> SmartCardType.PollCard to
                SmartCardSubType.None

        //Project
        cardType.equals("project", ignoreCase = true) -> SmartCardType.ProjectCard to
                SmartCardSubType.None

        //Web Article
        cardType.equals("article", ignoreCase = true) -> SmartCardType.ArticleCard to
                SmartCardSubType.None

        //Course
        cardType.equals("course", ignoreCase = true) -> SmartCardType.CourseCard to
                if (cardSubtype == "link") {
                    // Unlike scorm, this subtype test is case-sensitive, so "Link" gives None.
                    SmartCardSubType.Link
                } else {
                    SmartCardSubType.None
                }

        //Quiz
        cardType.equals("quiz", ignoreCase = true) -> SmartCardType.QuizCard to
                SmartCardSubType.None

        //BookCard
        cardType.equals("book", ignoreCase = true) -> SmartCardType.BookCard to
                SmartCardSubType.None

        //VideoStream
        cardType.equals("video_stream", ignoreCase = true) -> SmartCardType.VideoStreamCard to
                SmartCardSubType.None

        //UploadedContent
        cardType.equals("upload", ignoreCase = true) -> SmartCardType.UploadedContentCard  to
                SmartCardSubType.None

        // Reached only for media whose subtype is not "link" or "text". Subtypes are matched
        // exactly in lower case, so "PDF" or null gives None.
        cardType.equals("media", ignoreCase = true) -> SmartCardType.UploadedContentCard  to
                when (cardSubtype) {
                    "doc" -> SmartCardSubType.DOC
                    "pdf" -> SmartCardSubType.PDF
                    "ppt" -> SmartCardSubType.PPT
                    "file" -> SmartCardSubType.File
                    "audio" -> SmartCardSubType.Audio
                    "image" -> SmartCardSubType.Image
                    "video" -> SmartCardSubType.Video
                    else -> SmartCardSubType.None
                }

        else -> SmartCardType.UnknownCard to SmartCardSubType.None
    }
    return cardSpec
}
