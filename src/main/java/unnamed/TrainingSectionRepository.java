/*
 * Interface for adding training sections and reading them by id, as a full list, or as LiveData.
 * replaceSections takes the new list.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.zalnovik.learning.models.TrainingSection;

import java.util.ArrayList;
import java.util.List;

public interface TrainingSectionRepository {
    void addSection(TrainingSection trainingSection);

    TrainingSection get(String id);

    List<TrainingSection> get();

    LiveData<TrainingSection> fetch(String id);

    boolean hasSection(String id);

    void replaceSections(ArrayList<TrainingSection> sections);
}
