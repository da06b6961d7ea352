/*
 * Holds one page of Gson-parsed comments and turns it into UI models. mapToCommentUi walks the
 * list once and replaces each null field with 0, an empty string, false or an empty list. It also
 * turns updatedAt into a localized relative-time phrase using string and plural resources from the
 * application context. total is not used by the mapping.
 */
package com.zalnovik.learning.models.lxp.comments.commentsApiModel

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.attendeesModel.getUserProfileImageURL
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.MentionUiModel
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class Comments(
	@SerializedName("comments")
	val comments: List<Comment>?,
	@SerializedName("total")
	val total: Int?
) {

	/**
	 * Returns an empty list when comments is null. Comments with a null id all get key "" and
	 * commentId 0. With id 42 and a null votesCount the key is "42|null", because String.plus
	 * appends the text of null.
	 */
	suspend fun mapToCommentUi(): List<CommentsUiModel> = comments?.map { comment ->
		CommentsUiModel(
			// "<id>|<votesCount>", empty when the comment has no id
			key = comment.id?.toString()?.plus("|")?.plus(comment.votesCount?.toString()) ?: "",
			commentId = comment.id ?: 0,
			message = comment.message ?: "",
			likeCount = comment.votesCount ?: 0,
			timeAgo = when (comment.updatedAt != null) {
				// Reached only for a non-null updatedAt; a parse or format failure yields the
				// literal "invalid date" instead of throwing.
				true -> {
					try {
						// The pattern requires a literal dot with milliseconds and an ISO 8601
						// zone such as Z or +02:00; input without milliseconds throws
						// ParseException.
						val date: Date = SimpleDateFormat(
							"yyyy-MM-dd'T'HH:mm:ss.SSSX",
							Locale.getDefault()
						)
							.parse(comment.updatedAt)

						val calendar: Calendar =
							Calendar.getInstance(TimeZone.getDefault())
						// Both values are epoch milliseconds, so the Calendar's time zone does not
						// affect the difference. A future updatedAt gives a negative difference,
						// which falls into the first branch.
						val currentTime: Date = calendar.time
						val timeDifferenceInMillis: Long = currentTime.time - date.time
						val timeDifferenceInSeconds: Long = timeDifferenceInMillis / 1000
						when {
							timeDifferenceInSeconds < 60 -> LearningApp.appContext().getString(R.string.a_few_seconds_ago)
							timeDifferenceInSeconds < 3600 -> {
								val minutes: Long = timeDifferenceInSeconds / 60
								// The quantity argument is 1 only for exactly one unit and 2
								// otherwise, which picks the singular or plural form, while the
								// real count is the format argument; 150 s gives minutes 2.
								LearningApp.appContext().resources.getQuantityString(
									R.plurals.minutes_ago,
									when (minutes) {
										1.toLong() -> 1
										else -> 2
									},
									minutes
								) as String
							}

							timeDifferenceInSeconds < 86400 -> {
								// 9000 s gives hours 2 and minutes 30 and uses hours_minutes_ago;
								// 7200 s has minutes 0 and uses hours_ago. The plural form here
								// follows minutes.
								val hours: Long = timeDifferenceInSeconds / 3600
								val minutes: Long = (timeDifferenceInSeconds % 3600 / 60)
								if (minutes > 0) {
									LearningApp.appContext().resources.getQuantityString(
										R.plurals.hours_minutes_ago,
										when (minutes) {
											1.toLong() -> 1
											else -> 2
										},
										hours,
										minutes
									) as String
								} else {
									LearningApp.appContext().resources.getQuantityString(
										R.plurals.hours_ago,
										when (hours) {
											1.toLong() -> 1
											else -> 2
										},
										hours
									) as String
								}

							}

							timeDifferenceInSeconds < 604800 -> {
								val days: Long = timeDifferenceInSeconds / 86400
								val hours: Long = (timeDifferenceInSeconds % 86400 / 3600)
								if (hours > 0) {
									LearningApp.appContext().resources.getQuantityString(
										R.plurals.days_hours_ago,
										when (days) {
											1.toLong() -> 1
											else -> 2
										},
										days,
										hours
									) as String
								} else {
									LearningApp.appContext().resources.getQuantityString(
										R.plurals.days_ago,
										when (days) {
											1.toLong() -> 1
											else -> 2
										},
										days
									) as String
								}

							}

							// A month is counted as four weeks, so this branch covers 7 to 27 days
							// and reports 1 to 3 weeks.
							timeDifferenceInSeconds < 2419200 -> {
								val weeks: Long = timeDifferenceInSeconds / 604800
								LearningApp.appContext().resources.getQuantityString(
									R.plurals.weeks_ago,
									when (weeks) {
										1.toLong() -> 1
										else -> 2
									},
									weeks
								) as String
							}

							// The year threshold is twelve four-week months, or 336 days, so 340
							// days already reads as 1 year.
							timeDifferenceInSeconds < 29030400 -> {
								val months: Long = timeDifferenceInSeconds / 2419200
								LearningApp.appContext().resources.getQuantityString(
									R.plurals.months_ago,
									when (months) {
										1.toLong() -> 1
										else -> 2
									},
									months
								) as String
							}

							else -> {
								val years: Long = timeDifferenceInSeconds / 29030400
								LearningApp.appContext().resources.getQuantityString(
									R.plurals.years_ago,
									when (years) {
										1.toLong() -> 1
										else -> 2
									},
									years
								) as String
							}
						}
					} catch (e: ParseException) {
						"invalid date"
					} catch (e: IllegalArgumentException) {
						"invalid date"
					}
				}


				else -> ""
			},
			isReported = comment.isReported ?: false,
			isEdited = comment.isEdited ?: false,
			userId = comment.user?.id ?: 0,
			isLiked = comment.isUpvoted ?: false,
			displayName = comment.user?.name ?: "",
			imageUrl = comment.user?.avatarimages.getUserProfileImageURL() ?: "",
			handle = comment.user?.handle ?: "",
			mention = comment.mentions?.map { mention ->
				MentionUiModel(
					mentionUserId = mention.id ?: 0,
					handle = mention.handle ?: "",
					mentionedUserName = mention.name ?: ""
				)
			}.orEmpty()
		)
	} ?: listOf()
}
