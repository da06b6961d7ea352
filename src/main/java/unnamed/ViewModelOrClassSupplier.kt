/*
 * Supplies a value chosen by kind. With 0 it gets a CheckInsSharedViewModel scoped to the
 * dashboard fragment's activity. Any other kind returns the Competency box from the provider's box
 * store, and a target of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.models.observationChecklist.Competency

class ViewModelOrClassSupplier(@JvmField val target: Any, @JvmField val kind: Int): ()-> Any {
    override fun invoke(): Any {
        return  when(kind){
            0->{
                val frag = target as CheckInsDashboardFragment
                ViewModelProvider(
                    frag.requireActivity(),
                    frag.viewModelFactory
                )
                    .get(CheckInsSharedViewModel::class)}
            else->{
               (target as BoxStoreProvider)
                .boxStore.boxFor(Competency::class.java)
            }
        }
    }

}
