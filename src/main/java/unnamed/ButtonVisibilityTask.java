/*
 * A Function0 whose work is chosen by an int id, with target cast differently per case. Id 0
 * treats target as an AlignGoalFragment and answers whether the goal data's tasks localization is
 * marked included. Any other id treats target as a MutableState and sets it to true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zalnovik.learning.goals.AlignGoalFragment;
import com.zalnovik.learning.models.goals.GoalPreferenceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonVisibilityTask implements Function0 {
   /**
    * Picks the branch in invoke, so it must match target's runtime type or the cast throws
    * ClassCastException.
    */
   public final int id;
   public final Object target;

   public ButtonVisibilityTask(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   public final Object invoke() {
      // id selects which of the shared actions runs
      switch (this.id) {
         case 0:
            // A null data, localizations or tasks yields false rather than throwing.
            boolean tasksIncluded = false;
            GoalPreferenceResponse.Data data = ((AlignGoalFragment)this.target).getGoalData();
            if (data != null) {
               GoalPreferenceResponse.Data.Localizations localizations = data.getLocalizations();
               if (localizations != null) {
                  GoalPreferenceResponse.Data.Localizations.Attribute tasks = localizations.getTasks();
                  if (tasks != null && tasks.getIncluded()) {
                     tasksIncluded = true;
                  }
               }
            }

            // Returned boxed as a Boolean because invoke returns Object.
            return tasksIncluded;
         default:
            ((MutableState)this.target).setValue(true);
            return Unit.INSTANCE;
      }
   }
}
