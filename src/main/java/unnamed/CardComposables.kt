/*
 * Exposes both card placeholder lambdas as static fields, so Java callers read them directly
 * without getters.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object CardComposables {
  @JvmField
  val cardBodyContent: @Composable ColumnScope.() -> Unit = CardBodyComposable.content

  @JvmField
  val cardActionsContent: @Composable ColumnScope.() -> Unit = CardActionsComposable.content
}
