/*
 * Handles a position tap: when the shared view model finds a card there, it calls
 * e("LangSelection") and registers a PeriodSelectionListener for that result key, tied to the
 * fragment's view lifecycle.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment

class LanguageSelectionHandler(
  private val fragment: UnifiedLoDetailFragment
) : (Int?) -> Unit {

  override fun invoke(p1: Int?) {
    val sharedViewModel = fragment.sharedViewModel
    // A null position throws a NullPointerException here.
    if (sharedViewModel.isCardAt(p1!!, fragment.uiState.value.listItem)) {
      fragment.activity?.supportFragmentManager?.e("LangSelection")
      fragment.activity?.supportFragmentManager?.setFragmentResultListener(
        "LangSelection", fragment.viewLifecycleOwner,
        PeriodSelectionListener(fragment)
      )
    }
  }
}
