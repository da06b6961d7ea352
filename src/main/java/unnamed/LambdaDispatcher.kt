/*
 * Packs four zero-argument actions into one callable chosen by kind, each casting target to the
 * type it needs, so a mismatched target throws ClassCastException. Kind 0 reports whether the list
 * holder has items or pending ones, 1 returns the fragment's factory, 2 hides the keyboard, and
 * any other value fetches a MeetingNoteViewModel scoped to the parent fragment.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment

class LambdaDispatcher(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val g = target as ListStateHolder
            g.itemCount() > 0 || g.pendingCount() > 0
        }
        1 -> {
            val g = target as DiscoverDashboardFragment
            g.viewModelFactory
        }
        2 -> hideKeyboard(target as Context)
        else -> {
            val g = target as PersonalNoteListFragment
            val owner = g.requireParentFragment()
            val factoryProducer = g.viewModelFactory
            val store = ViewModelStoreHelper.resolveViewModelStore(owner, "owner", factoryProducer, "factory")
            val extras = getDefaultViewModelCreationExtras(owner, "owner", store, "store")
            val provider = ViewModelProviderFactory.create(store, factoryProducer, extras, MeetingNoteViewModel::class.java, "modelClass")
            val kClass = ClassMappingKt.toKClass(MeetingNoteViewModel::class.java, "modelClass", "modelClass")
            val name = WhitePoints.qualifiedNameOf(kClass) ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Keyed like ViewModelProvider's default key, so repeated calls share one instance per
            // store.
            provider.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(name)) as MeetingNoteViewModel
        }
    }
}
