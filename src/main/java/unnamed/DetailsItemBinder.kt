/*
 * Fills a details row, titled by the pair's string resource and described by its text.
 */
package unnamed

import android.text.Html
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.R
import com.zalnovik.learning.ilt.DetailsListDialogFragment

/**
 * Binder class for details items in DetailsListDialogFragment
 */
class DetailsItemBinder(private val fragment: DetailsListDialogFragment) :
    ViewModelBinder<BaseDataBinding, Pair<Int, String>, Any> {
    override fun bind(
        binder: BaseDataBinding,
        model: Pair<Int, String>,
        eventBus: MutableLiveData<Any>?,
        connectivityLiveData: NetworkConnectivityLiveData?
    ) {
        val keyString = fragment.getString(model.first)
        binder.title.text = keyString
        // Only the two objective keys are parsed as HTML in legacy mode; e.g. (details_objective,
        // "<b>Goal</b>") shows a bold Goal, while any other key shows its markup verbatim.
        if (model.first == R.string.details_objective || model.first == R.string.details_objectives) {
            binder.description.text = Html.fromHtml(model.second, Html.FROM_HTML_MODE_LEGACY)
        } else binder.description.text = model.second
    }
}
