/*
 * Bundles three unrelated callbacks in one function object, picked by kind. Kind 0 reacts to a
 * selected item: it looks up the view model's target items for one with the same id and updates
 * the input fields. Kind 1 sets a semantics label from the captured holder's value, using an empty
 * string when that value is null. Any other kind builds a RestoredOffsetState from a list of
 * floats.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionBindingFunction(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = obj as SelectionModel.Item
                val fragment = captured as CreateUpdateTaskTargetFragment
            if (fragment.viewModel().itemsLiveData != null) {
                var obj = fragment.viewModel().targetData().items?.firstOrNull {
                    // The selected item's id is a string parsed with toInt, so a non-numeric id
                    // throws NumberFormatException.
                    it.id == item.id.toInt()
                }

                if (obj == null) {
                    // With no matching item, the first target item is posted as the selection,
                    // which makes observers run again; an empty or null item list posts nothing.
                    fragment.viewModel().targetData().items?.firstOrNull()?.let {
                        fragment.viewModel().selectedItemLiveData.postValue(SelectionModel.Item(it.id.toString(), it.title))
                    }
                } else {
                    obj.let { data ->
                        CreateUpdateTaskTargetFragment.setDigitsText(fragment.binding!!.textInputEditTextStartValue, data.digits, fragment.viewModel().startValue)
                        CreateUpdateTaskTargetFragment.setDigitsText(fragment.binding!!.textInputEditTextThreshold, data.digits, fragment.viewModel().threshold)
                        CreateUpdateTaskTargetFragment.setDigitsText(fragment.binding!!.textInputEditTextTarget, data.digits, fragment.viewModel().target)
                        CreateUpdateTaskTargetFragment.setDigitsText(fragment.binding!!.textInputEditTextStretch, data.digits, fragment.viewModel().stretch)
                    }
                }
            }
                Unit
            }
            1 -> {
                val receiver = obj as SemanticsReceiver
                val value = (captured as ValueHolder).value as String?
                receiver.semanticsLabel = value ?: ""
                Unit
            }
            else -> {
                // The list needs at least three values and is read out of order. For [a, b, c],
                // the state gets c, a, b.
                val values = obj as List<Float>
                RestoredOffsetState(captured as LineComparison, values[2], values[0], values[1])
            }
        }
    }
}
