/*
 * Models a response envelope whose data list holds session records with nested parts, and maps the
 * first record to a SessionDetail entity with IltPart children. toSessionDetail copies selected
 * fields and flattens ratingStats and formattedDetails into single values. It then builds one
 * IltPart per part, gives it the same session key and points it back at the new detail. Many Data
 * and Part fields are not copied by this mapping.
 */
package com.zalnovik.learning.models.ilt

/**
 * Returns null when data is null or empty, and any records after the first are ignored.
 * keyForSession becomes the key of the detail and of every part. Example: data with two sessions,
 * the first having three parts, gives one SessionDetail holding three IltParts, all with
 * keyForSession as key.
 */
fun SessionDetailWithPartListWrapper.toSessionDetail(keyForSession: String): SessionDetail? {
    val session = data?.firstOrNull() ?: return null
    // with(session) lets the named arguments read Data properties directly; the safe calls on
    // ratingStats and formattedDetails give null when those nested objects are absent.
    with(session) {
        return SessionDetail(
            key = keyForSession,
            availableLanguagesString = availableLanguagesString,
            credits = credits,
            description = description,
            descriptionUnformatted = formattedDetails?.descriptionUnformatted,
            durationString = durationString,
            hasAvailableSeats = hasAvailableSeats,
            isInUserTranscript = isInUserTranscript,
            isMobile = isMobile,
            isVilt = isVilt,
            loId = loId,
            eventLoId = eventLoId,
            locationAddressString = locationAddressString,
            locationString = locationString,
            locator = locator,
            noShowPenaltyString = noShowPenaltyString,
            numberOfRegisteredUsers = numberOfRegisteredUsers,
            numberOfSeatsAvailable = numberOfSeatsAvailable,
            partsCountString = partsCountString,
            priceIsZero = priceIsZero,
            priceString = priceString,
            priceWithTrainingUnitsString = priceWithTrainingUnitsString,
            provider = provider,
            registrationDeadlineLocalFullString = registrationDeadlineLocalFullString,
            registrationMaximum = registrationMaximum,
            sessionId = sessionId,
            subjectsString = subjectsString,
            startEndLocalFullString = startEndLocalFullString,
            thumbnailImage = thumbnailImage,
            title = title,
            userLoDueDate = userLoDueDate,
            userLoStatus = userLoStatus,
            withdrawlPenalties = withdrawlPenalties,
            withdrawlRefunds = withdrawlRefunds,
            averageRating = ratingStats?.averageScore,
            trainingContact = trainingContact,
            userSettings = userSettings

        ).apply detail@{
            // A null parts list adds nothing. A null entry still yields an IltPart with null
            // strings and an empty title, because title falls back to empty text and title is
            // non-null in IltPart.
            iltParts.addAll(
                parts?.map { p ->
                    IltPart(
                        key = keyForSession,
                        description = p?.description,
                        instructorsString = p?.instructorsString,
                        locationAddressString = p?.locationAddressString,
                        locationMapUrl = p?.locationMapUrl,
                        locationString = p?.locationString,
                        startEndLocalFullString = p?.startEndLocalFullString,
                        title = p?.title ?: ""
                    ).apply {
                        // this@detail is the SessionDetail being built, not the IltPart, so each
                        // part is both in its owner's iltParts and linked back to that owner.
                        sessionDetail.target = this@detail
                    }
                } ?: listOf()
            )
        }
    }
}

/**
 * toSessionDetail does not read status or timeStamp.
 */
data class SessionDetailWithPartListWrapper(
    val `data`: List<Data>?,
    val status: Int?,
    val timeStamp: String?
) {
    /**
     * Only eventLoId, loId, hasAvailableSeats, isInUserTranscript, isMobile and isVilt are
     * declared non-null; the mapping passes every copied field on unchanged apart from ratingStats
     * and formattedDetails.
     */
    data class Data(
        val availableLanguagesString: String?,
        val createdDate: String?,
        val credits: Double?,
        val description: String?,
        val doNotAllowExceptionRequest: Boolean?,
        val durationString: String?,
        val endDate: String?,
        val endDatePlainString: String?,
        val endDateTimeZone: String?,
        val eventIdentifier: String?,
        val eventLoId: String,
        val eventUrl: String?,
        val eventsCalendarUrl: String?,
        val hasAvailableSeats: Boolean,
        val isInUserTranscript: Boolean,
        val isMobile: Boolean,
        val isRequestable: Boolean?,
        val isSubscription: Boolean?,
        val isVilt: Boolean,
        val keywords: String?,
        val loId: String,
        val loType: String?,
        val loTypeString: String?,
        val locationAddressString: String?,
        val locationString: String?,
        val locator: Int?,
        val noShowPenaltyString: String?,
        val numberOfRegisteredUsers: Int?,
        val numberOfSeatsAvailable: Int?,
        val parts: List<Part>?,
        val partsCountString: String?,
        val pointString: String?,
        val priceIsZero: Boolean?,
        val priceString: String?,
        val priceWithTrainingUnitsString: String?,
        val provider: String?,
        val registrationDeadline: String?,
        val registrationDeadlineLocal: String?,
        val registrationDeadlineLocalFullString: String?,
        val registrationDeadlinePlainString: String?,
        val registrationDeadlineString: String?,
        val registrationDeadlineTimeZone: String?,
        val registrationDeadlineUTCPlainString: String?,
        val registrationMaximum: Int?,
        val sessionId: String?,
        val startDate: String?,
        val startDatePlainString: String?,
        val startDateTimeZone: String?,
        val startEndLocalFullString: String?,
        val subjectsString: String?,
        val thumbnailImage: String?,
        val title: String?,
        val url: String?,
        val trainingContact: TrainingContact?,
        val userLoDueDate: String?,
        val userLoStatus: String?,
        val userSettings: UserSettings?,
        val utcEndDate: String?,
        val utcStartDate: String?,
        val versionString: String?,
        val videoDurationString: String?,
        val withdrawlPenalties: List<String>?,
        val withdrawlRefunds: List<String>?,
        val ratingStats: RatingStats?,
        val formattedDetails: FormattedDetails?,

        ) {
    }

    /**
     * Only description, instructorsString, locationAddressString, locationMapUrl, locationString,
     * startEndLocalFullString and title reach IltPart; the date and time zone fields are not
     * copied.
     */
    data class Part(
        val description: String?,
        val endDate: String?,
        val endDatePlainString: String?,
        val endDateString: String?,
        val endDateTimeZone: String?,
        val endDateUTCPlainString: String?,
        val endDateUtc: String?,
        val instructorsString: String?,
        val locationAddressString: String?,
        val locationMapUrl: String?,
        val locationString: String?,
        val startDate: String?,
        val startDatePlainString: String?,
        val startDateString: String?,
        val startDateTimeZone: String?,
        val startDateUTCPlainString: String?,
        val startDateUtc: String?,
        val startEndLocalFullString: String?,
        val timeZone: String?,
        val timeZoneId: String?,
        val title: String?,
        val useGregorianCalendar: Boolean?
    )
}
