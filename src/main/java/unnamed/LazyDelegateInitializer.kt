/*
 * Serves as a lazy initializer: invoke casts owner to the type that the id's branch expects and
 * computes one value, so an owner of the wrong type fails with ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.providerDetail.ProviderLearningSearchFragment
import com.zalnovik.learning.lxp.socialactions.LXPReportFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.ObserveePersonListFragment

// The id selects which value is produced for the given owner
internal class LazyDelegateInitializer(
    private val owner: Any,
    private val id: Int
) : Function0<Any?> {

    /**
     * Ids 0 through 3 are matched explicitly; any other id, including a negative one, takes the
     * else branch.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            val instance = owner as ParticipantCheckInsFragment
            instance.viewModelFactory
        }
        1 -> {
            val instance = owner as LXPReportFragment
            ViewModelProvider(instance, instance.viewModelFactory)[LXPReportViewModel::class.java]
        }
        2 -> (owner as SearchViewModel).getSearchText2()

        3 -> {
            // Retries loading the person list's paging data and returns Unit, since the result
            // matters only as a side effect.
            val fragment = owner as ObserveePersonListFragment
            (fragment.viewModel.value as ObserveeViewModel).personList.pagingData.retry()
            Unit
        }

        else -> {
            val instance = owner as ProviderLearningSearchFragment
            // A cached color pair is returned as is; otherwise the primary and disabled colors are
            // derived from the user's theme and returned without being written back into the
            // cache.
            ThemeColorCache.colors ?: run {
                val thm = (instance.viewModel.value as ContentSearchViewModel)
                    .user.theme.target as Theme
                val (primary, disabled) = getThemeColors(thm, instance.requireContext())
                primary to disabled
            }
        }
    }
}
