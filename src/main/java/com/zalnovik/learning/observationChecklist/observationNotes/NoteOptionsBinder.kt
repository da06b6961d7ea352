/*
 * Fills in one row of the note's more-options sheet. It sets the row's title and icon from the
 * model, then enables the row, its text and its icon only while the note's save status is not
 * SYNC_IN_PROGRESS. When a connectivity LiveData is passed in, each update is stored on the model
 * and enablement is applied again, now needing both online and not syncing. The observer is tied
 * to the fragment's view lifecycle.
 */
package com.zalnovik.learning.observationChecklist.observationNotes

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.observationNote.MoreObservationNoteOptions
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import androidx.lifecycle.MutableLiveData
import unnamed.CheckInsNoteBinding
import unnamed.NetworkConnectivityLiveData
import unnamed.ViewModelBinder

class NoteOptionsBinder(val fragment: ObservationNoteMoreOptionsBottomSheetFragment) :
    ViewModelBinder<CheckInsNoteBinding, MoreObservationNoteOptions, String> {

    override fun bind(
        binder: CheckInsNoteBinding,
        model: MoreObservationNoteOptions,
        itemData: MutableLiveData<String>?,
        networkConnectivityLiveData: NetworkConnectivityLiveData?
    ) {
        binder.setTitle(fragment.getString(model.itemStringResourceId))
        binder.optionImage.setImageResource(model.imageId)

        Timber.v("${fragment.logTag}, ObservationNoteMoreOptionsBottomSheet -> (bindData) ${model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS} ")
        // This first pass ignores connectivity, so a row stays enabled until the first
        // connectivity update arrives. For example, a row whose note is SAVED stays enabled even
        // when offline.
        binder.optionLayout.setEnabled(model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS)
        binder.optionText.setEnabled(model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS)
        binder.optionImage.setEnabled(model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS)

        // Options are only enabled while the device is online
        networkConnectivityLiveData?.observe(fragment.viewLifecycleOwner) {
            // After this is stored, each of the three views is enabled only when isOnline is true
            // and the status is not SYNC_IN_PROGRESS. A false update disables the whole row.
            model.isOnline = it
            binder.optionLayout.isEnabled = model.isOnline && model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS
            binder.optionText.isEnabled = model.isOnline && model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS
            binder.optionImage.isEnabled = model.isOnline && model.noteSaveStatus != NoteSaveStatus.SYNC_IN_PROGRESS
        }
    }
}
