/*
 * Holds a training screen's injected user, analytics and command factory, plus state assigned
 * after construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import javax.inject.Inject

class TrainingViewModel @Inject constructor(val user: User,
                                            val appAnalytics: AppAnalytics,
                                            val commandFactory: TrainingCommandFactory
                                            ) : ViewModel()
{

    /**
     * Reading training, trainingActions or launchSource before they are set throws, and their
     * internal setters limit assignment to this module.
     */
    lateinit var training: Training
        internal set

    lateinit var trainingActions: List<TrainingAction>
        internal set

    /**
     * May stay null; it is the only state here that is optional.
     */
    var curriculumEventMetaData: CurriculumEventMetaData? = null

    lateinit var launchSource: String
        internal set
}
