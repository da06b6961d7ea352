/*
 * Lazily supplies, by kind, an activity-scoped MainActivityViewModel, an org detail and user info
 * API, or a fragment's view model factory.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.common.TrainingActionsWithReasonsFragment
import com.zalnovik.learning.services.lxp.LxpConfigApiService

class ViewModelSupplier(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The store and provider are built from the host activity, so the view model
                // outlives this fragment and is shared with others using the same activity and
                // key.
                val fragment = owner as CheckInsReviewFragment
                val ownerVal: FragmentActivity = fragment.requireActivity()
                val factory: ViewModelProvider.Factory = fragment.viewModelFactory
                val store: ViewModelStore = ViewModelStoreProvider.provideViewModelStore(ownerVal, "owner", factory, "factory")
                val defaultExtras: CreationExtras = defaultExtras(ownerVal, "owner", store, "store")
                val vp = ViewModelProviderFactory.create(
                    store,
                    factory,
                    defaultExtras,
                    MainActivityViewModel::class.java,
                    "modelClass",
                )
                val modelClass = toKClass(MainActivityViewModel::class.java, "modelClass", "modelClass")
                // Local and anonymous classes have no qualified name, so they cannot form a key
                // and are rejected.
                val canonicalName = WhitePoints.qualifiedNameOf(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                vp.getViewModel(
                    modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                ) as MainActivityViewModel
            }
            1 -> {
                LxpConfigApiService.createOrgDetailAndUserInfoApi(owner as ApiClientProvider)
            }
            else -> {
                val fragment = owner as TrainingActionsWithReasonsFragment
                fragment.viewModelFactory
            }
        }
    }
}
