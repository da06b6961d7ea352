/*
 * Models an event-detail response and reduces it to one EventDetail entity. The wrapper carries a
 * data list, a status and a timestamp. Each Data entry holds the fields of one event, including
 * its nested Session list, rating stats and formatted details. toEventDetail copies a subset of
 * the first entry into EventDetail and renames a few fields on the way: availableLanguagesString
 * becomes availableLanguages, and priceWithTrainingUnitsString becomes priceTrainingUnit. It also
 * flattens two nested values into plain fields. The caller supplies the entity key and the session
 * training id list, so the response's own session list plays no part in the conversion.
 */
package com.zalnovik.learning.models.ilt

import com.zalnovik.learning.models.TrainingIdList
import java.util.Date

/**
 * Returns null when data is null or empty; otherwise only the first element is converted and later
 * ones are ignored, so data = [a, b] yields an entity built from a alone. The key and
 * trainingIdList come from the caller, and Data.sessions is never read here. averageRating is null
 * whenever ratingStats is null, and descriptionUnformatted is null whenever formattedDetails is
 * null. title is copied from a non-null property, so it is never null in the result. The id keeps
 * its default of 0.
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

/**
 * data holds the event entries, of which toEventDetail reads only the first; status and timeStamp
 * are not read by that conversion.
 */
data class EventDetailWithSessionListWrapper(
    val data: List<Data>?,
    val status: Int?,
    val timeStamp: String?
) {
    /**
     * One event entry. isMobile and title are the only properties declared non-null; every other
     * property is nullable. Only part of these fields reaches EventDetail, through toEventDetail
     * above.
     */
    data class Data(
        val allowUsersToAttendMultipleSessions: Boolean?,
        val attachments: List<Any?>?,
        val availableLanguagesString: String?,
        val createdDate: String?,
        val credits: Double?,
        val description: String?,
        val durationString: String?,
        val eventIdentifier: String?,
        val eventNumber: String?,
        val eventsCalendarUrl: String?,
        val isInUserTranscript: Boolean?,
        val isInterestTrackingAllowed: Boolean?,
        val isMobile: Boolean,
        val isRequestable: Boolean?,
        val isSubscription: Boolean?,
        val isSubscriptionFilterVisible: Boolean?,
        val isVilt: Boolean?,
        val keywords: String?,
        val languageEquivalencies: List<Any?>?,
        val lastModifiedDate: String?,
        val ldrRedirectURL: String?,
        val loId: String?,
        val loPrerequisites: List<Any?>?,
        val loType: String?,
        val loTypeString: String?,
        val materialsStrings: List<Any?>?,
        val objectivesFormattedString: String?,
        val objectivesString: String?,
        val pointString: String?,
        val postwork: List<Any?>?,
        val prework: List<Any?>?,
        val priceIsZero: Boolean?,
        val priceString: String?,
        val priceWithTrainingUnitsString: String?,
        val provider: String?,
        val recommendedTrainings: List<Any?>?,
        val sessions: List<Session>?,
        val showBadges: Boolean?,
        val showPoints: Boolean?,
        val showPriceStrkeThrough: Boolean?,
        val showTrainingUnitStrikeThrough: Boolean?,
        val subjectsString: String?,
        val thumbnailImage: String?,
        val title: String,
        val totalSessions: Int?,
        val trainingEquivalencies: List<Any?>?,
        val trainingUnitsString: String?,
        val url: String?,
        val useGregorianCalendar: Boolean?,
        val userLoDueDate: String?,
        val userLoStatus: String?,
        val userSettings: UserSettings?,
        val versionString: String?,
        val videoDurationString: String?,
        val trainingContact: TrainingContact?,
        val ratingStats: RatingStats?,
        val formattedDetails: FormattedDetails?
    )

    /**
     * One session of the event. currentRegNum, isInUserTranscript, isVilt, loId, loTypeString,
     * locator and title are the non-null properties. startDate is the only date typed as Date,
     * while every other date, deadline and time zone is kept as a String.
     */
    data class Session(
        val allowWaitlistForSessions: Boolean?,
        val availableLanguagesString: String?,
        val availableSeatsString: String?,
        val currentRegNum: Int,
        val description: String?,
        val doNotAllowExceptionRequest: Boolean?,
        val duration: String?,
        val durationString: String?,
        val endDate: String?,
        val endDatePlainString: String?,
        val endDateString: String?,
        val endDateTimeZone: String?,
        val endDateUTCPlainString: String?,
        val hasAvailableSeats: Boolean?,
        val hasAvailableSeatsForUserDisplay: Boolean?,
        val isAvailable: Boolean?,
        val isInUserTranscript: Boolean,
        val isPriceGreaterThanZero: Boolean?,
        val isRequestable: Boolean?,
        val isSubscription: Boolean?,
        val isUserOptionPopulated: Boolean?,
        val isValidGeolocation: Boolean?,
        val isVilt: Boolean,
        val ldrRedirectURL: String?,
        val loId: String,
        val loType: String?,
        val loTypeString: String,
        val locationAddressString: String?,
        val locationString: String?,
        val locator: Long,
        val numberOfSeatsAvailable: Int?,
        val numberOfSeatsAvailableForUserDisplay: Int?,
        val numberOfWaitlistedUsers: Int?,
        val numberOfWaitlistedUsersForUserDisplay: Int?,
        val partGeoLocations: List<Any?>?,
        val priceString: String?,
        val priceTrainingUnit: String?,
        val provider: String?,
        val registrationDeadline: String?,
        val registrationDeadlineLocal: String?,
        val registrationDeadlineLocalFullString: String?,
        val registrationDeadlinePlainString: String?,
        val registrationDeadlineString: String?,
        val registrationDeadlineTimeZone: String?,
        val registrationDeadlineUTCPlainString: String?,
        val sessionIdentifierString: String?,
        val showSubscriptionStrikeThrough: Boolean?,
        val startDate: Date?,
        val startDatePlainString: String?,
        val startDateString: String?,
        val startDateTimeZone: String?,
        val startDateUTCPlainString: String?,
        val startEndLocalFullString: String?,
        val title: String,
        val url: String?,
        val useGregorianCalendar: Boolean?,
        val userStatus: String?,
        val userStatusId: Long?,
        val utcEndDate: String?,
        val utcStartDate: String?
    )
}
