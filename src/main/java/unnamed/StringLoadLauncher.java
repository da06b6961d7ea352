/*
 * Maps a string id to a LiveData made by the liveData coroutine builder on Dispatchers.IO. The
 * LiveData runs an AssessmentInfoFlow block built from the view model and that id, and an argument
 * that is not a String fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.CoroutineLiveDataKt;

/**
 * Starts loading the info for the given string on Dispatchers.IO.
 */
public final class StringLoadLauncher implements Function1 {
    public final AssessmentViewModel cardState;

    public StringLoadLauncher(AssessmentViewModel cardState) {
        this.cardState = cardState;
    }

    @Override
    public Object invoke(Object stringId) {
         return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), new AssessmentViewModel.AssessmentInfoFlow(this.cardState, (String) stringId, null));
     }
}
