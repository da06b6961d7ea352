/*
 * Registers back handling from Compose: the latest onBack and the enabled flag go into one
 * EnableableView kept across recompositions, each new enabled value is applied after composition
 * through SideEffect, and ActionLauncher ties that view to the activity's back dispatcher within a
 * DisposableEffect keyed on lifecycle owner and dispatcher.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

object BackHandlerComposable : ValueProvider3 {
  @Composable
  fun BackHandler(
    enabled: Boolean,
    onBack: () -> Unit,
  ) {
    // Holding onBack as updated state lets the remembered view call the newest lambda without
    // being rebuilt.
    val currentOnBack = rememberUpdatedState(onBack)
    val enableable = remember { EnableableView(enabled, currentOnBack) }
    val setEnabled = remember(enabled) { SetEnabledAction(enableable, enabled) }
    SideEffect(setEnabled)

    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
      "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher

    val lifecycleOwner = LocalLifecycleOwner.current
    val effect = remember(dispatcher, lifecycleOwner) { ActionLauncher(dispatcher, lifecycleOwner, enableable) }
    DisposableEffect(lifecycleOwner, dispatcher, effect)
  }

  /**
   * toInt keeps only the low 32 bits, so flag values outside the Int range wrap.
   */
  override fun provideDelegate(): Int = (FlagSupplierHolder.supplier.get() as LongFlag).longValue().toInt()
}
