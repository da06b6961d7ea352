package com.zalnovik.learning.common

import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.common.SortingOption
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.SortingClickListener
import unnamed.ViewModelBinder

/**
 * Binds a sorting option, applies the theme colors and observes the selection.
 */
class SortingOptionBinder(
    private val fragment: LearningOptionsFragment
) : ViewModelBinder<ItemViewHolder, SortingOption, LearningFilter> {
    // Each holder's current selection observer; a rebound holder drops it before observing again.
    private val selectionObservers = HashMap<ItemViewHolder, SortingClickListener>()

    override fun bind(
        binder: ItemViewHolder,
        model: SortingOption,
        selection: MutableLiveData<LearningFilter>?,
        connectivity: NetworkConnectivityLiveData?
    ) {
        // fragment.getString needs an attached context and throws IllegalStateException if the
        // fragment is detached when a holder is bound.
        val text = fragment.getString(model.itemStringResourceId)

        binder.bind(text)
        binder.card.setCardBackgroundColor(fragment.cardBackgroundColors.value)
        binder.icon.imageTintList = fragment.optionTintColors.value

        // Each bind replaces the holder's observer, tied to the fragment's view lifecycle. A null
        // selection leaves the option without selection tracking.
        if (selection != null) {
            selectionObservers.remove(binder)?.let { selection.removeObserver(it) }
            selection.observe(
                fragment.viewLifecycleOwner,
                SortingClickListener(
                    fragment,
                    selection,
                    model,
                    binder
                ).also { selectionObservers[binder] = it }
            )
        }
    }
}
