/*
 * Fills one option row: it binds the title, shows the icon when the option carries an image
 * resource, and rebinds the row with each connectivity value for as long as the fragment's view
 * lives.
 */
package com.zalnovik.learning.checkIns.checkInDetail

import com.zalnovik.learning.models.checkIns.MoreActiveCheckInsOption
import androidx.lifecycle.MutableLiveData
import unnamed.ItemViewHolder
import unnamed.NetworkConnectivityLiveData
import unnamed.ViewModelBinder
import unnamed.show

class CheckInOptionBinder(val fragment : CheckInDetailMoreOptionsBottomSheetFragment) : ViewModelBinder<ItemViewHolder,MoreActiveCheckInsOption, String> {
    override fun bind(
        binder: ItemViewHolder,
        model: MoreActiveCheckInsOption,
        context: MutableLiveData<String>?,
        networkConnectivityLiveData: NetworkConnectivityLiveData?
    ) {
        binder.bind(model.title)
        // Options with no image id leave the icon view unchanged. When an id is present, the icon
        // is made visible and its background is cleared.
        model.imageResourceId?.toInt()?.let { it ->
            binder.optionIcon.setImageResource(it).apply {
                binder.optionIcon.show()
                binder.optionIcon.background = null
            }
        }
        // The observer is tied to the fragment's view lifecycle, so updates stop when the sheet's
        // view is destroyed.
        networkConnectivityLiveData?.observe(fragment.viewLifecycleOwner) { binder.bind(it) }
    }
}
