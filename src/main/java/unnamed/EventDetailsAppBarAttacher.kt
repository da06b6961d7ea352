/*
 * When invoked with a context, registers an AppBarOffsetListener on the fragment binding's app
 * bar, built from that app bar, the binding, the context and tag.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.ilt.EventDetailsFragment

class EventDetailsAppBarAttacher(
    val fragment: EventDetailsFragment,
    val tag: String,
) : Function1<Context, Unit> {

    override fun invoke(context: Context) {
        val binding = fragment.binding
        val appBar = binding.appBar
        appBar.addOnOffsetChangedListener(AppBarOffsetListener(appBar, binding, context, tag))
    }
}
