/*
 * Fragment result listener that ignores the key and bundle and launches ChildGoalLauncher on the
 * main dispatcher in the fragment's lifecycle scope.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoalFragmentResultListener(
    private val fragment: CreateUpdateGoalFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        key: String,
        bundle: Bundle,
    ) {
        LifecycleScopes.scopeOf(fragment).launch(Dispatchers.Main) {
            ChildGoalLauncher(fragment).run()
        }
    }
}
