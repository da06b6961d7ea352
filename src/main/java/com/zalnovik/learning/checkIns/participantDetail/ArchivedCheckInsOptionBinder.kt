/*
 * Binds one archived check-in option row: it sets the title, shows the option's icon when there is
 * one, and, given a connectivity source, passes each connectivity value to the holder's bind for
 * as long as the sheet's view lifecycle lasts.
 */
package com.zalnovik.learning.checkIns.participantDetail

import com.zalnovik.learning.models.checkIns.MoreArchivedCheckInsOption
import androidx.lifecycle.MutableLiveData
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import unnamed.ViewModelBinder
import unnamed.show

class ArchivedCheckInsOptionBinder(
    private val fragment: ArchivedCheckInsMoreOptionsBottomSheetFragment
) : ViewModelBinder<ItemViewHolder, MoreArchivedCheckInsOption, String> {

    override fun bind(
        holder: ItemViewHolder,
        item: MoreArchivedCheckInsOption,
        isEnabled: MutableLiveData<String>?,
        isConnected: NetworkConnectivityLiveData?
    ) {
        holder.bind(item.title)

        // Without an image resource, this binder does not touch the icon's visibility or
        // background.
        item.imageResourceId?.let { resId ->
            holder.optionIcon.setImageResource(resId)
            holder.optionIcon.show()
            holder.optionIcon.background = null
        }

        isConnected?.let {
            it.observe(fragment.viewLifecycleOwner) { connected -> holder.bind(connected) }
        }
    }
}
