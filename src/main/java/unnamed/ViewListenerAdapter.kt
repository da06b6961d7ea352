/*
 * Each callback casts the shared target to the type it needs, so an instance works only for the
 * callbacks that match its target's actual type.
 */
package unnamed

import android.view.View
import com.google.android.material.search.SearchView

/**
 * Implements three callback interfaces at once; [target] is the object each callback works on.
 */
class ViewListenerAdapter(private val target: Any) :
    FragmentResultOwner.CheckedChangeListener, ViewCompatHelper.InsetsListener,
    ActivityResultCallback {

    /**
     * The secondary constructor drops owner and keeps only target.
     */
    constructor(owner: Dispatcher2.Listener?, target: ApplyCallback) : this(target)

    override fun onCheckedChanged(value: Any?) {
        (target as ImageVideoPicker).handleResult((value as Boolean?), null)
    }

    override fun onApplyWindowInsets(view: View?, e: WindowInsetsCompat?, c1: ViewCompatHelper.Padding?): WindowInsetsCompat {
        val searchBar = (target as SearchView).s
        val a = ViewCompatHelper.isRtl(searchBar)
        // In right-to-left layout the start and end paddings swap sides, so start 4 and end 12
        // give left 12 and right 4 before the insets are added.
        val i = if (a) c1!!.end else c1!!.start
        val i1 = if (a) c1.start else c1.end
        searchBar.setPadding(e!!.leftInset() + i, c1.top, e.rightInset() + i1, c1.bottom)
        return e
    }

    /**
     * Passes target to the given Dispatcher2's dispatch method.
     */
    override fun invoke(t: Any?) {
        (t as Dispatcher2).dispatch(target as ApplyCallback)
    }
}
