package com.zalnovik.learning.common

import android.view.View
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.common.StatusOption
import unnamed.StatusClickListener
import unnamed.ItemEnabledListener
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.ViewModelBinder

/**
 * Binds a status option, applies the theme colors and observes the selection.
 */
class StatusOptionBinder(
    private val fragment: LearningOptionsFragment
) : ViewModelBinder<ItemViewHolder, StatusOption, LearningFilter?> {
    // Each holder's current selection observer; a rebound holder drops it before observing again.
    private val selectionObservers = HashMap<ItemViewHolder, StatusClickListener>()

    override fun bind(
        binder: ItemViewHolder,
        model: StatusOption,
        selection: MutableLiveData<LearningFilter?>?,
        connectivity: NetworkConnectivityLiveData?
    ) {
        // getString throws if the fragment is not attached when the holder is bound.
        val text = fragment.getString(model.itemStringResourceId)

        binder.bind(text)
        // The icon is only set and shown when the option has one. It is cleared and hidden
        // otherwise.
        model.imageResourceId?.let {
            binder.icon.setImageResource(it)
            binder.icon.visibility = View.VISIBLE
        } ?: run {
            binder.icon.setImageDrawable(null)
            binder.icon.visibility = View.GONE
        }
        binder.card.setCardBackgroundColor(fragment.cardBackgroundColors.value)
        // The tint goes to imageTintList here, because this holder shows an image rather than a
        // button icon.
        binder.icon.imageTintList = fragment.optionTintColors.value

        // The selected value is a nullable LearningFilter, so the selection can be cleared.
        if (selection != null) {
            selectionObservers.remove(binder)?.let { selection.removeObserver(it) }
            selection.observe(
                fragment.viewLifecycleOwner,
                StatusClickListener(
                    model,
                    binder
                ).also { selectionObservers[binder] = it }
            )
        }

        // Enabled state follows connectivity. Without it the item stays in its current enabled
        // state.
        if (connectivity != null) {
            connectivity.observe(
                fragment.viewLifecycleOwner,
                ItemEnabledListener(binder)
            )
        }
    }
}
