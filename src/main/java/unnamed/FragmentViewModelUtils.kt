/*
 * Holds two helpers: one joins parts into a string key, the other returns a fragment's default
 * view-model creation extras.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

object FragmentViewModelUtils {
    /**
     * The parts go in the order key, position, reveal, defaultValue, so ("k", 3, 7, "r") gives
     * "k3r7".
     */
    fun concatKey(key: String, position: Int, defaultValue: Int, reveal: String): String {
        return "$key$position$reveal$defaultValue"
    }

    fun getDefaultViewModelCreationExtras(
        entryPoint: Fragment,
        previousLoModule: String?,
        previousTrainingId: ViewModelStore,
        currentFragmentId: String?
    ): CreationExtras {
        return entryPoint.defaultViewModelCreationExtras
    }
}
