/*
 * Pushes each CheckInGoalFilterUiState onto the fragment's views. It shows or hides the
 * participant card, checks one of two radios for the selected participant and shows the date
 * range. It fills a card each for user2 and user1 with name, optional position and picture, and
 * ties the error text and Apply button to isError.
 */
package com.zalnovik.learning.checkIns.goals

import com.zalnovik.learning.checkIns.goals.CheckInGoalFilterViewModel.CheckInGoalFilterUiState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.hide
import unnamed.setVisible

class UiStateRenderer(
    private val fragment: CheckInGoalFilterFragment
) : FlowCollector<CheckInGoalFilterUiState> {

    override suspend fun emit(value: CheckInGoalFilterUiState) {
        val user1 = value.user1
        val user2 = value.user2

        // The card and its label show only when user2's managerId differs from user1's id; two
        // nulls count as equal and hide them.
        fragment.binding.userCardLayout.setVisible(user2?.managerId != user1?.id)
        fragment.binding.userTextView.setVisible(user2?.managerId != user1?.id)

        // A null selection leaves both radios untouched; a selection matching user1's id checks
        // secondaryRadio, and any other selection checks selectedRadio.
        value.selectedUser?.let { selectedUser ->
            if (user1 != null && selectedUser.id == user1.id) {
                fragment.binding.secondaryRadio.isChecked = true
                fragment.binding.selectedRadio.isChecked = false
            } else {
                fragment.binding.selectedRadio.isChecked = true
                fragment.binding.secondaryRadio.isChecked = false
            }
        }

        fragment.binding.hint.text = value.startDate
        fragment.binding.value.text = value.endDate

        // A null name part becomes empty, leaving a stray space in the name; an empty position
        // hides the job title instead of showing a blank line.
        user2?.let {
            fragment.binding.badge.text = "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}"
            if (!it.position.isNullOrEmpty()) {
                fragment.binding.jobTitle1.text = it.position
                fragment.binding.jobTitle1.setVisible(true)
            } else {
                fragment.binding.jobTitle1.hide()
            }
            fragment.loadUserPicture(user2, fragment.binding.image1)
        }

        user1?.let {
            fragment.binding.date.text = "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}"
            if (!it.position.isNullOrEmpty()) {
                fragment.binding.jobTitle2.text = it.position
                fragment.binding.jobTitle2.setVisible(true)
            } else {
                fragment.binding.jobTitle2.hide()
            }
            fragment.loadUserPicture(user1, fragment.binding.image2)
        }

        // An error shows the date error text and disables Apply.
        fragment.binding.textViewDateError.setVisible(value.isError)
        fragment.binding.buttonApply.isEnabled = !value.isError
    }
}
