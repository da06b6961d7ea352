/*
 * Assigns the supplied View callback as the release block of the view factory holder that the
 * given compose UI node carries.
 */
package unnamed

import android.view.View
import androidx.compose.ui.viewinterop.requireViewFactoryHolder
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

object AndroidViewReleaseBlock : Function2<ComposeUiNode, Function1<View, Unit>, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: Function1<View, Unit>) {
        p1.requireViewFactoryHolder<View>().releaseBlock = p2
    }
}
