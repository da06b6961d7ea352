/*
 * Orders TrainingDataHolder items by the start date of their training's session item. A holder
 * whose training is not a Training, has no session item, or has no start date is treated as having
 * a null date.
 */
package unnamed;

import com.zalnovik.learning.models.LearningObject;
import com.zalnovik.learning.models.SessionTrainingItem;
import com.zalnovik.learning.models.Training;

import java.util.Comparator;
import java.util.Date;

import kotlin.comparisons.ComparisonsKt;

public final class StartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object firstObj, Object secondObj) {
        TrainingDataHolder firstHolder = (TrainingDataHolder) firstObj;
        LearningObject firstLO = firstHolder.getTraining();
        Training firstTraining = (firstLO instanceof Training) ? (Training) firstLO : null;
        SessionTrainingItem firstSessionItem = null;
        if (firstTraining != null) {
            firstSessionItem = firstTraining.getSessionTrainingItem();
        }
        Date firstDate = null;
        if (firstSessionItem != null) {
            firstDate = firstSessionItem.getStartDate();
        }

        TrainingDataHolder secondHolder = (TrainingDataHolder) secondObj;
        LearningObject secondLO = secondHolder.getTraining();
        Training secondTraining = (secondLO instanceof Training) ? (Training) secondLO : null;
        SessionTrainingItem secondSessionItem = null;
        if (secondTraining != null) {
            secondSessionItem = secondTraining.getSessionTrainingItem();
        }
        Date secondDate = null;
        if (secondSessionItem != null) {
            secondDate = secondSessionItem.getStartDate();
        }

        // compareValues ranks null below any date and treats two nulls as equal, so undated items
        // sort first in ascending order; null against a date gives a negative result.
        return ComparisonsKt.compareValues(firstDate, secondDate);
    }
}
