package unnamed;

import com.zalnovik.learning.models.LearningObject;
import com.zalnovik.learning.models.SessionTrainingItem;
import com.zalnovik.learning.models.Training;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TrainingSessionComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        LearningObject learningObject = ((TrainingDataHolder) t).getTraining();
        String str = null;
        Training training = learningObject instanceof Training ? (Training) learningObject : null;
        SessionTrainingItem sessionTrainingItem;
        String sessionIdentifierString = (training == null || (sessionTrainingItem = training.getSessionTrainingItem()) == null) ? null : sessionTrainingItem.getSessionIdentifierString();
        LearningObject learningObject2 = ((TrainingDataHolder) t2).getTraining();
        Training training2 = learningObject2 instanceof Training ? (Training) learningObject2 : null;
        SessionTrainingItem sessionTrainingItem2;
        if (training2 != null && (sessionTrainingItem2 = training2.getSessionTrainingItem()) != null) {
            str = sessionTrainingItem2.getSessionIdentifierString();
        }
        return ComparisonsKt.compareValues(sessionIdentifierString, str);
    }
}
