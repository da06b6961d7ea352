/*
 * Routes one callback to one of four handlers chosen by flags, and each handler casts parent and
 * the argument to the types it needs. 0 forwards search text, 1 passes a throwable to
 * DocumentOpener.handleError, and 2 lays out a details fragment's primary and secondary action
 * buttons and re-attaches its offline-info observer. Any other value reports an item count to a
 * save-for-later list. Each cast is unchecked, so flags must match the parent's type.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.courseplayer.DocumentOpener
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.transcript.SaveForLaterListFragment
import kotlinx.coroutines.CoroutineScope

class MultiActionCallback(val parent: Any, val flags: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (flags) {
            0 -> {
                // Whitespace-only text such as "  " trims to length 0 and is sent as ""; any other
                // text is sent untrimmed.
                if ((p as String).trim().length > 0) {
                    // there is some text
                    (parent as ProviderLearningSearchViewModel).onSearchTextChanged(p)
                } else {
                    //empty query
                    (parent as ProviderLearningSearchViewModel).onSearchTextChanged("")
                }
                return Unit
            }
            // Returns whatever handleError returns, while every other branch returns Unit.
            1 -> return DocumentOpener.handleError(
                parent as CoroutineScope,
                p as Throwable
            )
            2 -> {
                // A null list skips all UI work, including the observer below.
                val actions = p as List<LOAction>?
                if (actions != null) {
                    val f = parent as com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
                    val viewModel = f.detailsFragmentViewModel
                    // With no training, the buttons and menu item stay as they were and only the
                    // download observer is refreshed.
                    viewModel.training?.let { training ->
                        val binding = f.binding
                        // Everything is hidden first so buttons from an earlier action list do not
                        // linger; each block below shows only what it finds.
                        binding.btnLayout.visibility = View.GONE
                        binding.detailsTrainingPrimaryAction.visibility = View.GONE
                        binding.detailsTrainingSecondaryAction.visibility = View.GONE
                        // by.first decides whether the button row shows, and a non-null by.second
                        // is bound to the primary button; the call with false below feeds the
                        // secondary button the same way.
                        var by = f.findAction(actions, true)
                        if (by.first) {
                            binding.btnLayout.visibility = View.VISIBLE
                            (by.second)?.let { primary ->
                                binding.detailsTrainingPrimaryAction.visibility = View.VISIBLE
                                binding.detailsTrainingPrimaryAction.bindAction(
                                    training,
                                    primary,
                                    viewModel.curriculumEventMeta,
                                    f.actionSource(),
                                    f.requireContext(),
                                    null
                                )
                            } ?: run {
                                binding.detailsTrainingPrimaryAction.visibility = View.GONE
                            }
                        }
                        by = f.findAction(actions, false)
                        if ((by).first) {
                            binding.btnLayout.visibility = View.VISIBLE
                            (by.second)?.let { secondary ->
                                binding.detailsTrainingSecondaryAction.visibility = View.VISIBLE
                                binding.detailsTrainingSecondaryAction.bindAction(
                                    training,
                                    secondary,
                                    viewModel.curriculumEventMeta,
                                    f.actionSource(),
                                    f.requireContext(),
                                    null
                                )
                            } ?: run {
                                binding.detailsTrainingSecondaryAction.visibility = View.GONE
                            }
                        }
                        (f as LoDetailsModernBaseFragment).actionList = actions
                        f.actionsMenuItem?.setVisible(actions.isNotEmpty())
                    }
                    val downloadInfoFlow = viewModel.offlineInfoFlow
                    // Removing this owner's earlier observers before observing again keeps one
                    // DetailsObserver, so repeated action lists do not stack updaters built from
                    // older lists.
                    downloadInfoFlow?.removeObservers(f.viewLifecycleOwner)
                    downloadInfoFlow?.observe(
                        f.viewLifecycleOwner,
                        LoDetailsModernBaseFragment.DetailsObserver(
                            DownloadMenuUpdater(
                                0, f as LoDetailsModernBaseFragment, actions
                            )
                        )
                    )
                }
                return Unit
            }
            else -> {
                (parent as SaveForLaterListFragment).onCountChanged(p as Int)
                return Unit
            }
        }
    }
}
