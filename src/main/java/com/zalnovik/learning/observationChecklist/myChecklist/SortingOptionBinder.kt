/*
 * Fills one sorting-option row: its title comes from the option's string resource, and its card
 * and radio button take the fragment's tints. It then links the radio button to the shared pending
 * option and the card's enabled state to connectivity. Both observers are bound to the fragment's
 * view lifecycle, so they are dropped when the view is destroyed.
 */
package com.zalnovik.learning.observationChecklist.myChecklist

import unnamed.ChecklistViewHolder
import unnamed.MyChecklistSortOption
import unnamed.NetworkConnectivityLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import unnamed.ViewModelBinder

class SortingOptionBinder(val fragment: MyChecklistSortingOptionsFragment) :
    ViewModelBinder<ChecklistViewHolder, MyChecklistSortOption, MyChecklistSortOption?> {
    // Each holder's current selection observer; a rebound holder drops it before observing again.
    private val selectionObservers = HashMap<ChecklistViewHolder, Observer<MyChecklistSortOption?>>()

    override fun bind(
        binder: ChecklistViewHolder,
        model: MyChecklistSortOption,
        commLiveData: MutableLiveData<MyChecklistSortOption?>?,
        networkLiveData: NetworkConnectivityLiveData?
    ) {
        //-----------------------------------------------------
        //  Standard templating
        //-----------------------------------------------------
        binder.setTitle(fragment.getString(model.itemStringResourceId))
        binder.uiCardBackground.setCardBackgroundColor(fragment.cardBackgroundTint)
        binder.uiRadioButton.buttonTintList = fragment.radioButtonTint

        //-----------------------------------------------------
        //  Selection handling
        //-----------------------------------------------------
        selectionObservers.remove(binder)?.let { commLiveData?.removeObserver(it) }
        // LiveData hands its current value to a newly active observer, so the button is ticked or
        // cleared at once and again on every change of the pending option.
        commLiveData?.observe(fragment.viewLifecycleOwner, Observer<MyChecklistSortOption?> {
            binder.uiRadioButton.isChecked = fragment.isCurrentItemSelected(commLiveData, model)
        }.also { selectionObservers[binder] = it })

        //-----------------------------------------------------
        //  Network handling
        //-----------------------------------------------------
        networkLiveData?.observe(fragment.viewLifecycleOwner) {
            // A card is enabled only while the connectivity feed reports true.
            binder.uiCardBackground.isEnabled = it
        }
    }
}
