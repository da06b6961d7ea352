/*
 * Storage contract for lists of training IDs, scoped by a string key and a long id, with variants
 * that also take a recommendation type. Reads return plain lists or observable ObjectBox live
 * data.
 */
package unnamed;

import com.zalnovik.learning.models.TrainingIdList;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.List;

public interface TrainingIdDao {
    List<TrainingIdList> getTrainingIds(RecommendationType recommendationType, String key, long id);

    List<TrainingIdList> listIds(long id, String key);

    ObjectBoxLiveData observeIds(RecommendationType recommendationType, String key, long id);

    ObjectBoxLiveData observeIdsFor(long id, String key);

    void putTrainingId(TrainingIdList trainingIdList, String key, long id);

    void removeIds(long id, String key);

    void saveIds(RecommendationType recommendationType, String key, long id);
}
