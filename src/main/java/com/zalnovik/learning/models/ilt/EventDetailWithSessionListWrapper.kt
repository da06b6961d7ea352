package com.zalnovik.learning.models.ilt

import com.zalnovik.learning.models.TrainingIdList

/**
 * Returns null when data is null or empty, and only the first entry is read. Key and id list come
 * from the caller. Missing ratingStats or formattedDetails leaves those fields null, and id stays
 * 0, so putting the result inserts a new row.
 */
fun EventDetailWithSessionListWrapper.toEventDetail(key: String, trainingIdList: TrainingIdList): EventDetail? =
    this.data?.firstOrNull()?.let { eventDetailWithSessionList ->
        EventDetail(
            key = key,
            totalSessions = eventDetailWithSessionList.totalSessions,
            trainingContact = eventDetailWithSessionList.trainingContact,
            eventNumber = eventDetailWithSessionList.eventNumber,
            provider = eventDetailWithSessionList.provider,
            credits = eventDetailWithSessionList.credits,
            userSettings = eventDetailWithSessionList.userSettings,
            isMobile = eventDetailWithSessionList.isMobile,
            availableLanguages = eventDetailWithSessionList.availableLanguagesString,
            durationString = eventDetailWithSessionList.durationString,
            priceIsZero = eventDetailWithSessionList.priceIsZero,
            priceString = eventDetailWithSessionList.priceString,
            priceTrainingUnit = eventDetailWithSessionList.priceWithTrainingUnitsString,
            subjectsString = eventDetailWithSessionList.subjectsString,
            title = eventDetailWithSessionList.title,
            averageRating = eventDetailWithSessionList.ratingStats?.averageScore,
            objectivesString = eventDetailWithSessionList.objectivesString,
            sessionTrainingIdList = trainingIdList,
            description = eventDetailWithSessionList.description,
            descriptionUnformatted = eventDetailWithSessionList.formattedDetails?.descriptionUnformatted
        )
    }
