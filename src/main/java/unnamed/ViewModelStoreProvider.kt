/*
 * apply unwraps an ItemHolder to its item and throws ClassCastException for any other value.
 * provideViewModelStore runs Kotlin's parameter null checks on owner and factory, with key and
 * factoryName as the names reported. It then returns the owner's ViewModelStore. The factory is
 * only checked, never used.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Intrinsics
import androidx.lifecycle.ViewModelProvider

class ViewModelStoreProvider: ValueFunction {
	override fun apply(value: Any?): Any? {
		val holder = value as ItemHolder
		return holder.item
	}

	companion object {
		@JvmStatic
		fun provideViewModelStore(
				owner: FragmentActivity?, key: String,
				factory: ViewModelProvider.Factory?, factoryName: String) =
			run {
				Intrinsics.checkNotNullParameter(owner, key)
				Intrinsics.checkNotNullParameter(factory, factoryName)
				owner!!.viewModelStore
			}
	}


}
