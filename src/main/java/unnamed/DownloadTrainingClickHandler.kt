package unnamed

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import com.zalnovik.learning.models.Training
import unnamed.BundleBuilder.createBundle

/**
 * A downloaded training's tap on the LXP downloads screen: opens its training details (kind 0 of the decompiler's
 * MultiActionClickHandler, which merged it with other lambdas).
 */
class DownloadTrainingClickHandler(
    private val target: GalaxyDownloadFragment,
) : (Training) -> Unit {
    override fun invoke(arg1: Training) {
                val training = arg1
                val galaxyDownloadFragment = target
                val bundle = createBundle(
                    Pair("trainingLoId", training.loId),
                    Pair("trainingType", training.type.name),
                    Pair("isInUserTranscript", training.isInUserTranscript),
                    Pair("curriculumMetadata", null)
                )

                findNavController(galaxyDownloadFragment)
                    .navigate(R.id.trainingDetailsBaseModern, bundle, null)
    }
}
