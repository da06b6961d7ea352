package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

/** Shows a goal's success descriptors in the tab's list, or its empty text when there are none. */
class SuccessDescriptorsCallback(private val fragment: SuccessDescriptorsFragment) : Observer<Resource<SuccessDescriptorsModel?>> {
    override fun onChanged(value: Resource<SuccessDescriptorsModel?>) {
        val binding = fragment.descriptorsBinding ?: return
        val items = value.data?.items.orEmpty()
        binding.title.text = fragment.lazyDescriptorsAdapter.value.invoke()
        binding.list.adapter = SuccessDescriptorsListAdapter(items)
        binding.list.setVisible(items.isNotEmpty())
        binding.emptyText.setVisible(items.isEmpty())
    }
}
