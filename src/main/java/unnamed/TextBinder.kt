/*
 * Shows a pair of title string resource id and description text in a binding's title and
 * description views, looking up the title text through the fragment.
 */
package unnamed

import android.text.Html
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.R

class TextBinder(context: Fragment) : ViewModelBinder<BaseDataBinding, Pair<Int, String>, Any> {
    private val context = context

    override fun bind(binder: BaseDataBinding, model: Pair<Int, String>, viewModel: MutableLiveData<Any>?, onRetry: NetworkConnectivityLiveData?) {
        binder.title.text = context.getString(model.first)

        // Only the objective and objectives sections have their description parsed as HTML in
        // legacy mode (flag 0); every other section shows the raw text, tags included.
        if (model.first == R.string.details_objective || model.first == R.string.details_objectives) {
            binder.description.text = Html.fromHtml(model.second, 0)
        } else {
            binder.description.text = model.second
        }
    }
}
