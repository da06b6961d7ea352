/*
 * Comparator that orders TrainingDataHolder items by the start date of their session training
 * item, latest first. A holder whose training is not a Training, or that has no session item or no
 * start date, gets a null date and sorts after every dated item. Both arguments must be
 * TrainingDataHolder, or the casts throw ClassCastException.
 */
package unnamed;

import com.zalnovik.learning.models.LearningObject;
import com.zalnovik.learning.models.SessionTrainingItem;
import com.zalnovik.learning.models.Training;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class TrainingStartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        // o2 is read first, and its date becomes the first argument to compareValues, which
        // reverses the natural order.
        LearningObject learningObject = ((TrainingDataHolder) o2).getTraining();

        Date date = null;
        Training training = learningObject instanceof Training ? (Training) learningObject : null;
        SessionTrainingItem sessionTrainingItem = training != null ? training.getSessionTrainingItem() : null;
        Date startDate = null;
        if (sessionTrainingItem != null) {
            startDate = sessionTrainingItem.getStartDate();
        }
        LearningObject learningObject2 = ((TrainingDataHolder) o).getTraining();
        Training training2 = learningObject2 instanceof Training ? (Training) learningObject2 : null;
        if (training2 != null) {
            SessionTrainingItem sessionTrainingItem2 = training2.getSessionTrainingItem();

            if (sessionTrainingItem2 != null) {
                date = sessionTrainingItem2.getStartDate();
            }
        }
        // Worked case: o on day 10 and o2 on day 5 give compareValues(day 5, day 10) < 0, so o
        // sorts first. If o's date is null and o2 has one, the result is positive and o moves
        // after o2.
        return ComparisonsKt.compareValues(startDate, date);
    }
}
