/*
 * Reads the filterList argument from a Bundle as a GoalMoreFilterSelectedBean parcelable, giving
 * null when it is absent.
 */
package unnamed;

import android.os.Bundle;

import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean;

public final class GoalFilterArgs {
   public static Object getFilterList(Bundle bundle) {
      return bundle.getParcelable("filterList", GoalMoreFilterSelectedBean.class);
   }
}
