/*
 * Orders training holders by the session identifier string of each Training's session item. It
 * uses Kotlin's compareValues, so a missing identifier sorts before any present one.
 */
package unnamed;

import com.zalnovik.learning.models.LearningObject;
import com.zalnovik.learning.models.SessionTrainingItem;
import com.zalnovik.learning.models.Training;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TrainingSessionComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        LearningObject learningObject = ((TrainingDataHolder) first).getTraining();
        String secondSessionIdentifierString = null;
        // A learning object that is not a Training, or a Training without a session item, yields a
        // null key rather than an exception.
        Training training = learningObject instanceof Training ? (Training) learningObject : null;
        SessionTrainingItem sessionTrainingItem;
        String sessionIdentifierString = (training == null || (sessionTrainingItem = training.getSessionTrainingItem()) == null) ? null : sessionTrainingItem.getSessionIdentifierString();
        LearningObject learningObject2 = ((TrainingDataHolder) second).getTraining();
        Training training2 = learningObject2 instanceof Training ? (Training) learningObject2 : null;
        SessionTrainingItem sessionTrainingItem2;
        if (training2 != null && (sessionTrainingItem2 = training2.getSessionTrainingItem()) != null) {
            secondSessionIdentifierString = sessionTrainingItem2.getSessionIdentifierString();
        }
        // For example, the keys null and "A" give a negative result, and two null keys compare as
        // equal.
        return ComparisonsKt.compareValues(sessionIdentifierString, secondSessionIdentifierString);
    }
}
