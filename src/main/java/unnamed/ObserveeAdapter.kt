/*
 * Paged RecyclerView adapter listing ObserveePerson rows, compared through ObserveeDiffCallback.
 * Every row uses view type 1 and an ObserveeItemViewHolder inflated from ItemObserveeBinding.
 * Binding fills in the name, an optional position line, a pluralised checklist count and a profile
 * photo. It then sets a click listener that carries the callback, the person and the bound
 * position.
 */
package unnamed

import timber.log.Timber

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.ObserveePerson

class ObserveeAdapter(val callback: ObserveeCallback) :
    PagingDataAdapter<ObserveePerson, RecyclerView.ViewHolder>(ObserveeDiffCallback()) {

    init {
        val component = LearningApp.component
    }

    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding requires a loaded item: a null from getItem fails the !! check.
        val viewHolder = holder as ObserveeItemViewHolder
        val person = item!!

        val binding = viewHolder.binding
        binding.personName.text = person.name
        val personPosition = person.position
        val root = binding.root
        val context = root.context
        // A null or blank position hides the identifier line. Otherwise the line shows the
        // position, with a content description prefixed by the position label.
        if (personPosition.isNullOrBlank()) {
            binding.personIdentifier.visibility = View.GONE
        } else {
            binding.personIdentifier.text = person.position
            binding.personIdentifier.visibility = View.VISIBLE
            binding.personIdentifier.contentDescription =
                "${context.resources.getString(R.string.position)} ${person.position}"
        }
        // The observation count both picks the plural form and fills the format argument, so 3
        // observations select the plural matching 3 and insert 3.
        val messageObservationText = context.resources.getQuantityString(
            R.plurals.number_of_checklist,
            person.observations.size,
            person.observations.size
        )
        binding.checklistCount.text = messageObservationText
        // The spoken description prefixes the checklist_count label to the same plural text.
        binding.checklistCount.contentDescription = "${context.resources.getString(R.string.checklist_count)} ${
                context.resources.getQuantityString(R.plurals.number_of_checklist, person.observations.size, person.observations.size)}"

        Timber.v("PHOTO USER FOR ${person.name}  is ${person.photo}")

        val image = binding.personImage
        // The photo is requested only when it is non-blank and glide is set; every other case
        // shows the placeholder drawable.
        if (!person.photo.isNullOrBlank() && viewHolder.glide != null) {
            val urlConfig = PictureUrlUtils
            val photo = person.photo
            val user = viewHolder.currentUser
                ?: throw UninitializedPropertyAccessException("lateinit property currentUser has not been initialized")
            // The URL is built from the photo value and the current user's portal.
            val url = PictureUrlUtils.buildPictureUrl(photo, user.portal)
            val glide = viewHolder.glide
                ?: throw UninitializedPropertyAccessException("lateinit property glide has not been initialized")
            val itemContext = viewHolder.itemView.context
            val request = glide.load(url)
            if (request != null) {
                // The placeholder drawable is shown while loading and on error, and override
                // limits the decoded size to 300 by 300 pixels.
                request.circleCrop()
                    .centerCrop()
                    .error(R.drawable.ic_profile_placeholder)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .override(300, 300)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.ic_profile_placeholder)
            }
        } else {
            image.setImageResource(R.drawable.ic_profile_placeholder)
        }

        // The listener captures the position at bind time.
        root.setOnClickListener(ObserveeClickListener(callback, person, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemObserveeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ObserveeItemViewHolder(binding)
    }
}
