package unnamed

import com.zalnovik.learning.lxp.journey.JourneySectionListFragment

/** A card of the section marked complete or incomplete in the card pager: the section's cards load again. */
class SectionChangeHandler(private val fragment: JourneySectionListFragment) : (MarkCompleteResult?) -> Unit {
    override fun invoke(value: MarkCompleteResult?) {
        if (value == null) return
        fragment.loadSection()
    }
}
