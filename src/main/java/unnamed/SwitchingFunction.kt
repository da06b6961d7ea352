/*
 * Runs one of two actions depending on kind and always returns Unit. Kind 0 passes a semantics
 * receiver and the string held in an ObjectRef to uR2.e; any other kind handles search text
 * changes on a SearchModernFragment.
 */
package unnamed

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.zalnovik.learning.search.modern.SearchModernFragment
import kotlin.jvm.internal.Ref

class SwitchingFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // element is read when the function is called, so later changes to the ref are
                // picked up.
                uR2.e(receiver, (target as Ref.ObjectRef<*>).element as String)
                return Unit
            }
            else -> {
                val text = arg as String?
                // Blank query: hide the button and reset unless a search is active
                if (text == null || text.isBlank()) {
                    val fragment = target as SearchModernFragment
                    fragment.binding!!.clearButton.visibility = View.GONE
                    if (!fragment.isSearchActive()) {
                        fragment.resetSearch()
                    }
                }
                return Unit
            }
        }
    }
}
