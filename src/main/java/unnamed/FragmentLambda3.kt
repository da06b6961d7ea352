/*
 * Holds one deferred action picked by kind and runs it on invoke: kind 0 returns an add-user
 * fragment's view model factory, kind 1 builds a quiz card view model, and any other kind
 * navigates to the observee list and returns Unit.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn.AddUserFragment
import com.zalnovik.learning.lxp.quiz.LxpQuizDetailFragment

class FragmentLambda3(private val receiver: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (receiver as AddUserFragment).viewModelFactory
        1 -> {
            val fragment = receiver as LxpQuizDetailFragment
            // Looks up the back stack entry whose destination id is quizId, so the view model
            // lives as long as that entry; this throws if the entry is absent.
            val backStackEntry = fragment.findNavController().getBackStackEntry(fragment.quizId)
            val viewModelFactory = fragment.viewModelFactory
            ViewModelProvider(backStackEntry, viewModelFactory)[LxpQuizCardViewModel::class]
        }
        else -> (receiver as NavController).navigate(
            R.id.showObserveeListFragment,
            null as Bundle?,
            null as NavOptions?
        )
    }
}
