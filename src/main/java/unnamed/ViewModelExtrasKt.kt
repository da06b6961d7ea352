package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Intrinsics

/**
 * Returns the default view model creation extras of this activity, checking the
 * activity and the view model store against null under the given names.
 */
fun FragmentActivity.defaultExtras(
    ownerName: String,
    viewModelStore: ViewModelStore,
    storeName: String
): CreationExtras {
    // The names appear only in the null-check failure message; the store is checked after the
    // extras are read.
    Intrinsics.checkNotNullParameter(this, ownerName)
    val extras = defaultViewModelCreationExtras
    Intrinsics.checkNotNullParameter(viewModelStore, storeName)
    return extras
}
