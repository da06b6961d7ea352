package com.zalnovik.learning.lxp.poll

import unnamed.ContentPadding
import unnamed.FileMatcher
import unnamed.NavigateBackAction
import unnamed.PollUi
import unnamed.SetTrueAction3
import unnamed.SingleFlightLock
import unnamed.StateCell
import androidx.compose.runtime.Composer
/**
 * Body of the poll screen, given the scaffold padding. It builds the three callbacks PollScreen
 * needs and keeps them across recompositions.
 */
class PollDetailContent(fragment: LxpPollDetailFragment, state: SingleFlightLock, openState: StateCell<Boolean>) :
    Function3<ContentPadding, Composer, Int, Unit> {
    val openState: StateCell<Boolean>
    val state: SingleFlightLock
    val fragment: LxpPollDetailFragment

    init {
        this.fragment = fragment
        this.state = state
        this.openState = openState
    }

    override fun invoke(padding: ContentPadding, composer: Composer, changed: Int) {
        var dirty = changed
        // Record whether the padding argument changed since the last composition
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }
        // PollScreen is skipped when its padding input has not changed and the composer allows
        // skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = this.fragment
            val viewModel = fragment.viewModel
            val empty = Composer.Empty

            // Each callback has its own replace group. The three groups must keep this order,
            // because each remembered value belongs to its own group.
            composer.startReplaceGroup(20360807)
            val fragmentChanged = composer.changedInstance(fragment)
            var openPost = composer.rememberedValue()
            // Rebuilt when the fragment instance changes, so the open-post callback never keeps a
            // stale fragment.
            if (fragmentChanged || openPost === empty) {
                openPost = FileMatcher(fragment, 1)
                composer.updateRememberedValue(openPost)
            }
            val onOpenPost = openPost as Function1<*, *>
            composer.endReplaceGroup()

            composer.startReplaceGroup(20365769)
            var setOpen = composer.rememberedValue()
            // Built only once. openState is not compared, so a different StateCell passed later
            // does not replace the remembered action.
            if (setOpen === empty) {
                setOpen = SetTrueAction3(openState)
                composer.updateRememberedValue(setOpen)
            }
            val onSetOpen = setOpen as Function0<*>
            composer.endReplaceGroup()

            composer.startReplaceGroup(20370172)
            val fragmentChangedAgain = composer.changedInstance(fragment)
            var navigateBack = composer.rememberedValue()
            if (fragmentChangedAgain || navigateBack === empty) {
                navigateBack = NavigateBackAction(fragment, 2)
                composer.updateRememberedValue(navigateBack)
            }
            val onNavigateBack = navigateBack as Function0<*>
            composer.endReplaceGroup()

            // Only the padding change state is forwarded from dirty. The other flags are fixed.
            PollUi.PollScreen(
                viewModel, padding, onOpenPost, onSetOpen, onNavigateBack, state, composer,
                ((dirty shl 3) and 0x70) or 0x30c00
            )
        }
    }
}
