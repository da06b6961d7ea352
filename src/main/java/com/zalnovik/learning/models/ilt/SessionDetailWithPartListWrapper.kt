package com.zalnovik.learning.models.ilt

/**
 * Returns null when data is null or empty; only the first session is mapped and any others are
 * ignored.
 */
fun SessionDetailWithPartListWrapper.toSessionDetail(keyForSession: String): SessionDetail? {
    val session = data?.firstOrNull() ?: return null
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
            averageScore = ratingStats?.averageScore,
            trainingContact = trainingContact,
            userSettings = userSettings

        ).apply detail@{
            // A null parts list gives no parts. A null entry still yields a part with null fields
            // and an empty title, because title cannot be null. Every part takes keyForSession as
            // its key, so it shares the session's key.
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
                        // this@detail is the outer SessionDetail; a bare this here would be the
                        // IltPart itself.
                        sessionDetail.target = this@detail
                    }
                } ?: listOf()
            )
        }
    }
}
