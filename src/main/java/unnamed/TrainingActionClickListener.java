/*
 * Click listener for a training row's more-actions control. It logs the training's title and
 * transcript status, then passes the training, its action list, and the holder's curriculum
 * metadata and parent name to the holder's callback.
 */
package unnamed;

import timber.log.Timber;

import android.view.View;

import com.zalnovik.learning.models.CurriculumEventMetaData;
import com.zalnovik.learning.models.Training;
import com.zalnovik.learning.models.TrainingAction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TrainingActionClickListener implements View.OnClickListener {
    public final Training training;
    public final TrainingViewHolder holder;
    public final List actions;

    public TrainingActionClickListener(TrainingViewHolder trainingViewHolder, Training training, List list) {
        this.training = training;
        this.holder = trainingViewHolder;
        this.actions = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Timber.Forest logForest = Timber.Forest;
        Training training = this.training;
        logForest.d("DEBUG MORE ACTION CLICKED isInUserTranscript is " + training.getTitle() + " " + training.isInUserTranscript());
        TrainingViewHolder holder = this.holder;
        // The callback is read from the holder at click time, so a callback replaced after
        // construction is the one invoked.
        Function4<Training, List<TrainingAction>, CurriculumEventMetaData, String, Unit> callback = holder.getCallback();
        callback.invoke(training, this.actions, holder.getCurriculumEventMetaData(), holder.getParentName());
    }
}
