package unnamed

import android.text.Editable
import android.text.TextWatcher

/** An editable row's description as it is typed: the adapter's callback gets the row, its title and the text. */
class DescriptionTextWatcher(
    private val adapter: SuccessDescriptorsAdapter,
    private val holder: SuccessDescriptorsAdapter.DescriptorViewHolder,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val index = holder.adapterPosition
        if (index < 0) return
        adapter.callback(index, adapter.successDescriptors[index].title ?: "", s?.toString() ?: "")
    }
}
