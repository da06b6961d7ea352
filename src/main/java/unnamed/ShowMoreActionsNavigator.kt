package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training

class ShowMoreActionsNavigator(
    val fragment: SearchListFragment
) : Function4<Training, List<*>, CurriculumEventMetaData?, String, Unit> {
    override fun invoke(
        training: Training,
        trainingActions: List<*>,
        curriculumEventMetadata: CurriculumEventMetaData?,
        parentName: String
    ) {
        fragment.apply {
            // Training, actions, metadata and parent name are stored on the actions view model
            // first, so they are already set when showMoreActions opens.
            actionsViewModel.value.apply {
                setTraining(
                    training
                )
                setTrainingActions(
                    trainingActions
                )
                this.curriculumEventMetaData =
                    curriculumEventMetadata
                setParentName(parentName)
            }
            NavigationUtils.findNavController(
                fragment
            )
                .navigate(
                    R.id.showMoreActions, BundleBuilder.createBundle(
                        Pair(
                            "CALLER_GRAPH_ID",
                            R.id.navSearchModern
                        ),
                        Pair("title", training.title)
                    ), null
                )
        }
    }
}
