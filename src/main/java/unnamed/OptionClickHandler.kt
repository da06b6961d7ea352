/*
 * Fills one topic-options row from its model and keeps the row tied to the connectivity live data
 * while the sheet's view exists.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.checkIns.settings.TopicsMoreOptionsBottomSheetFragment
import com.zalnovik.learning.models.checkIns.TopicsMoreOptions

/**
 * Binds one row of the topic options sheet: its title, its icon and the connectivity state.
 */
class OptionClickHandler(val fragment: TopicsMoreOptionsBottomSheetFragment) : ViewModelBinder<ItemViewHolder, TopicsMoreOptions, String> {
    override fun bind(
        binder: ItemViewHolder,
        model: TopicsMoreOptions,
        context: MutableLiveData<String>?,
        networkConnectivityLiveData: NetworkConnectivityLiveData?
    ) {
        binder.bind(model.title)
        // Without an image resource the icon is left untouched; with one, the icon is set, shown
        // and its background removed.
        model.imageResourceId?.let {
            binder.optionIcon.setImageResource(it)
            binder.optionIcon.show()
            binder.optionIcon.background = null
        }
        // viewLifecycleOwner ends the observation when the view is destroyed; each value goes to
        // the holder's bind.
        networkConnectivityLiveData?.observe(fragment.viewLifecycleOwner) { binder.bind(it) }
    }
}
