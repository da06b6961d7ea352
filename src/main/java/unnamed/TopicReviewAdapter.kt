/*
 * RecyclerView adapter with a single view type over a fixed list of topics. It shows each title as
 * plain text and renders guidance as Markdown through the supplied Markwon instance.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.noties.markwon.Markwon
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel

class TopicReviewAdapter(

    private val items: List<CheckInsTemplateModel.Topic>,

    private val markwon: Markwon,

) : RecyclerView.Adapter<TopicReviewAdapter.TopicViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        // False because RecyclerView attaches the item view itself.
        val b = ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(b)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = items[position]
        val b = holder.binding
        b.title.text = topic.title
        // Null guidance becomes empty text. A recycled row's previous Markdown is then overwritten
        // rather than left showing.
        val guidanceText = topic.guidance.orEmpty()
        markwon.setMarkdown(b.guidance, guidanceText)
    }

    inner class TopicViewHolder(
        val binding: ItemTopicBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
