package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.models.TopicTitleModel

// The check-in review's topic rows and buttons (CheckInsReviewFragment), used when the chosen template brings no
// topics: the user types them.

/**
 * The typed topics: one title field each, with [hint] as its hint; the field writes into its TopicTitleModel,
 * the remove button hands the row to [onRemove].
 */
class AddTopicAdapter(
    private val hint: String,
    private val onRemove: (TopicTitleModel, Int) -> Unit
) : RecyclerView.Adapter<AddTopicAdapter.TopicViewHolder>() {

    private var items: List<TopicTitleModel> = emptyList()

    class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: EditText = view.findViewById(R.id.editTextTopicTitle)
        val remove: ImageButton = view.findViewById(R.id.buttonRemoveTopic)
        var item: TopicTitleModel? = null

        init {
            title.doAfterTextChanged { text -> item?.text = text.toString() }
        }
    }

    fun setItems(list: List<TopicTitleModel>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_topic, parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = items[position]
        holder.item = null
        holder.title.hint = hint
        holder.title.setText(item.text)
        holder.item = item
        holder.remove.setOnClickListener { onRemove(item, holder.bindingAdapterPosition) }
    }
}

/** Kind 0: "add topic" adds an empty topic row. */
class CheckInsStepClickListener(private val fragment: CheckInsReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val topics = fragment.viewModel.topicTitles
        topics.value = topics.value.orEmpty() + TopicTitleModel("")
    }
}

/** Editing the general information puts the cursor into the check-in's name. */
class EditGeneralInfoClickListener(private val fragment: CheckInsReviewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding!!.editTextConversationName.requestFocus()
    }
}
