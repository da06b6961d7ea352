/*
 * Binds one active check-in option row for the bottom sheet fragment: it sets the row's title,
 * shows the option's icon when there is one, and passes each connectivity value to a
 * ViewEnabledListener built around the row.
 */
package com.zalnovik.learning.checkIns.participantDetail

import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsOption
import androidx.lifecycle.MutableLiveData
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import unnamed.ViewEnabledListener
import unnamed.ViewModelBinder
import unnamed.show

class ActiveCheckInsOptionBinder(
    private val fragment: ActiveCheckInsMoreOptionsBottomSheetFragment
) : ViewModelBinder<ItemViewHolder, MoreActiveCheckInsOption, String> {

    override fun bind(
        holder: ItemViewHolder,
        item: MoreActiveCheckInsOption,
        isEnabled: MutableLiveData<String>?,
        isConnected: NetworkConnectivityLiveData?
    ) {
        holder.bind(item.title)

        // The icon is shown only when the option has an image resource; otherwise this binder
        // leaves the icon's visibility unchanged.
        item.imageResourceId?.let { resId ->
            holder.optionIcon.setImageResource(resId)
            holder.optionIcon.show()
            holder.optionIcon.background = null
        }

        // The observer is tied to the sheet's view lifecycle owner, so it is removed when that
        // view is destroyed; with no connectivity source, nothing is observed.
        isConnected?.let {
            val stateObserver = ViewEnabledListener(holder)
            it.observe(fragment.viewLifecycleOwner) { connected -> stateObserver.invoke(connected) }
        }
    }
}
