/*
 * Turns a conversation received from the API into the ConversationModel kept in the database.
 * toConversationDBModel first hands the participant map and the recurrence to the two helper
 * functions, then copies the remaining fields across one by one. It builds a uniqueKey from the
 * caller's key and the conversation id. The helpers are internal and are called only from the
 * extension function shown here.
 */
package com.zalnovik.learning.models.checkIns

// Convert participantData from API to data model
internal fun convertParticipantData(apiData: Map<String, ConversationApiModel.ParticipantAccessApiModel>?): Map<String, ParticipantAccess> {
    // A null apiData gives an empty map rather than null. Each entry keeps its original key and
    // copies only access and accessGrantedDate.
    val participantAccessByKey: MutableMap<String, ParticipantAccess> = mutableMapOf()
    if (apiData != null) {
        for ((key, value) in apiData) {
            participantAccessByKey[key] = ParticipantAccess(
                access = value.access,
                accessGrantedDate = value.accessGrantedDate
            )
        }
    }
    return participantAccessByKey
}

// Convert recurrence from API to data model
internal fun convertRecurrence(apiRecurrence: ConversationApiModel.RecurrenceApi?): Recurrence? {
    // A Recurrence comes out only when both pattern and range are present. If apiRecurrence is
    // null, or either half is missing, the result is null and the half that was present is
    // dropped.
    val convertedRecurrence: Recurrence?
    val pattern = apiRecurrence?.pattern?.let {
        Recurrence.Pattern(
            dayOfMonth = it.dayOfMonth,
            daysOfWeek = it.daysOfWeek,
            index = it.index,
            interval = it.interval,
            type = it.type
        )
    }

    val range = apiRecurrence?.range?.let {
        Recurrence.Range(
            firstMeetingEndDateTime = it.firstMeetingEndDateTime,
            firstMeetingStartDateTime = it.firstMeetingStartDateTime,
            meetingTimesIncluded = it.meetingTimesIncluded,
            recurrenceEndDateTime = it.recurrenceEndDateTime,
            timeZoneId = it.timeZoneId,
            type = it.type,
            numberOfOccurrences = it.numberOfOccurrences
        )
    }

    convertedRecurrence=if (pattern !=null && range !=null) {
        Recurrence(
            pattern,
            range
        )
    } else {
        null
    }
   return convertedRecurrence

}

/**
 * The key goes into both portalUserKey and uniqueKey. For example, key "abc" and id 42 give the
 * uniqueKey "abc_42".
 */
fun ConversationApiModel.toConversationDBModel( key:String): ConversationModel {

    // A null participantData becomes an empty map here, so the stored model always gets a non-null
    // participant map.
    val convertedParticipantData = convertParticipantData(participantData)
    val convertedRecurrence = convertRecurrence(recurrence)

    // An EmailInviteConfiguration is always built, with null fields when the API sends none. A
    // frequency must exactly match a ConversationFrequency constant name, or valueOf throws
    // IllegalArgumentException; a missing one stays null.
    return ConversationModel(
        uniqueKey ="$key"+"_"+ id,
        portalUserKey=key,
        createdBy = createdBy,
        createdDate = createdDate,
        currentMeetings = currentMeetings,
        description = description,
        emailInviteConfiguration =EmailInviteConfiguration(
            lastSentEmailInviteBy = emailInviteConfiguration?.lastSentEmailInviteBy,
            lastSentEmailInviteDateTime = emailInviteConfiguration?.lastSentEmailInviteDateTime,
            location = emailInviteConfiguration?.location,
            sendEmailInvitations = emailInviteConfiguration?.sendEmailInvitations,
            sequence = emailInviteConfiguration?.sequence
        ),
        frequency = frequency?.let { ConversationFrequency.valueOf(it) },
        id = id,
        isArchived = isArchived,
        isLocked = isLocked,
        lastActivityDateUtc = lastActivityDateUtc,
        lastMeetingDate = lastMeetingDate,
        lastModifiedBy = lastModifiedBy,
        lastModifiedDate = lastModifiedDate,
        participantData = convertedParticipantData,
        recurrence = convertedRecurrence,
        templateId = templateId,
        title = title,
        version = version
    )
}
