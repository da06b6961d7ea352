/*
 * A training view model that keeps a list of offline training records and a back-pressed flag.
 * When the view model is cleared while that flag is true, every record in the list has its
 * deletion mark cleared. Each record is then written back through the offline-information
 * repository.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.MutableLiveData

import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository

import javax.inject.Inject

class OfflineTrainingViewModel @Inject
constructor(learningObjectRepository: ITrainingRepository,
            private val trainingIdListRepository: ITrainingIdListRepository,
            trainingActionsRepository: ITrainingActionsRepository,
            trainingMetaRepository: ITrainingMetaRepository,
            trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
            val systemMessageUtil: DialogLauncher,
            appExecutors: AppExecutors,
            private val user: User,
            val appAnalytics: AppAnalytics
)  : BaseTrainingViewModel(learningObjectRepository, trainingActionsRepository,
        trainingMetaRepository, trainingOfflineInformationRepository, appExecutors, user) {

    // The flag starts as false, and only a value of true at clear time triggers the reset.
    val backPressedState = MutableLiveData(false)

    // The count is fetched once, when the view model is constructed.
    val offlineItemsCount = trainingOfflineInformationRepository.fetchOfflineItemsCount()

    // resetMarkedForDeletion walks this list; when it is empty, nothing is written.
    var offlineInformation: MutableList<TrainingOfflineInformation> = mutableListOf()

    override fun onCleared() {
        Timber.v("OnBackPressedCallback VM onCleared")
        if (backPressedState.value == true) {
            // The reset runs before super.onCleared, while the base class is still intact.
            resetMarkedForDeletion()
        }
        super.onCleared()
    }

    fun resetMarkedForDeletion() {
        if (offlineInformation.isNotEmpty()) {
            for (info in offlineInformation) {
                info.isMarkedForDeletion = false
                // Each record is stored individually after its flag is cleared.
                trainingOfflineInformationRepository.put(info)
            }
        }
    }

}
