package unnamed

/**
 * The keys of a competency item page's arguments (CompetencyItemDetailsFragment), as the competency details'
 * pager puts them (FragmentStateCollector): the item's place in the competency's items and the competency's LMS id.
 */
object CompetencyItemDetailsFragmentArgs {
    const val SECTION = "COMPETENCY_INDEX"
    const val ITEM = "competencyApiId"
    const val READONLY = "readOnly"
}
