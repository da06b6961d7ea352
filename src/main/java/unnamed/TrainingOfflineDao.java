/*
 * Declares storage access for per-user offline training records. It offers one-shot lookups by
 * user or training id, and LiveData and Flow streams that observers can watch. put and remove act
 * on single records. markAllItemsForDeletion and updateAllSeenFlags take a user and one boolean,
 * and getTrainingReference looks up by training id alone, without a user.
 */
package unnamed;

import com.zalnovik.learning.models.LearningObject;
import com.zalnovik.learning.models.TrainingOfflineInformation;
import com.zalnovik.learning.models.User;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface TrainingOfflineDao {
    LiveData<List<TrainingOfflineInformation>> fetchAllLocal(User user);

    LiveData<List<TrainingOfflineInformation>> fetchAllLocalLiveData(User user);

    List<TrainingOfflineInformation> getAllTrainingForUser(User user);

    TrainingOfflineInformation getTrainingForUser(User user, String trainingId);

    TrainingOfflineInformation getTrainingReference(String trainingId);

    LiveData<Integer> getTrainingFlowLiveData(User user);

    LiveData<TrainingOfflineInformation> getTrainingLiveDataByIdForUser(User user, String trainingId);

    void markAllItemsForDeletion(User user, boolean isChecked);

    Flow<List<LearningObject>> observeLearningObjects(User user);

    void put(TrainingOfflineInformation learningObjectReference);

    void remove(String trainingId);

    void updateAllSeenFlags(User user, boolean isChecked);
}
