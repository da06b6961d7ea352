/*
 * Finds navigation controllers for fragments and walks a semantics tree, reporting scrollable
 * nodes as scroll capture candidates with their nesting depth; the class also acts as a component
 * factory that hands dependency scopes to the analytics connector registrar.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

internal class NavigationUtils : ComponentFactory {
    override fun create(e: DependencyScope): Any {
        // Returns whatever the registrar's component lambda builds from the given scope.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(e)
    }

    companion object {
        @JvmStatic
        fun findNavController(f: Fragment): NavController {
            var current: Fragment? = f
            // Checks each ancestor in turn, then that ancestor's parent manager's primary
            // navigation fragment, before falling back to views.
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val primaryNavFragment = current.parentFragmentManager.getPrimaryNavigationFragment()
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }
                current = current.parentFragment
            }
            // Reached only when no ancestor or primary navigation fragment is a NavHostFragment;
            // the fragment's own view is searched first, then a dialog fragment's window decor
            // view.
            val view = f.getView()
            if (view != null) {
                return Navigation.findNavController(view)
            }
            val viewParent = (f as? DialogFragment)?.getDialog()?.getWindow()?.getDecorView()
            if (viewParent != null) {
                return Navigation.findNavController(viewParent)
            }
            throw IllegalStateException("Fragment $f does not have a NavController set")
        }

        @JvmStatic
        fun traverseSemanticsTree(r: RecordSet, i: Int, c: ScrollCaptureAdder) {
            // depth-first walk over the children, using the vector as a stack
            val o = JobList(arrayOfNulls<RecordSet>(16))
            o.addAll(o.size, r.children(false, false))
            while (o.isNotEmpty()) {
                val removeAt = o.removeAt(o.size - 1)
                // Ineligible nodes and nodes carrying the skip marker are dropped together with
                // their whole subtree.
                if (SemanticsNodeChecks.isEligible(removeAt) &&
                    !removeAt.config.props.containsKey(SemanticsPropertyKeys.skipMarker)
                ) {
                    val semanticsModifierNodeB = removeAt.findCoordinator()
                    if (semanticsModifierNodeB == null) {
                        InternalErrors.throwIllegalState("Expected semantics node to have a coordinator.")
                        throw NullPointerException()
                    }
                    val wh = RectRounding.toIntBounds(LayoutBounds.boundsInWindow(semanticsModifierNodeB))
                    // Nodes whose rounded window bounds are empty are also dropped along with
                    // their subtree.
                    if (wh.left < wh.right && wh.top < wh.bottom) {
                        val function = SemanticsConfigs.getOrNull(removeAt.config, SemanticsActionKeys.scrollBy)
                        val aVar = SemanticsConfigs.getOrNull(removeAt.config, SemanticsPropertyKeys.scrollRange)
                        // A node counts as scrollable only when it has a scrollBy action and a
                        // scroll range whose max is above zero.
                        if (function != null && aVar != null && ((aVar.maxValue.invoke() as Number).toFloat() > 0.0f)) {
                            val i2 = i + 1
                            val sm2 = ScrollCaptureCandidate(removeAt, i2, wh, semanticsModifierNodeB)
                            c.invoke(sm2)
                            // The candidate's subtree is walked by recursion at depth i2, so
                            // nested scrollables get one more level; for i = 0 a top node gets
                            // depth 1 and a scrollable inside it depth 2.
                            traverseSemanticsTree(removeAt, i2, c)
                        } else {
                            // Non-scrollable nodes are not reported, but their children join the
                            // stack at the same depth.
                            o.addAll(o.size, removeAt.children(false, false))
                        }
                    }
                }
            }
        }
    }
}
