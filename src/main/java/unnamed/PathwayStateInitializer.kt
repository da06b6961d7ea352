package unnamed

import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * The pathway detail's first load (LxpPathwayDetailFragment.pathwayStateLazy): loads the pathway that
 * the screen's arguments name and gives its view model. The case id is the lambda's slot in the
 * fragment; the fragment has only the one.
 */
class PathwayStateInitializer(private val fragment: LxpPathwayDetailFragment, private val caseId: Int) : () -> PathwayViewModel {
    override fun invoke(): PathwayViewModel =
        fragment.pathwayViewModel.also { it.loadPathway(fragment.pathwayArgs.pathwayID) }
}
