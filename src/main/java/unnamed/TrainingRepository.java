/*
 * Storage contract for Training records: list all, look up one by id or observe it as LiveData,
 * and observe by type through ObjectBox live data. It inserts singly, with or without a source,
 * returning a long, saves or updates in bulk, deletes by ids and checks existence.
 */
package unnamed;

import com.zalnovik.learning.models.Training;
import com.zalnovik.learning.models.TrainingSourceAPI;
import com.zalnovik.learning.models.TrainingType;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.ArrayList;
import java.util.List;

public interface TrainingRepository {
    List<Training> get();

    Training get(String id);

    androidx.lifecycle.LiveData<Training> fetch(String id);

    void updateAll(List<? extends Training> training, TrainingSourceAPI source);

    long insert(Training training);

    void saveAll(List<Training> list);

    long insertWithSource(Training training, TrainingSourceAPI source);

    ObjectBoxLiveData observeByType(final TrainingType type);

    void delete(List<String> ids);

    boolean exists(String id);
}
