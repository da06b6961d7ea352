package unnamed

import timber.log.Timber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.PersonalNote
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adapter class for displaying Personal Notes in a RecyclerView.
 * Handles creation and binding of ViewHolders with the required data.
 *
 * @param user The current user
 * @param onClickCallBack Callback for handling note click events
 */
class PersonalNoteAdapter(
    private val user: User,
    private val onClickCallBack: PersonalNoteRenderer
) : ListAdapter<PersonalNote, RecyclerView.ViewHolder>(NoteDiffCallback()) {
    /**
     * Creates new ViewHolder instances when needed.
     * Inflates the item_checkin_personal_note layout.
     *
     * @param parent The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return A new FollowUpViewHolder that holds a View of the given view type
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: FollowUpItemBinding = FollowUpItemBinding.inflate(
            layoutInflater,
            parent, false
        )
        return FollowUpViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder at the given position.
     * Sets up the markwon view, date display, and click handling for the note.
     *
     * @param holder The ViewHolder to be updated
     * @param position The position of the item in the dataset
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemNote = getItem(position)
        // The cast holds because onCreateViewHolder always returns a FollowUpViewHolder.
        val viewHolder = holder as FollowUpViewHolder
        // A null item leaves the holder without new bindings.
        itemNote?.let { note ->
            Timber.v("bind view itemURL ${note.content}----------")
            val binding = viewHolder.itemBinding
            // Holders are recycled, so the editor is set up again on every bind.
            binding.markdown.setupMarkwon(
                MarkdownChangeIgnorer(),
                MarkdownChangeIgnorer(),
                binding.root.context
            )
            // A note with null content renders as empty text.
            val spanned = binding.markdown.buildSpanned(note.content ?: "")
            binding.markdown.markwonInstance.setParsedMarkdown(binding.markdown, spanned)
            val date = note.meeting.target.getMeetingDateForUI()
            // The pattern gives a short month name, a two-digit day and a four-digit year, worded
            // in the device locale.
            val dateFormatter: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            // A meeting without a date shows the current date.
            binding.noteDate.text = dateFormatter.format(date ?: Date())
            // The markdown view is made read-only, with no focus, cursor or long press. It stays
            // clickable so a tap reaches onClickCallBack with this note.
            binding.markdown.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isCursorVisible = false
                isLongClickable = false
                isClickable = true
                setOnClickListener(
                    PersonalNoteClickListener(
                        onClickCallBack,
                        note
                    )
                )
            }
        }
    }
}
