/*
 * Tells DiffUtil that two notes are the same item when their noteMeetingId matches, and that they
 * are unchanged when the whole notes compare equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.zalnovik.learning.models.checkIns.PersonalNote

class NoteDiffCallback : DiffUtil.ItemCallback<PersonalNote>() {
    override fun areItemsTheSame(oldItem: PersonalNote, newItem: PersonalNote): Boolean {
        return oldItem.noteMeetingId == newItem.noteMeetingId
    }

    override fun areContentsTheSame(oldItem: PersonalNote, newItem: PersonalNote): Boolean {
        return oldItem == newItem
    }
}
