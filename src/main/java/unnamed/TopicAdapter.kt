/*
 * RecyclerView adapter that shows a fixed list of check-in template topics, each as a title and
 * markdown-rendered guidance. onCreateViewHolder inflates the item layout through data binding,
 * and onBindViewHolder fills those views for one position. The list is only read by index and
 * size, and no change is ever signalled to the RecyclerView.
 */
package unnamed

import io.noties.markwon.Markwon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel

class TopicAdapter(
    private val items: List<CheckInsTemplateModel.Topic>,
    private val markwon: Markwon
) :
    RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {

    inner class TopicViewHolder(val binding: ItemTopicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = items[position]
        with(holder.binding) {
            title.text = topic.title
            // Null guidance is rendered as empty markdown, which also clears text left over from a
            // recycled row.
            markwon.setMarkdown(guidance, topic.guidance ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = DataBindingUtil.inflate<ItemTopicBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_topic,
            parent,
            false,
            null
        )!!
        return TopicViewHolder(binding)
    }


}
