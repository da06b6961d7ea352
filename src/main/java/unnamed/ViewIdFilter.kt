package unnamed

import android.view.View

/** Matches map entries whose view name is one of [names]. */
class ViewIdFilter(private val names: Collection<String>) : (Map.Entry<String, View>) -> Boolean {

    /**
     * The map key is ignored; only the name read from the view is compared.
     */
    override fun invoke(entry: Map.Entry<String, View>): Boolean {
        return names.contains(ViewHelpers.Impl.getName(entry.value))
    }
}
