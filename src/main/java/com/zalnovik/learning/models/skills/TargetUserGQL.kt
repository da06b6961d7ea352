/*
 * Holds the optional name, photo and position fields of a target user.
 */
package com.zalnovik.learning.models.skills

data class TargetUserGQL(
	val lastName: String?,
	val firstName: String?,
	val photo: String?,
	val position: String?
)
