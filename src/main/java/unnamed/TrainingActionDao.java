/*
 * Storage operations for training actions: writes take string-keyed lists of actions or whole
 * collections, and get returns a plain list by training id. The observe methods return ObjectBox
 * live data selected by a string and a helpful flag.
 */
package unnamed;

import com.zalnovik.learning.models.Training;
import com.zalnovik.learning.models.TrainingAction;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface TrainingActionDao {

    void setActions(Map<String, ? extends List<TrainingAction>> map);

    ObjectBoxLiveData observeActions(String str, boolean helpful);

    void updateActions(Collection<TrainingAction> actions, Boolean helpful);

    void insertTraining(Training training, Map<String, ? extends List<TrainingAction>> map, boolean helpful);

    void delete(List<String> ids);

    ObjectBoxLiveData observeAllActions(String category, Boolean helpful);

    List<TrainingAction> get(String trainingId);
}
