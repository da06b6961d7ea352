package com.zalnovik.learning.common

import com.zalnovik.learning.models.common.TrainingActionReason
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import unnamed.ReasonClickListener
import androidx.lifecycle.MutableLiveData
import unnamed.ViewModelBinder

/**
 * Binds a reason option, applies the theme colors and observes the selection.
 */
class ReasonBinder(
    private val fragment: LearningOptionsFragment
) : ViewModelBinder<ItemViewHolder, TrainingActionReason, TrainingActionReason> {
    // Each holder's current selection observer; a rebound holder drops it before observing again.
    private val selectionObservers = HashMap<ItemViewHolder, ReasonClickListener>()

    /**
     * Every call registers the holder's observer on the fragment's view lifecycle, in place of the
     * one an earlier bind of the same holder registered.
     */
    override fun bind(
        binder: ItemViewHolder,
        model: TrainingActionReason,
        selection: MutableLiveData<TrainingActionReason>?,
        connectivity: NetworkConnectivityLiveData?
    ) {
        binder.bind(model.reasonText)
        binder.card.setCardBackgroundColor(fragment.cardBackgroundColors.value)
        binder.icon.imageTintList = fragment.optionTintColors.value

        // With no selection the reason is shown but its selection state is never tracked.
        if (selection != null) {
            selectionObservers.remove(binder)?.let { selection.removeObserver(it) }
            selection.observe(
                fragment.viewLifecycleOwner,
                ReasonClickListener(
                    fragment,
                    selection,
                    model,
                    binder
                ).also { selectionObservers[binder] = it }
            )
        }
    }
}
