/*
 * Gathers static helpers for fragment transitions and exposes them to Java callers as plain static
 * fields and methods. It provides a support transition implementation and an optional reflectively
 * created one, sets visibility on a batch of views, looks up a key by its value in a string map,
 * and pairs shared-element names with their views when the relevant fragment has an enter
 * transition callback.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransitionImpl
import androidx.transition.FragmentTransitionSupport

public object FragmentTransitionHelper {

    @JvmField
    val SUPPORT_IMPL = SupportFragmentTransitionImpl()

    /**
     * Any Exception thrown while looking up or invoking the no-argument constructor is caught, and
     * the field is left null instead of failing object initialization.
     */
    @JvmField
    val PLATFORM_IMPL: FragmentTransitionImpl? = try {
        // Try creating the impl from the transition library
        FragmentTransitionSupport::class.java.getDeclaredConstructor().newInstance()
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun setViewsVisibility(views: ArrayList<View>, visibility: Int) {
        for (view in views) view.visibility = visibility
    }

    /**
     * Returns the key of the first entry, in the map's iteration order, whose value equals value,
     * or null when no entry matches.
     */
    @JvmStatic
    fun findKeyForValue(map: StringArrayMap<String, String>, value: String): String? =
        map.entries.filter { it.value.let { mValue -> mValue == value } }
            .associate { it.key to it.value }
            .let { it.map { entry -> entry.key }.firstOrNull() }

    @JvmStatic
    fun configureSharedElements(
        inFragment: Fragment,
        outFragment: Fragment,
        isPop: Boolean,
        sharedElements: StringArrayMap<String, View>
    ) {
        val callback = if (isPop) outFragment.enterTransitionCallback else inFragment.enterTransitionCallback
        if (callback != null) {
            // Both lists are presized to the map size and filled in the same entry order, so
            // names[i] always pairs with views[i].
            val views = ArrayList<View>(sharedElements.size)
            val names = ArrayList<String>(sharedElements.size)
            for (entry in sharedElements.entries) {
                val name = entry.key
                val view = entry.value
                names.add(name)
                views.add(view)
            }
        }
    }
}
