package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.checkIns.CheckInsTemplateModel

class TopicReviewAdapter(

    private val items: List<CheckInsTemplateModel.Topic>,

    private val markwon: TextRendererBase,

) : RecyclerView.Adapter<TopicReviewAdapter.TopicViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val b = ItemTopicReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicViewHolder(b)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = items[position]
        val b = holder.binding
        b.titleText.text = topic.title
        // setText is called even when guidance is null, so a recycled holder never keeps the
        // previous topic's guidance.
        val guidanceText = topic.guidance.orEmpty()
        markwon.setText(b.guidanceText, guidanceText)
    }

    inner class TopicViewHolder(
        val binding: ItemTopicReviewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
