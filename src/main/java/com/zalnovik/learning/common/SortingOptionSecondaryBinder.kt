/*
 * Fills a competency item with a sorting option's label and the fragment's current card and tint
 * colors, then ties the item to the shared filter selection and, when supplied, to network
 * connectivity. Both observers are registered against the fragment's view lifecycle, so they stop
 * when the view is destroyed.
 */
package com.zalnovik.learning.common

import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.common.SortingOption
import unnamed.CompetencyViewHolder
import unnamed.ItemVisibilityListener
import unnamed.NetworkConnectivityLiveData
import unnamed.SortingSecondaryClickListener
import unnamed.ViewModelBinder

/**
 * Binds a sorting option, applies the theme colors and observes the selection
 * and the second state.
 */
class SortingOptionSecondaryBinder(
    private val fragment: LearningOptionsFragment
) : ViewModelBinder<CompetencyViewHolder, SortingOption, LearningFilter> {
    override fun bind(
        binder: CompetencyViewHolder,
        model: SortingOption,
        selection: MutableLiveData<LearningFilter>?,
        connectivity: NetworkConnectivityLiveData?
    ) {
        // The label is resolved from the option's string resource through the fragment, so bind
        // needs the fragment attached to a context.
        val text = fragment.getString(model.itemStringResourceId)

        binder.bind(text)
        binder.card.setCardBackgroundColor(fragment.cardBackgroundColors.value)
        // The icon takes the tint through buttonTintList, unlike the image-based icons of the
        // other option binders.
        binder.icon.buttonTintList = fragment.optionTintColors.value

        if (selection != null) {
            // A null selection leaves the item without selection tracking; each call registers a
            // new SortingSecondaryClickListener and keeps none of them for later removal.
            selection.observe(
                fragment.viewLifecycleOwner,
                SortingSecondaryClickListener(
                    fragment,
                    selection,
                    model,
                    binder
                )
            )
        }

        if (connectivity != null) {
            // Connectivity changes reach the holder through ItemVisibilityListener; a null
            // connectivity leaves the item unobserved.
            connectivity.observe(
                fragment.viewLifecycleOwner,
                ItemVisibilityListener(binder, 0)
            )
        }
    }
}
