/*
 * Shows Topic cells from an AsyncListDiffer whose current list drives both the item count and
 * binding; the list changes through differ. Each bind sets the title, renders the guidance or a
 * fallback instruction as Markdown, and shows either a drag handle or a settings icon. Read-only
 * mode hides the settings icon, shows a lock icon and disables both text views. Tapping the
 * settings icon passes the bound topic to menuClickedForTopic.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.Topic
import io.noties.markwon.Markwon

class TopicListAdapter(
    val isDragEnabled: Boolean,
    val isReadOnly: Boolean,
    val menuClickedForTopic: (Topic?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, TopicDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TopicViewHolder
        val topic = differ.currentList[position]
        // A new lazy Markwon is made on every bind and is forced at the setMarkdown call below.
        val markwon = lazy { Markwon.create(viewHolder.binding.root.context) }

        val binding = viewHolder.binding
        binding.adapterTopicPresenter.setText(topic.title)
        // A blank guidance falls back to the generic instruction text
        val guidance = topic.guidance
        // Null, empty and whitespace-only guidance all fall back to the empty_topic_instruction
        // string.
        val description = if (!guidance.isNullOrBlank()) guidance
        else binding.root.context.getString(R.string.empty_topic_instruction)
        markwon.value.setMarkdown(binding.adapterTopicsDescription, description)

        val settingsIconContainer = binding.imageViewEditAction
        val draggableContainer = binding.imageViewDrag

        // The holder's flag is copied from the adapter's isDragEnabled at creation, so both always
        // agree.
        if (viewHolder.isDragEnabled) {
            settingsIconContainer.hide()
            draggableContainer.show()
        } else {
            draggableContainer.hide()
            settingsIconContainer.show()
        }

        // The listener captures this bind's topic, so a recycled row reports the topic it was last
        // bound to.
        settingsIconContainer.setOnClickListener {
            menuClickedForTopic.invoke(topic)
        }

        if (isReadOnly) {
            settingsIconContainer.hide()
            binding.imageViewLockIcon.show()
            binding.adapterTopicPresenter.isEnabled = false
            binding.adapterTopicsDescription.isEnabled = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemTopicCellBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_topic_cell, parent, false)
        return TopicViewHolder(binding, isDragEnabled)
    }

    inner class TopicViewHolder(
        val binding: ItemTopicCellBinding,
        val isDragEnabled: Boolean
    ) : RecyclerView.ViewHolder(binding.root)
}
