package com.zalnovik.learning.checkIns.create

import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.CreateCheckInsRequest
import kotlinx.coroutines.CoroutineScope
import unnamed.ApiLoadResult
import unnamed.CheckInsReviewFragmentArgs
import unnamed.CheckInsReviewViewModel
import unnamed.DateUtils

/**
 * Submits the reviewed check-in (POST /perf-conversations-api/v1/conversations): the participant, the template and
 * its topics (or the typed ones), the name and description of the review, and the schedule of step 3. The
 * progress and the outcome go to the review's checkInsState; a created check-in is stored (with the user's others)
 * before Success.
 */
class CreateCheckInCoroutine(
    private val viewModel: CheckInsReviewViewModel,
    private val args: CheckInsReviewFragmentArgs
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.createCheckIns(request()).collect { result ->
            // The check-in's detail reads it and its meetings from the store: store it before it opens, with what
            // the stored check-ins' sync clears (follow-ups, recent and team people), as the dashboard's refresh does.
            if (result is ApiLoadResult.Success) with(viewModel.repository) {
                insertUpdateConversation()
                insertUpdateFollowUps()
                insertUpdatePreviousParticipants()
                insertUpdateTeamMember()
            }
            viewModel.checkInsState.value = when (result) {
                is ApiLoadResult.Loading -> ConversationState.Loading
                is ApiLoadResult.Success -> ConversationState.Success(result.data)
                is ApiLoadResult.ApiResultError -> ConversationState.Error(result.errorResponse?.error?.message.orEmpty())
            }
        }
    }

    private fun request(): CreateCheckInsRequest {
        val templateTopics = args.template.topics
        val topics = if (templateTopics.isNullOrEmpty()) {
            viewModel.topicTitles.value.orEmpty().mapIndexed { i, t -> CreateCheckInsRequest.Topic(null, i + 1, t.text) }
        } else {
            templateTopics.mapIndexed { i, t -> CreateCheckInsRequest.Topic(t.guidance, i + 1, t.title) }
        }
        val recurring = args.frequency != ConversationFrequency.AsNeeded
        val weekly = args.frequency == ConversationFrequency.Weekly || args.frequency == ConversationFrequency.Biweekly
        val relativeMonthly = !weekly && args.monthlyFrequencySelectedOption == "2"
        val pattern = if (!recurring) null else CreateCheckInsRequest.Recurrence.Pattern(
            dayOfMonth = if (!weekly && !relativeMonthly) {
                args.dayOfMonth?.toIntOrNull() ?: DateUtils.formatIsoDate(args.startDateTime, "d").toIntOrNull()
            } else null,
            daysOfWeek = if (weekly || relativeMonthly) listOfNotNull(DAYS.getOrNull(args.indexForDayOfWeekForWeeklyAndMonthly - 1)) else null,
            index = if (relativeMonthly) args.indexForWeekOfMonth else null,
            interval = args.interval,
            type = if (weekly) "Weekly" else "Monthly"
        )
        val rangeType = when (args.range) {
            1 -> "EndDate"
            3 -> "Numbered"
            else -> "NoEnd"
        }
        return CreateCheckInsRequest(
            description = viewModel.subtitle.value,
            frequency = args.frequency.value,
            templateId = args.template.id,
            title = viewModel.title.value,
            emailInviteConfiguration = CreateCheckInsRequest.EmailInviteConfiguration(null, args.meetingLocation, args.sendCalendarInvite),
            participantIds = listOf(args.user.id),
            recurrence = CreateCheckInsRequest.Recurrence(
                pattern,
                CreateCheckInsRequest.Recurrence.Range(
                    firstMeetingEndDateTime = args.endDateTime,
                    firstMeetingStartDateTime = args.startDateTime,
                    meetingTimesIncluded = true,
                    recurrenceEndDateTime = if (args.range == 1) args.rangeEndDate?.let { DateUtils.toIsoDateString(it) } else null,
                    timeZoneId = args.timezone.id,
                    type = if (recurring) rangeType else "EndDate",
                    numberOfOccurrences = if (args.range == 3) args.rangeNumbered else null
                )
            ),
            topics = topics
        )
    }

    private companion object {
        /** The weekdays by SelectionOptions.daysOfWeekOptions' ids (1 is Sunday). */
        val DAYS = listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    }
}
