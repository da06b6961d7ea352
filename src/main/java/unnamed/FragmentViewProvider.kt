/*
 * Produces one of five lazily created values, chosen by mode: a check-ins step controller, an
 * edit-topic view model taken from the fragment's store, a refresh of a compose view's host, a
 * shared latest-query flow, or the search fragment's view model factory. Each branch casts target
 * to the type it needs, so a mismatch throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment
import com.zalnovik.learning.skills.addskill.SearchSkillFragment
import kotlinx.coroutines.flow.transformLatest
import androidx.lifecycle.viewModelScope

/**
 * Shared lazy initializer; [mode] selects which value is produced for [target].
 */
class FragmentLazyProvider(
    @JvmField val target: Any?,
    @JvmField val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val fragment = target as CreateCheckInsStep1Fragment
                // The step arguments must hold a Triple whose first element is a Number, which is
                // truncated to an Int.
                CheckInsStepController(
                    CheckInsStepCallback(fragment),
                    ((fragment.stepArguments.value as Triple<*, *, *>).first as Number).toInt(),
                )
            }
            1 -> {
                val fragment = target as EditTopicDetailFragment
                val factory = fragment.viewModelFactory
                val viewModelStore = fragment.viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val provider = ViewModelProviders.create(
                    viewModelStore,
                    factory,
                    defaultViewModelCreationExtras,
                    EditTopicDetailViewModel::class.java,
                    "modelClass",
                )
                // The key joins the default-key prefix with the canonical class name, so repeated
                // calls return the same view model cached in the store. Local and anonymous
                // classes have no canonical name and throw.
                val modelClass = KotlinClasses.of(EditTopicDetailViewModel::class.java, "modelClass", "modelClass")
                val canonicalName = ClassNames.canonicalName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName)
                    as EditTopicDetailViewModel
            }
            2 -> {
                ComposeViewHosts.hostOf(target as ComposeView).refresh()
                Unit
            }
            3 -> {
                val viewModel = target as SearchQueryViewModel
                // transformLatest cancels the previous transformation whenever a new query is
                // emitted. The result is handed to FlowSharing.share together with the view
                // model's scope.
                FlowSharing.share(
                    viewModel.queryFlow.transformLatest(SearchQueryViewModel.LatestTransform(null, viewModel)),
                    viewModel.viewModelScope,
                )
            }
            else -> (target as SearchSkillFragment).viewModelFactory
        }
    }
}
