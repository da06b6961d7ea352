/*
 * Fills one option row for the meeting actions sheet. It sets the title and an optional icon, then
 * uses the action to decide whether the summary and next arrow are shown and whether the row is
 * clickable. Click wiring goes through ViewRepository.setClickListenerOption and is redone on each
 * emission of the connectivity live data. That data is observed on the fragment's view lifecycle.
 */
package com.zalnovik.learning.checkIns.meetingDetail

import androidx.core.view.isVisible
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailAction
import com.zalnovik.learning.models.checkIns.MoreOptionMeetingDetailItem
import unnamed.MoreOptionItemBinding
import unnamed.NetworkConnectivityLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.ViewModelBinder
import unnamed.ViewRepository
import unnamed.hide
import unnamed.show

class MoreOptionBinder(val fragment: MeetingDetailMoreOptionsBottomSheetFragment) :
	ViewModelBinder<MoreOptionItemBinding, MoreOptionMeetingDetailItem, String> {
	override fun bind(
		binder: MoreOptionItemBinding,
		model: MoreOptionMeetingDetailItem,
		coroutineScope: MutableLiveData<String>?,
		networkConnectivityLiveData: NetworkConnectivityLiveData?
	) {
		binder.title = model.title
		// The icon is made visible only when a resource id is present; this code never hides it.
		model.imageResourceId?.let {
			binder.optionIcon.apply {
				setImageResource(it)
				isVisible = true
			}
		}
		val nextIcon = binder.nextIcon
		val summary = binder.summary
		val optionIcon = binder.optionIcon

		when (model.action) {
			// A non-null summary means completion is blocked, so the row is disabled and grayed,
			// shows that text and gets no click wiring; with no summary it is wired with option 3.
			MoreOptionMeetingDetailAction.MARK_COMPLETE -> {
				nextIcon.hide()
				model.summary?.let {
					binder.apply {
						card.isEnabled = false
						contentView.isEnabled = false
						summary.isEnabled = false
						optionIcon.isEnabled = false
						summary.text = it
						card.setCardBackgroundColor(fragment.resources.getColor(R.color.gray_background, null))
					}
				} ?: run {
					summary.hide()
					networkConnectivityLiveData?.observe(fragment.viewLifecycleOwner) {
						ViewRepository.setClickListenerOption(binder, 3, it)
					}
				}
			}

			// Only edit shows the next arrow, which hints that it leads to another screen; it is
			// wired with option 2.
			MoreOptionMeetingDetailAction.EDIT_MEETING -> {
				nextIcon.show()
				summary.hide()
				networkConnectivityLiveData?.observe(fragment.viewLifecycleOwner) {
					ViewRepository.setClickListenerOption(binder, 2, it)
				}
			}

			else -> {
				// REOPEN, CANCEL, DELETE and any other action use setClickListenerOption's default
				// option value.
				summary.hide()
				nextIcon.hide()
				networkConnectivityLiveData?.observe(fragment.viewLifecycleOwner) {
					ViewRepository.setClickListenerOption(binder, isConnected = it)
				}
			}
		}
	}
}
